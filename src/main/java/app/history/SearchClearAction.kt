/*
 * Empties the search field, hides its cursor and hides the keyboard; the second type also resets
 * the fragment's selection.
 */
package app.history

import android.widget.EditText
import app.binding.ResultViewHolder
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import app.util2.hideKeyboard

// Clears the search field and hides the keyboard; the second type also ends selection mode.
class SearchClearAction(private val type: Int, private val b: ResultViewHolder, private val f: HistoryFragment) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // This cast throws if the field is null, whereas the other branch skips a missing
                // field.
                val s = b.searchField as EditText
                s.setText("")
                s.isCursorVisible = false
                // The keyboard is hidden only while the fragment has a context.
                f.context?.let { hideKeyboard(it, s) }
            }
            else -> {
                (b.searchField as EditText?)?.let {
                    it.setText("")
                    f.context?.let { c -> hideKeyboard(c, it) }
                    it.isCursorVisible = false
                }
                // Only the fragment's flag and selected lists are reset, and no adapter is
                // refreshed by this action.
                f.selectionEnabled = false
                f.selectedResults.clear()
                f.selectedCreations.clear()
            }
        }
    }
}
