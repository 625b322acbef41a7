/*
 * Points the shared RecyclerView at the adapter of the newly checked tab and refills it from that
 * tab's stored list.
 */
package app.history

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ResultViewHolder
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import app.util2.scanActionCallback

// Switches the history list between all, scanned and created entries.
class HistoryTabListener(private val b: ResultViewHolder, private val f: HistoryFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        scanActionCallback?.invoke()
        // checkedId is compared with each radio's id. A missing radio gives null, which never
        // matches, so an unknown id changes nothing.
        when (checkedId) {
            (b.allRadio as RadioButton?)?.id -> {
                (f.binding?.recyclerView as RecyclerView?)?.adapter = f.allAdapter
                // Each branch first swaps the RecyclerView's adapter. It then gives that adapter a
                // new ArrayList of the tab's stored items and updates the empty state for it.
                f.allAdapter?.setItems(ArrayList(f.allItems))
                f.updateEmptyState()
            }
            (b.scanRadio as RadioButton?)?.id -> {
                (f.binding?.recyclerView as RecyclerView?)?.adapter = f.scanAdapter
                f.scanAdapter?.setItems(ArrayList(f.scanItems))
                f.updateEmptyState()
            }
            (b.createRadio as RadioButton?)?.id -> {
                (f.binding?.recyclerView as RecyclerView?)?.adapter = f.createAdapter
                f.createAdapter?.setItems(ArrayList(f.createItems))
                f.updateEmptyState()
            }
        }
    }
}
