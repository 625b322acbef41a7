/*
 * Filters on-screen lists and swaps search-field icons as the user types, for one of three
 * fragments chosen by kind. On every callback the target is cast to the fragment type that matches
 * kind, so pairing a kind with a different fragment throws ClassCastException. All the work
 * happens in onTextChanged. The clipboard screen only toggles its clear icon. The history and
 * batch history screens lowercase the query with Locale.ROOT, filter their cached item lists by
 * substring and push the result into their adapters.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import app.ads.util.BarcodeUtils
import app.barcode.input.ClipboardTextFragment
import app.binding.ClipboardTextBinding
import history.BatchHistoryFragment
import java.util.Locale

/**
 * kind must be one of the companion constants; any other value matches no branch, so every
 * callback does nothing.
 */
class FilterWatcher(val kind: Int, val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            WATCH_CLIPBOARD -> Log.d("TAG", "beforeTextChanged: ")
            WATCH_HISTORY, WATCH_BATCH_HISTORY -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            WATCH_CLIPBOARD -> (target as ClipboardTextFragment).let {
                // Visibility follows the total length of the text, not the characters inserted by
                // this edit.
                if ((s?.length ?: 0) > 0) {
                    (it.binding!! as ClipboardTextBinding).clearIcon.visibility = View.VISIBLE
                } else {
                    (it.binding!! as ClipboardTextBinding).clearIcon.visibility = View.GONE
                }
            }

            WATCH_HISTORY -> (target as HistoryFragment).let { fragment ->
                val text = s.toString().lowercase(Locale.ROOT)
                // This return leaves onTextChanged entirely when the fragment has no binding, so
                // neither the icon nor the list changes.
                val binding = fragment.binding ?: return
                // An empty query restores the search icon, shows the full list of the checked tab
                // and leaves the empty-state views to updateEmptyState.
                if (text.isEmpty()) {
                    fragment.rootView?.let { view ->
                        val drawable = view.context.resources?.getDrawable(R.drawable.ic_baseline_search)
                        binding.et.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    when {
                        // Only the tab whose radio button is checked is refreshed; if none is
                        // checked, no adapter changes, though updateEmptyState still runs.
                        binding.rbAll.isChecked -> fragment.allAdapter?.setItems(BarcodeUtils.insertDateHeaders(fragment.allItems))
                        binding.rbScan.isChecked -> fragment.scanAdapter?.setItems(BarcodeUtils.insertDateHeaders(fragment.scanItems))
                        binding.rbCreate.isChecked -> fragment.createAdapter?.setItems(BarcodeUtils.insertDateHeaders(fragment.createItems))
                    }
                    fragment.updateEmptyState()
                } else {
                    fragment.rootView?.let { view ->
                        val drawable = view.context?.resources?.getDrawable(R.drawable.ic_clear)
                        binding.et.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    when {
                        // The All tab mixes both record types: scans match on rawValues, created
                        // codes on formattedData, and any other item is dropped. For query "abc",
                        // a scan whose rawValues is "XABCY" stays, because both sides are
                        // lowercased.
                        binding.rbAll.isChecked -> fragment.allAdapter?.setItems(BarcodeUtils.insertDateHeaders(fragment.allItems.filter { item ->
                            when (item) {
                                is ResultModel -> item.rawValues.lowercase(Locale.ROOT).contains(text)
                                is CreationModel -> item.formattedData.lowercase(Locale.ROOT).contains(text)
                                else -> false
                            }
                        }))

                        binding.rbScan.isChecked -> fragment.scanAdapter?.setItems(
                            BarcodeUtils.insertDateHeaders(
                                fragment.scanItems.filter { item -> item.rawValues.lowercase(Locale.ROOT).contains(text) }
                            ),
                        )

                        binding.rbCreate.isChecked -> fragment.createAdapter?.setItems(
                            BarcodeUtils.insertDateHeaders(
                                fragment.createItems.filter { item -> item.formattedData.lowercase(Locale.ROOT).contains(text) }
                            ),
                        )
                    }
                    fragment.binding?.let { historyBinding ->
                        val rv = historyBinding.rvHistory
                        val ivBarcode = historyBinding.ivBarcode
                        val llEmptyHistory = historyBinding.llEmptyHistory
                        val noResultText = historyBinding.noResultText

                        // This is true only when both the list and its adapter exist and hold zero
                        // rows; a null list or adapter counts as not empty and hides the no-result
                        // views.
                        val isListEmpty = rv?.adapter?.itemCount == 0

                        if (isListEmpty) {
                            // The general empty-history layout stays hidden during a search in
                            // both branches, and a search with no hits shows noResultText and the
                            // barcode image instead.
                            llEmptyHistory.visibility = View.GONE
                            noResultText.visibility = View.VISIBLE
                            ivBarcode?.visibility = View.VISIBLE
                        } else {
                            noResultText.visibility = View.GONE
                            ivBarcode?.visibility = View.GONE
                            llEmptyHistory.visibility = View.GONE
                        }
                    }
                }
            }

            WATCH_BATCH_HISTORY -> (target as BatchHistoryFragment).let { fragment ->
                val text = s.toString().lowercase(Locale.ROOT)
                val binding = fragment.binding ?: return

                // Unlike the history screen, clearing the query removes the end drawable
                // altogether, and the early return skips the filtering below.
                if (text.isEmpty()) {
                    binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    val adapter = fragment.batchListAdapter
                    adapter.setItems(fragment.allItems)
                    fragment.refreshCounter()
                    return
                }

                // requireContext throws IllegalStateException if the fragment is detached when the
                // text changes.
                binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    fragment.requireContext().resources.getDrawable(R.drawable.ic_clear),
                    null,
                )

                val adapter = fragment.batchListAdapter
                // Batch items match on rawValues alone, and refreshCounter runs after each adapter
                // update in both the empty and the filtered path.
                adapter.setItems(ArrayList(fragment.allItems.filter { item ->
                    item.rawValues.lowercase(Locale.ROOT).contains(text)
                }))
                fragment.refreshCounter()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            WATCH_CLIPBOARD -> Log.d("TAG", "afterTextChanged: ")
            WATCH_HISTORY -> Unit
            WATCH_BATCH_HISTORY -> Unit
            // Kinds 0 and 1 and the listener list were watchers of library views merged into
            // this class; nothing in the app builds them.
            else -> Unit
        }
    }

    // Selects which target this watcher serves.
    private companion object {
        /**
         * These values pick both the branch taken and the fragment type that target is cast to.
         */
        private const val WATCH_CLIPBOARD = 2
        private const val WATCH_HISTORY = 3
        private const val WATCH_BATCH_HISTORY = 4
    }
}
