/*
 * Keeps a TextView showing the current character count of an EditText. attach writes the count
 * once right away, then a TextWatcher rewrites it after every edit.
 */
package app.ads.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** Shows the number of characters typed into a field (typed-code dialog, tv_counter). */
object CharCounter {
    @JvmStatic
    fun attach(editText: EditText, counter: TextView) {
        // Counts text already in the field before any edit happens.
        counter.text = editText.length().toString()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0. Each attach call adds another watcher, so attaching
                // twice to one field leaves two watchers updating the counter.
                counter.text = (s?.length ?: 0).toString()
            }
        })
    }
}
