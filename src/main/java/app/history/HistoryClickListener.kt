/*
 * One listener class serves several screens. The type passed in picks the branch, and a, b and d2
 * are cast to that branch's objects, so a type paired with the wrong arguments fails with a
 * ClassCastException on click. Types 0 and 3 act on the current selection and leave selection
 * mode. Type 1 records a picked language. Type 2 flips batch select-all through a shared
 * Ref.BooleanRef. Any other type removes a single batch entry.
 */
package app.history

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import history.BatchHistoryFragment
import history.HistoryAdapter as BatchListAdapter
import app.binding.BatchBinding
import app.binding.ResultViewHolder
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language.LanguageActivity
import kotlin.jvm.internal.Ref
import app.language.LanguageAdapter
import app.language.LanguageModel
import app.language.LanguageViewHolder
import app.ads.util.ConstantsHolder

// Shared click handler; type selects which screen's action runs.
class HistoryClickListener(private val a: Any?, private val b: Any?, private val d2: Any?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> { // delete selected history entries
                val binding = a as ResultViewHolder; val f = b as HistoryFragment; val sheet = d2 as Dialog
                // The checked tab picks what goes to the view model: All passes both results and
                // creations, Scan only results, Create only creations. With no tab checked,
                // nothing is passed.
                when { (binding.allRadio as RadioButton?)?.isChecked == true -> {f.viewModel.markFavorites(f.selectedResults); f.viewModel.markFavorite(f.selectedCreations)}
                       (binding.scanRadio as RadioButton?)?.isChecked == true -> f.viewModel.markFavorites(f.selectedResults)
                       (binding.createRadio as RadioButton?)?.isChecked == true -> f.viewModel.markFavorite(f.selectedCreations)}
                // The sheet closes and the screen returns to normal mode, with tabs shown, the
                // bottom bar hidden and the search field shown and emptied.
                sheet.dismiss()
                (binding.groupView as RadioGroup?)?.visibility = View.VISIBLE
                (binding.bottomLayout as ConstraintLayout).visibility = View.GONE
                val s = binding.searchField as EditText
                s.visibility = View.VISIBLE
                s.setText("")
                when { (binding.allRadio as RadioButton?)?.isChecked == true -> f.allAdapter?.exitSelectionMode()
                       (binding.scanRadio as RadioButton?)?.isChecked == true -> f.scanAdapter?.exitSelectionMode()
                       (binding.createRadio as RadioButton?)?.isChecked == true -> f.createAdapter?.exitSelectionMode()}
                f.selectionEnabled = false
                HistoryCallbacks.onSelectionModeChanged?.invoke(false)
            }
            1 -> { // language pick
                val ad = a as LanguageAdapter; val v = b as LanguageViewHolder; val m = d2 as LanguageModel
                // adapterPosition is read at click time, and it is the index marked selected on
                // the activity's adapter.
                val pos = v.adapterPosition
                val act = ad.extension as LanguageActivity
                act.pendingLanguageCode = m.code
                act.pendingLanguage = pos
                // Every row whose index is not pos is set to false and the row at pos to true; for
                // example, pos 2 in five items leaves only index 2 set. Only that row is redrawn
                // here, and the full refresh follows below.
                act.adapter?.let { aa -> for (i in aa.items.indices) (aa.items[i] as LanguageModel).isSelected = (i == pos); aa.notifyItemChanged(pos) }
                m.isSelected = true
                ad.notifyDataSetChanged()
            }
            2 -> { // toggle select-all in batch history
                val h = a as Ref.BooleanRef; val f = b as BatchHistoryFragment
                val binding = d2 as BatchBinding
                val img = binding.checkImage
                // h holds the select-all state shared between clicks. When it is false, a click
                // selects every item; when it is true, the next click clears them.
                if (!h.element) {
                    h.element = true
                    img.setImageResource(R.drawable.ic_selected_01)
                    // Every item is marked checked and passed on in a new list.
                    val copy2 = ArrayList<ResultModel>()
                    f.allItems.forEach { it.isChecked = true; copy2.add(it) }
                    f.batchListAdapter.setItems(copy2)
                    // The counter is refreshed after the adapter has the list, and the default
                    // handler, if set, receives that same checked list.
                    f.refreshCounter()
                    ConstantsHolder.defaultHandler?.invoke(copy2)
                } else {
                    h.element = false
                    img.setImageResource(R.drawable.ic_unselect_01)
                    f.clearSelection()
                    f.showNormalMode()
                }
            }
            3 -> { // confirm batch delete
                val f = a as BatchHistoryFragment; val h = b as Ref.BooleanRef; val sheet = d2 as Dialog
                val adapter = f.batchListAdapter
                adapter.multiSelect = false
                adapter.notifyDataSetChanged()
                val vm = f.viewModel
                vm.deleteResultsByRaw(f.selectedItems)
                // The deleted codes leave the shown list (the adapter may hold a select-all copy).
                f.allItems.removeAll(f.pendingSelections)
                adapter.setItems(f.allItems)
                // The counter refresh, the return to normal mode and the dialog close wait 500 ms
                // on the main looper, while the select-all flag is reset at once.
                Handler(Looper.getMainLooper()).postDelayed({ f.refreshCounter(); f.showNormalMode(); sheet.dismiss() }, 500)
                h.element = false
            }
            else -> { // delete one batch entry
                val ad = a as BatchListAdapter; val m = b as ResultModel; val sheet = d2 as Dialog
                // The delete runs only when the adapter's context is a HomeActivity, with enabled
                // set just before it. Otherwise the dialog still closes and both hooks still fire.
                val ctx = ad.context
                (ctx as? HomeActivity)?.let { act ->
                    val db = act.database
                    ConstantsHolder.enabled = true
                    db.deleteResultByRaw(m)
                }
                sheet.dismiss()
                // The first hook gets the removed model and the second gets null.
                ConstantsHolder.unconfinedDispatcher?.invoke(m)
                ConstantsHolder.mainDispatcher?.invoke(null)
            }
        }
    }
}
