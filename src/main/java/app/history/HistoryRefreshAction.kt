/*
 * Runs one of four fragment actions picked by type: returning the database, reloading the checked
 * tab's list, reapplying the filter, or dismissing the popup.
 */
package app.history

import android.widget.RadioButton
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import app.ads.util.ConstantsHolder

// Fragment actions: provide the dao, refresh the visible list, reapply the filter or close the popup.
class HistoryRefreshAction(private val f: HistoryFragment, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> { // dao from the application
                val delegate = f.context?.applicationContext as? AppDelegate
                // Returns null when the fragment has no context or the application is not an
                // AppDelegate.
                return delegate?.getDatabase()
            }
            1 -> { // reload the list of the checked tab
                val b = f.binding
                // With no binding or no checked tab, no adapter is reloaded, but the empty state
                // and the selection are still reset.
                when {
                    (b?.allRadio as RadioButton?)?.isChecked == true -> f.allAdapter?.setItems(ArrayList(f.allItems))
                    (b?.scanRadio as RadioButton?)?.isChecked == true -> f.scanAdapter?.setItems(ArrayList(f.scanItems))
                    (b?.createRadio as RadioButton?)?.isChecked == true -> f.createAdapter?.setItems(ArrayList(f.createItems))
                }
                f.updateEmptyState()
                f.clearSelection()
                HistoryCallbacks.onSelectionChanged?.invoke(null)
            }
            2 -> { // deleteItems
                // The filter is reapplied with the current selection count before enabled is
                // cleared.
                f.applyFilter(HistoryCallbacks.selectionCount)
                ConstantsHolder.enabled = false
            }
            else -> f.popupWindow?.dismiss()
        }
        // Every branch except the first returns Unit.
        return Unit
    }
}
