/*
 * Shows saved scan results in a list with a search field and a selection mode that swaps the top
 * toolbar for a selection bar. onViewCreated wires the views and stores callbacks bound to this
 * fragment in shared hooks (onSettingsChanged and the ConstantsHolder fields), and onDestroyView
 * clears onSettingsChanged, unconfinedDispatcher, defaultHandler and binding. allItems holds the
 * full list, while the counter reads the adapter's item count. clearSelection unchecks every row,
 * reloads the adapter and sends an empty selection to defaultHandler. onResume, onPause and
 * onDestroyView each cancel the pending AppDelegate.appState runnable and reset that state.
 */
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AdConfigManager
import app.ads2.LambdaObserver
import app.binding.BatchBinding
import app.callbacks.DispatchLambda
import app.click.ClickRouter
import app.ads.util.ConstantsHolder
import app.ui.handlers.ActionHandler
import navigation.BackListener
import app.search.FilterWatcher
import app.history.HistoryClickListener
import app.util2.onSettingsChanged
import app.callbacks2.ResultViewModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import kotlin.jvm.internal.Ref

class BatchHistoryFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the methods below go through
     * binding?.apply, so they do nothing once the view is gone.
     */
    @JvmField var binding: BatchBinding? = null
    /**
     * Assigned in onViewCreated; calling clearSelection before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var batchListAdapter: HistoryAdapter
    @JvmField
    var allItems = ArrayList<ResultModel>()
    // Raw values of the checked rows (the batch delete goes by raw value); the rows are in pendingSelections.
    val selectedItems = ArrayList<String>()
    val pendingSelections = ArrayList<ResultModel>()
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its selectedItem.
     */
    val viewModel: ResultViewModel by activityViewModels()

    companion object {
        const val initialPosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inside apply, this is the BatchBinding, which is why the fragment is passed as
        // this@BatchHistoryFragment.
        binding?.apply {
            backButton.setOnClickListener(BackListener(1))
            searchButton.setOnClickListener(ClickRouter(3, this@BatchHistoryFragment))

            val linearLayoutManager = LinearLayoutManager(activity)
            historyList.layoutManager = linearLayoutManager
            // The shared settings hook keeps a reference to this fragment and its binding until
            // something else replaces it or the view is destroyed.
            onSettingsChanged = HistoryCallback(this, this@BatchHistoryFragment, 0)
            batchListAdapter = HistoryAdapter(requireContext(), viewModel)
            historyList.adapter = batchListAdapter

            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, not
            // when the fragment is.
            viewModel.selectedItem.observe(
                viewLifecycleOwner,
                LambdaObserver(3, ActionHandler(this, 5, this@BatchHistoryFragment)::invoke)
            )
            searchInput.addTextChangedListener(FilterWatcher(4, this@BatchHistoryFragment))
            searchInput.setOnEditorActionListener(HistoryCallback(this, this@BatchHistoryFragment, 1))

            // onDestroyView resets unconfinedDispatcher and defaultHandler but leaves these two
            // fields as they are.
            ConstantsHolder.ioDispatcher = FragmentCallback(this@BatchHistoryFragment, 1)
            ConstantsHolder.mainDispatcher = FragmentCallback(this@BatchHistoryFragment, 2)
            ConstantsHolder.unconfinedDispatcher = ActionHandler(view, 4, this@BatchHistoryFragment)

            // State shared by the selection toolbar actions and the selection handler
            val selectionRef = Ref.BooleanRef()
            selectionCheckButton.setOnClickListener(
                HistoryClickListener(selectionRef, this@BatchHistoryFragment, this, 2)
            )

            clearSelectionButton.setOnClickListener(SelectionClickListener(selectionRef, this@BatchHistoryFragment))

            // The arguments come in the opposite order from the clear button's, which picks a
            // different SelectionClickListener constructor.
            deleteSelectionButton.setOnClickListener(SelectionClickListener(this@BatchHistoryFragment, selectionRef))

            ConstantsHolder.defaultHandler = DispatchLambda(this@BatchHistoryFragment, selectionRef, this, 2)
        }
    }

    // The names ActionHandler's kind 5 gives the list, the string lookup and the count refresh.
    var results: ArrayList<ResultModel>
        get() = allItems
        set(value) {
            allItems = value
        }

    /**
     * Fragment.getString needs an attached context and throws IllegalStateException when the
     * fragment is detached.
     */
    fun l(id: Int): String = getString(id)

    fun refreshEmptyState() = refreshCounter()

    /**
     * Counts the adapter's items rather than allItems, so it reflects the list currently shown.
     */
    fun refreshCounter() {
        binding?.apply {
            // Stays null when no adapter is set, so the empty-state branch is skipped while the
            // title still shows 0; an adapter with 3 items gives "3 " plus the result string plus
            // "(s)".
            var items = historyList.adapter?.itemCount
            titleText.text =
                "${historyList.adapter?.itemCount ?: 0} ${getString(R.string.result)}(s)"
            if (items == 0) {
                noHistoryText.visibility = View.VISIBLE
                noFileImage.visibility = View.VISIBLE
            } else {
                noHistoryText.visibility = View.GONE
                noFileImage.visibility = View.GONE
            }
        }
    }

    /**
     * Only the size of items is read; with 2 items the count reads "2 " followed by the selected
     * string.
     */
    fun showSelectionMode(items: ArrayList<ResultModel>) {
        binding?.apply {
            topToolbar.visibility = View.GONE
            selectionLayout.visibility = View.VISIBLE
            selectionCountText.text = "${items.size} ${getString(R.string.selected)}"
        }
    }

    fun showNormalMode() {
        binding?.apply {
            topToolbar.visibility = View.VISIBLE
            selectionLayout.visibility = View.GONE
            // Uses allItems.size, which can differ from the adapter count that refreshCounter
            // shows if the adapter holds another list.
            titleText.text = "${allItems.size} ${getString(R.string.result)}(s)"
            selectionCountText.text = "0 ${getString(R.string.selected)}"
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // When the host isn't HomeActivity, nothing is cancelled or loaded.
            val activity = context as? HomeActivity
            if (activity != null) {
                // Cancel any pending ad callback before loading the native ad
                AppDelegate.appState?.apply {
                    runnable?.let {
                        handler?.removeCallbacks(it)
                    }
                }
                AppDelegate.appState = null
                binding?.topBanner?.let { topBanner ->
                    AppDelegate.appState = null
                    activity.handleNativeAd(
                        AdConfigManager.NATIVE_AD_BATCH_SCAN,
                        topBanner
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    fun clearSelection() {
        // mapTo changes the same ResultModel objects, so allItems is unchecked too; the new list
        // only holds the same references.
        val updatedItems = allItems.mapTo(ArrayList()) {
            it.isChecked = false
            it
        }
        batchListAdapter.setItems(updatedItems)
        batchListAdapter.multiSelect = false
        batchListAdapter.notifyDataSetChanged()
        refreshCounter()

        // The handler gets an empty selection before the local selection lists are
        // emptied.
        ConstantsHolder.defaultHandler?.invoke(ArrayList<ResultModel>())
        selectedItems.clear(); pendingSelections.clear()
    }

    /**
     * Stops a pending ad callback from firing while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        AppDelegate.appState?.apply {
            runnable?.let {
                handler?.removeCallbacks(it)
            }
        }
        AppDelegate.appState = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppDelegate.appState?.apply {
            runnable?.let {
                handler?.removeCallbacks(it)
            }
        }
        AppDelegate.appState = null
        // Drops the shared hooks that captured this fragment and its binding before binding is
        // cleared.
        onSettingsChanged = null
        ConstantsHolder.unconfinedDispatcher = null
        ConstantsHolder.defaultHandler = null
        binding = null
    }
}
