/*
 * Clears the wrapped EditText's text when invoked; mode is never read.
 */
package app.callbacks2

import android.widget.EditText

class ClearTextAction(private val editText: EditText,private val mode : Int) : Function0<Unit> {
    override fun invoke() {
        editText.setText("")
    }
}
