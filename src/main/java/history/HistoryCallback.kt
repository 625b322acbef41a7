package history

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.binding.BatchBinding
import app.util2.hideKeyboard

/**
 * Batch history search hooks. Kind 0 (the shared settings-changed slot) closes the search: empty
 * text, search field hidden, title and search button back. Kind 1 is the search field's IME
 * action: the keyboard is hidden and the typed filter stays.
 */
class HistoryCallback(
    private val binding: BatchBinding,
    private val fragment: BatchHistoryFragment,
    private val kind: Int,
) : () -> Unit, TextView.OnEditorActionListener {
    override fun invoke() {
        when (kind) {
            0 -> {
                binding.searchInput.setText("")
                binding.searchInput.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.searchButton.visibility = View.VISIBLE
            }
            else -> fragment.context?.let { hideKeyboard(it, binding.searchInput) }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        invoke()
        return true
    }
}
