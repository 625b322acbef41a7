/*
 * Shows a history list of scan results and created items under three radio chips (All, Scan,
 * Create), with a search box, a filter menu and a multi-select bar. onCreateView looks up every
 * required view into a ResultViewHolder, and onViewCreated builds on that holder. onViewCreated
 * builds three adapters, registers click, text and chip listeners, observes view-model LiveData
 * streams and starts background loads. It also puts handlers on the shared HistoryEvents and
 * HistoryCallbacks objects, and onDestroyView removes them only while they are still this view's.
 * applyFilter turns a filter-menu index into view-model calls. updateEmptyState and clearSelection
 * change the visible state according to the checked chip and the item lists and selected-id lists
 * held here.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import app.binding.ResultViewHolder
import app.click.ClickRouter
import app.search.FilterWatcher
import app.history.HistoryAdapter
import app.history.HistoryCallbacks
import app.history.FilterClickListener
import app.history.FocusCursorListener
import app.history.HistoryActionClickListener
import app.history.HistoryTabListener
import app.history.HistoryRefreshAction
import app.history.HistoryListConsumer
import app.history.SearchClearAction
import app.history.HistorySelectionLambda
import app.history.EmptyResultLambda
import app.callbacks2.CreationHistoryLoader
import app.callbacks2.AllResultsLoader
import app.callbacks2.FavoriteResultsLoader
import app.callbacks2.ResultViewModel
import app.callbacks2.LoadFavoritesCoroutine
import app.callbacks2.LoadResultsByTypes
import app.ads2.LambdaObserver
import app.ads.util.ConstantsHolder
import app.util2.searchClearCallback
import app.util2.setOnTouchAction
import common.HistoryEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The view model comes from activityViewModels, so it is scoped to the host activity, not to this
 * fragment. Coroutines launched in its viewModelScope therefore keep running after this fragment's
 * view is destroyed.
 */
class HistoryFragment : Fragment() {

    /**
     * This stays null until onCreateView has found every required view. onViewCreated does nothing while it is null.
     */
    @JvmField var binding: ResultViewHolder? = null
    /**
     * Set at the start of onViewCreated and used as the context source for the adapters and for
     * the selection-count text in clearSelection.
     */
    @JvmField var rootView: View? = null

    // ── Adapters ──────────────────────────────────────────────────────────────
    /** Adapter for the "All" chip — mixes ResultModel and CreationModel. */
    @JvmField var allAdapter: HistoryAdapter? = null
    /**
     * Built next to allAdapter in onViewCreated. Only allAdapter is attached to the list there.
     * clearSelection resets scanAdapter when the Scan chip is checked and createAdapter when the
     * Create chip is checked.
     */
    @JvmField var scanAdapter: HistoryAdapter? = null
    @JvmField var createAdapter: HistoryAdapter? = null

    // ── State ─────────────────────────────────────────────────────────────────
    @JvmField var selectionEnabled = false
    var searchActive = false

    /**
     * For the "All" chip the list can contain mixed [ResultModel] + [CreationModel].
     */
    @JvmField var allItems: MutableList<Any?> = mutableListOf()
    /**
     * clearSelection reads these lists for the Scan and Create chips, unchecks every item and
     * hands them back to the matching adapter.
     */
    @JvmField var scanItems: ArrayList<ResultModel> = ArrayList()
    @JvmField var createItems: ArrayList<CreationModel> = ArrayList()

    @JvmField var popupWindow: ListPopupWindow? = null

    /**
     * user_Id of the selected scan results and created items; cleared when the selection is reset.
     */
    val selectedResults = ArrayList<Int>()
    /**
     * clearSelection empties selectedResults for the All and Scan chips and selectedCreations for
     * the All and Create chips. A Scan-only clear leaves selectedCreations as it was.
     */
    val selectedCreations = ArrayList<Int>()

    /**
     * Kotlin lazy takes HistoryRefreshAction(this, 0) as its initializer. The initializer runs
     * once, on the first read of filterMenu.value, and the result is cached under the default
     * synchronized mode.
     */
    val filterMenu = lazy(HistoryRefreshAction(this, 0))

    // The refresh handler this view put on HistoryEvents, to tell it from a newer page's.
    private var refreshAction: Any? = null

    // ── ViewModel ─────────────────────────────────────────────────────────────
    val viewModel: ResultViewModel by activityViewModels()

    companion object {
        const val defaultMode = 0

        /** Sets the bottom margin of [view] when its layout params support margins. */
        @JvmStatic
        fun setBottomMargin(view: TextView, margin: Int) {
            // When the params do not support margins, nothing changes. setMargins also sets the
            // left, top and right margins to 0, so any earlier values on those sides are
            // overwritten.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = view.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, margin)
                // The parent has to measure and lay out again before the changed margin shows on
                // screen.
                view.requestLayout()
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    /** Wires the list, the search box, the selection bar and the shared history callbacks. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the binding check, so rootView is set even when binding is null.
        rootView = view
        binding?.let { holder ->
            holder.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(activity)
            }
            holder.addItems.setOnClickListener(FilterClickListener(this, 0))
            rootView?.context?.let { ctx ->
                allAdapter = HistoryAdapter(ctx)
                scanAdapter = HistoryAdapter(ctx)
                createAdapter = HistoryAdapter(ctx)
                binding?.recyclerView?.adapter = allAdapter
            }
            val etSearch = holder.etSearch
            etSearch.setOnFocusChangeListener(FocusCursorListener(holder))
            etSearch.setOnClickListener(ClickRouter(2, holder))
            // These handlers are stored on shared objects. Each run of onViewCreated replaces the handlers
            // set by any earlier run, and they keep a reference to this fragment and holder.
            HistoryEvents.refreshListener = HistoryRefreshAction(this, 2)
            HistoryCallbacks.onDataChanged = HistoryRefreshAction(this, 3)
            searchClearCallback = SearchClearAction(1, holder, this)
            // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed. Each HistoryListConsumer gets a different index: 0 for combined results,
            // 1 for results, 2 for favorites.
            viewModel.combinedResults.observe(viewLifecycleOwner, LambdaObserver(1, HistoryListConsumer(this, 0)))
            val resultsViewModel = viewModel
            // These two loads are the same pair that applyFilter(0) launches. They run on
            // Dispatchers.IO each time the view is created.
            resultsViewModel.viewModelScope.launch(Dispatchers.IO, block = AllResultsLoader(resultsViewModel, null) as suspend CoroutineScope.() -> Unit)
            val creationsViewModel = viewModel
            // The next statement observes the LiveData held as the value of resultsLiveData. The
            // cast throws if that value is null or is not a LiveData, so resultsLiveData must
            // already hold one when this code runs.
            creationsViewModel.viewModelScope.launch(Dispatchers.IO, block = CreationHistoryLoader(creationsViewModel, null) as suspend CoroutineScope.() -> Unit)
            (viewModel.resultsLiveData.value as LiveData<*>).observe(viewLifecycleOwner, LambdaObserver(1, HistoryListConsumer(this, 1)))
            viewModel.favorites.observe(viewLifecycleOwner, LambdaObserver(1, HistoryListConsumer(this, 2)))
            holder.filterRight.setOnClickListener(HistoryActionClickListener(0, holder, this))
            holder.ivSelectionCheck.setOnClickListener(HistoryActionClickListener(1, holder, this))
            holder.ivClearSelection.setOnClickListener(FilterClickListener(this, 1))
            holder.ivDeleteSelection.setOnClickListener(HistoryActionClickListener(2, holder, this))
            // The RadioGroup listener gets both the holder and this fragment, so a chip change can
            // reach the adapters and lists kept here.
            holder.chips?.setOnCheckedChangeListener(HistoryTabListener(holder, this))
            etSearch.addTextChangedListener(FilterWatcher(3, this))
            setOnTouchAction(etSearch, SearchClearAction(0, holder, this))
            // These handlers also keep a reference to this fragment and holder. onEmptyResult is
            // the exception: it gets EmptyResultLambda itself, not an instance built around this
            // fragment.
            HistoryCallbacks.onFavoriteChanged = HistoryListConsumer(this, 3)
            HistoryCallbacks.onDelete = HistorySelectionLambda(0, holder, this)
            HistoryCallbacks.onClearAll = HistoryRefreshAction(this, 1)
            HistoryCallbacks.onSelectionChanged = HistorySelectionLambda(1, holder, this)
            HistoryCallbacks.onEmptyResult = EmptyResultLambda
            // Holds the exact instance assigned to HistoryEvents.refreshListener above, so
            // onDestroyView can compare by identity. This line must run after that assignment.
            refreshAction = HistoryEvents.refreshListener
        }
    }

    /** The lists reload when the database changed while the page was away (e.g. Settings cleared it). */
    override fun onResume() {
        super.onResume()
        // Runs the refresh only when ConstantsHolder.enabled is true. If no listener is set, the
        // safe call skips it. On the first resume this runs again the loads that onViewCreated
        // already started.
        if (ConstantsHolder.enabled) HistoryEvents.refreshListener?.invoke()
    }

    /**
     * Drops the shared handlers set in onViewCreated so they no longer hold this view, unless a
     * newer page (a Home started before this one is destroyed) has replaced them.
     */
    override fun onDestroyView() {
        // The check uses identity (===), not equality. Another HistoryRefreshAction instance with
        // the same arguments counts as a different handler, and then every shared handler is left
        // in place.
        if (HistoryEvents.refreshListener === refreshAction) {
            HistoryEvents.refreshListener = null
            HistoryCallbacks.onDataChanged = null
            searchClearCallback = null
            HistoryCallbacks.onFavoriteChanged = null
            HistoryCallbacks.onDelete = null
            HistoryCallbacks.onClearAll = null
            HistoryCallbacks.onSelectionChanged = null
        }
        // Cleared in every case, so this view cannot match a handler set later.
        refreshAction = null
        super.onDestroyView()
    }

    /**
     * Applies the filter at menu index [i]: 0 and 1 reload both lists,
     * 2–11 restrict created and scanned items to the matching types.
     */
    fun applyFilter(i: Int) {
        // An index outside 0..11 goes to the empty else branch and changes nothing.
        when (i) {
            0 -> {
                val resultsViewModel = viewModel
                resultsViewModel.viewModelScope.launch(Dispatchers.IO, block = AllResultsLoader(resultsViewModel, null) as suspend CoroutineScope.() -> Unit)
                val creationsViewModel = viewModel
                creationsViewModel.viewModelScope.launch(Dispatchers.IO, block = CreationHistoryLoader(creationsViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
            // Index 1 swaps both loads for their favorites versions, with the same IO dispatch and
            // view-model scope as index 0.
            1 -> {
                val resultsViewModel = viewModel
                resultsViewModel.viewModelScope.launch(Dispatchers.IO, block = FavoriteResultsLoader(resultsViewModel, null) as suspend CoroutineScope.() -> Unit)
                val creationsViewModel = viewModel
                creationsViewModel.viewModelScope.launch(Dispatchers.IO, block = LoadFavoritesCoroutine(creationsViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
            // Each type case passes one list to filterByTypes and a second list to deleteResults.
            // The two lists often use different strings: case 7 passes EMAIL and EMAIL_ADDRESS,
            // and case 10 passes EVENT and CALENDAR. When editing a case, change each list on its
            // own.
            2 -> {
                viewModel.filterByTypes(listOf("CLIPBOARD"))
                viewModel.deleteResults(listOf("URI", "TEXT"))
            }
            3 -> {
                viewModel.filterByTypes(listOf("TEXT"))
                viewModel.deleteResults(listOf("TEXT"))
            }
            4 -> {
                viewModel.filterByTypes(
                    listOf(
                        "URL", "FACEBOOK", "WHATSAPP", "VIBER", "TWITTER", "INSTAGRAM", "SPOTIFY",
                        "YOUTUBE", "PAY_PAL", "APPS"
                    )
                )
                viewModel.deleteResults(listOf("URI"))
            }
            5 -> {
                viewModel.filterByTypes(listOf("WIFI"))
                viewModel.deleteResults(listOf("WIFI"))
            }
            // Cases 6 and 11 launch LoadResultsByTypes on Dispatchers.IO with the type list,
            // instead of calling filterByTypes.
            6 -> {
                val typesViewModel = viewModel
                val list = listOf("CONTACT", "TEL")
                typesViewModel.viewModelScope.launch(Dispatchers.IO, block = LoadResultsByTypes(typesViewModel, list, null) as suspend CoroutineScope.() -> Unit)
                viewModel.deleteResults(listOf("ADDRESSBOOK", "TEL"))
            }
            7 -> {
                viewModel.filterByTypes(listOf("EMAIL"))
                viewModel.deleteResults(listOf("EMAIL_ADDRESS"))
            }
            8 -> {
                viewModel.filterByTypes(listOf("SMS"))
                viewModel.deleteResults(listOf("SMS"))
            }
            9 -> {
                viewModel.filterByTypes(listOf("GEO"))
                viewModel.deleteResults(listOf("GEO"))
            }
            10 -> {
                viewModel.filterByTypes(listOf("EVENT"))
                viewModel.deleteResults(listOf("CALENDAR"))
            }
            // Index 11 groups product codes and barcode formats into one filter. deleteResults
            // gets only PRODUCT and ISBN.
            11 -> {
                val typesViewModel = viewModel
                val list = listOf(
                    "PRODUCT", "ISBN", "EAN_8", "EAN_13", "UPC_E", "UPC_A", "ITF",
                    "CODABAR", "CODE39", "CODE93", "CODE128", "DATAMATRIX", "AZTEC", "PDF417"
                )
                typesViewModel.viewModelScope.launch(Dispatchers.IO, block = LoadResultsByTypes(typesViewModel, list, null) as suspend CoroutineScope.() -> Unit)
                viewModel.deleteResults(listOf("PRODUCT", "ISBN"))
            }
            else -> {
            }
        }
    }

    // ── Empty state ───────────────────────────────────────────────────────────

    fun updateEmptyState() {

        binding?.let { holder ->
            val recyclerView = holder.recyclerView
            val noFileImage = holder.ivNoFile
            val actionText = holder.addItems
            val noHistoryText = holder.noHistoryTxt

            // The empty check asks whichever adapter is attached to the list. If there is no
            // adapter, the expression is null, null == 0 is false, and the else branch hides all
            // three empty-state views. Example: the All chip is checked with 0 items, so the image
            // and text are shown, the action text is hidden and the bottom margin is 0.
            val isEmpty = recyclerView?.adapter?.getItemCount() == 0
            if (isEmpty) {
                // With no chip checked, an empty list changes no view.
                when {
                    holder.chipAll.isChecked -> {
                        actionText.visibility = View.GONE
                        noFileImage.visibility = View.VISIBLE
                        noHistoryText.visibility = View.VISIBLE
                        setBottomMargin(noHistoryText, 0)
                    }

                    // The Scan and Create cases show the action text with a different string and
                    // push the no-history text up by 20 through setBottomMargin.
                    holder.chipScan.isChecked -> {
                        noHistoryText.visibility = View.VISIBLE
                        noFileImage.visibility = View.VISIBLE
                        // If context is null, the text is set to null and the TextView shows
                        // nothing.
                        actionText.text = context?.getString(R.string.scan_qr)
                        actionText.visibility = View.VISIBLE
                        setBottomMargin(noHistoryText, 20)
                    }

                    holder.chipCreate.isChecked -> {
                        noHistoryText.visibility = View.VISIBLE
                        actionText.text = context?.getString(R.string.create_qr)
                        actionText.visibility = View.VISIBLE
                        noFileImage.visibility = View.VISIBLE
                        setBottomMargin(noHistoryText, 20)
                    }
                }
            } else {
                noHistoryText.visibility = View.GONE
                actionText.visibility = View.GONE
                noFileImage.visibility = View.GONE
            }

        }
    }

    // ── Selection bar ─────────────────────────────────────────────────────────

    fun clearSelection() {
        binding?.let { binding ->

            val allChip = binding.chipAll

            // Only one branch runs. The chips are checked in the order All, Scan, Create.
            if (allChip != null && allChip.isChecked) {
                // Clear selection for All tab
                val updatedList = ArrayList<Any>()
                // Only ResultModel and CreationModel entries are kept, and other entries,
                // including nulls, are dropped. Example: allItems [result, null, creation] gives
                // an updatedList of 2 items.
                for (item in allItems) {
                    when (item) {
                        is ResultModel -> {
                            item.isChecked = false
                            updatedList.add(item)
                        }
                        is CreationModel -> {
                            item.isChecked = false
                            updatedList.add(item)
                        }
                    }
                }

                // setItems runs before exitSelectionMode. updateEmptyState runs afterwards, so its
                // count reflects the new list when allAdapter is the one attached.
                allAdapter?.let {
                    it.setItems(updatedList)
                    it.exitSelectionMode()
                }
                updateEmptyState()
                // Both id lists are cleared, because the All chip can hold selected results and
                // selected creations at the same time.
                selectedResults.clear()
                selectedCreations.clear()
            } else {
                val chipScan = binding.chipScan

                if (chipScan != null && chipScan.isChecked) {
                    // Clear selection for Scan tab
                    val updatedList = ArrayList<Any>()
                    for (result in scanItems) {
                        result.isChecked = false
                        updatedList.add(result)
                    }

                    scanAdapter?.let {
                        it.setItems(updatedList)
                        it.exitSelectionMode()
                    }
                    updateEmptyState()
                    selectedResults.clear()
                } else {
                    val chipCreate = binding.chipCreate

                    if (chipCreate != null && chipCreate.isChecked) {
                        // Clear selection for Create tab
                        val updatedList = ArrayList<Any>()
                        for (creation in createItems) {
                            creation.isChecked = false
                            updatedList.add(creation)
                        }

                        createAdapter?.let {
                            it.setItems(updatedList)
                            it.exitSelectionMode()
                        }
                        updateEmptyState()
                        selectedCreations.clear()
                    }
                }
            }

            // This reset runs even when no chip is checked. In that case the item lists and id
            // lists are left unchanged.
            binding.chips.visibility = View.VISIBLE
            binding.select.visibility = View.GONE
            binding.etSearch.visibility = View.VISIBLE
            // Setting the text also notifies the text watcher added in onViewCreated, the same as user
            // typing would.
            binding.etSearch.setText("")
            rootView?.let {
                // The count text is rebuilt as "0 " followed by the selected string, and only when
                // rootView is set.
                binding.tvSelectionCount.text = "0 " + it.context.getString(R.string.selected)
            }
        }
    }

    /** Inflates the history layout and binds its views; throws if a required view is missing. */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the inflated view is returned to the fragment system to attach
        // rather than added to the container here.
        val view = inflater.inflate(R.layout.fr_history_new, group, false)
        // id always holds the ID of the lookup in progress, because each step updates it before
        // searching. If any lookup fails, the exception at the end names that view. Example: when
        // et_search is missing, id is R.id.et_search at the throw.
        var id = R.id.add_items
        val addItems = ViewBindings.findChildViewById<TextView>(view, R.id.add_items)
        if (addItems != null) {
            id = R.id.chip_all
            val chipAll = ViewBindings.findChildViewById<RadioButton>(view, R.id.chip_all)
            if (chipAll != null) {
                id = R.id.chip_create
                val chipCreate = ViewBindings.findChildViewById<RadioButton>(view, R.id.chip_create)
                if (chipCreate != null) {
                    id = R.id.chip_scan
                    val chipScan = ViewBindings.findChildViewById<RadioButton>(view, R.id.chip_scan)
                    if (chipScan != null) {
                        id = R.id.clAdContainer
                        // clAdContainer and cl_top must be present, but only their presence is
                        // checked. Neither view is passed to ResultViewHolder.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clAdContainer) != null) {
                            id = R.id.cl_top
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_top) != null) {
                                id = R.id.et_search
                                val etSearch = ViewBindings.findChildViewById<EditText>(view, R.id.et_search)
                                if (etSearch != null) {
                                    id = R.id.filter_left
                                    val filterLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.filter_left)
                                    if (filterLeft != null) {
                                        id = R.id.filter_right
                                        val filterRight = ViewBindings.findChildViewById<ImageView>(view, R.id.filter_right)
                                        if (filterRight != null) {
                                            id = R.id.iv_clear_selection
                                            val ivClearSelection =
                                                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_clear_selection)
                                            if (ivClearSelection != null) {
                                                id = R.id.iv_delete_selection
                                                val ivDeleteSelection =
                                                    ViewBindings.findChildViewById<ImageView>(view, R.id.iv_delete_selection)
                                                if (ivDeleteSelection != null) {
                                                    id = R.id.iv_no_file
                                                    val ivNoFile = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_no_file)
                                                    if (ivNoFile != null) {
                                                        id = R.id.iv_selection_check
                                                        val ivSelectionCheck =
                                                            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_selection_check)
                                                        if (ivSelectionCheck != null) {
                                                            id = R.id.lv_all_history
                                                            val lvAllHistory =
                                                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.lv_all_history)
                                                            if (lvAllHistory != null) {
                                                                id = R.id.ly_top
                                                                val lyTop =
                                                                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ly_top)
                                                                if (lyTop != null) {
                                                                    id = R.id.no_history_txt
                                                                    val noHistoryTxt =
                                                                        ViewBindings.findChildViewById<TextView>(view, R.id.no_history_txt)
                                                                    if (noHistoryTxt != null) {
                                                                        id = R.id.popup_menu_id
                                                                        val popupMenuId =
                                                                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.popup_menu_id)
                                                                        if (popupMenuId != null) {
                                                                            id = R.id.rg_chips
                                                                            val rgChips =
                                                                                ViewBindings.findChildViewById<RadioGroup>(view, R.id.rg_chips)
                                                                            if (rgChips != null) {
                                                                                id = R.id.select_cl
                                                                                val selectCl =
                                                                                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.select_cl)
                                                                                if (selectCl != null) {
                                                                                    id = R.id.top_banner
                                                                                    val topBanner =
                                                                                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_banner)
                                                                                    if (topBanner != null) {
                                                                                        id = R.id.tv_create
                                                                                        val tvCreate =
                                                                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_create)
                                                                                        if (tvCreate != null) {
                                                                                            id = R.id.tv_selection_count
                                                                                            val tvSelectionCount =
                                                                                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_selection_count)
                                                                                            if (tvSelectionCount != null) {
                                                                                                // The root of the layout is cast to
                                                                                                // ConstraintLayout. If the root is of another type,
                                                                                                // this throws ClassCastException rather than the
                                                                                                // NullPointerException below.
                                                                                                val root = view as ConstraintLayout
                                                                                                binding = ResultViewHolder(
                                                                                                    root, addItems, chipAll, chipCreate,
                                                                                                    chipScan, etSearch, filterLeft, filterRight,
                                                                                                    ivClearSelection, ivDeleteSelection, ivNoFile,
                                                                                                    ivSelectionCheck, lvAllHistory, lyTop,
                                                                                                    noHistoryTxt, popupMenuId, rgChips, selectCl,
                                                                                                    topBanner, tvCreate, tvSelectionCount
                                                                                                )
                                                                                                return root
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form of the failing ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
