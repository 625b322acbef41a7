/*
 * Updates the history screen's selection UI, using a HistoryFragment and its ResultViewHolder.
 * With kind 0 it returns the screen to normal browsing after a delete. Otherwise it takes the
 * current item list, rebuilds the fragment's selected id sets from each item's isChecked flag and
 * shows the selection bar. It then compares the selected count with the item count of the checked
 * tab to set the select-all icon and fragment.selectionEnabled.
 * HistoryCallbacks.onSelectionModeChanged is told each time selection mode turns on or off.
 */
package app.history

import android.util.Log
import android.view.View
import android.widget.Toast
import app.binding.ResultViewHolder
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment

class HistorySelectionLambda(
    private val kind: Int,
    private val binding: ResultViewHolder,
    private val fragment: HistoryFragment,
) : (Any?) -> Unit {
    /**
     * The model argument is ignored when kind is 0.
     */
    override fun invoke(model: Any?) {
        // kind 0 resets the screen after items were deleted, any other kind receives the current list
        if (kind == 0) {
            // Reloads with the filter index held in HistoryCallbacks.selectionCount, which the
            // exit-rating branch of ActionClickListener sets to 0.
            fragment.applyFilter(HistoryCallbacks.selectionCount)
            Toast.makeText(
                fragment.context, fragment.getString(R.string.item_deleted), Toast.LENGTH_SHORT
            ).show()
            fragment.clearSelection()
            binding.radioGroup?.visibility = View.VISIBLE
            binding.selectionBar?.visibility = View.GONE
            binding.searchInput?.visibility = View.VISIBLE
            binding.searchInput?.setText("")
            HistoryCallbacks.onSelectionModeChanged?.invoke(false)
            return
        }

        // A null list and an empty list both take the else branch, which leaves selection mode.
        val results = model as ArrayList<*>?
        fragment.selectedResults.clear()
        fragment.selectedCreations.clear()
        if (results != null && results.size > 0) {

            binding.radioGroup.visibility = View.GONE
            binding.selectionBar.visibility = View.VISIBLE
            binding.searchInput.visibility = View.GONE
            binding.searchInput.setText("")
            binding.tvSelectedCount.text =
                "${results.size} " + fragment.getString(R.string.selected)
            HistoryCallbacks.onSelectionModeChanged?.invoke(true)
            val size = results.size
            // Only checked items are added, and items of any other type are skipped.
            for (i in 0 until size) {
                val item = results[i]
                if (item is ResultModel) {
                    if (item.isChecked) fragment.selectedResults.add(item.user_Id)
                } else if (item is CreationModel) {
                    if (item.isChecked) fragment.selectedCreations.add(item.user_Id)
                }
            }

            if (binding.radioAll.isChecked) {
                // On the All tab the total is results plus creations: with 3 results and 2
                // creations the total is 5, so the icon shows as selected only when all 5 are
                // checked.
                val totalItems =
                    fragment.allAdapter?.countResults()?.plus(fragment.allAdapter?.countCreations()!!)
                val selectedCount = fragment.selectedResults.size + fragment.selectedCreations.size
                if (totalItems == selectedCount) {
                    fragment.selectionEnabled = true

                    binding.ivSelectAll.setImageResource(R.drawable.ic_selected_01)
                } else {
                    fragment.selectionEnabled = false
                    binding.ivSelectAll.setImageResource(R.drawable.ic_unselect_01)
                }

            } else if (binding.radioResults.isChecked) {
                // If scanAdapter is null the total is null and never equals the count, so the
                // unselect icon is shown.
                val totalItems = fragment.scanAdapter?.countResults()

                val selectedCount = fragment.selectedResults.size // Only results are relevant
                if (totalItems == selectedCount) {
                    fragment.selectionEnabled = true

                    binding.ivSelectAll.setImageResource(R.drawable.ic_selected_01)
                } else {
                    fragment.selectionEnabled = false
                    binding.ivSelectAll.setImageResource(R.drawable.ic_unselect_01)
                }
            } else if (binding.radioCreations.isChecked) {
                // Only creations count on this tab.
                val totalItems = fragment.createAdapter?.countCreations()
                val selectedCount = fragment.selectedCreations.size
                if (totalItems == selectedCount) {
                    fragment.selectionEnabled = true

                    binding.ivSelectAll?.setImageResource(R.drawable.ic_selected_01)
                } else {
                    fragment.selectionEnabled = false

                    binding.ivSelectAll?.setImageResource(R.drawable.ic_unselect_01)
                }
            }

        } else {
            // Same visual reset as kind 0, but without reloading, a toast or clearing the
            // fragment's selection.
            HistoryCallbacks.onSelectionModeChanged?.invoke(false)
            binding.radioGroup.visibility = View.VISIBLE
            binding.selectionBar.visibility = View.GONE
            binding.searchInput.visibility = View.VISIBLE
            binding.searchInput.setText("")
            binding.tvSelectedCount.text =
                "0 " + fragment.getString(R.string.selected)

            Log.d("Tagged", "Empty List")
        }
    }
}
