/*
 * Shows one scanned result: it builds the screen's views, fills an actions list and looks up
 * details online depending on the parsed result type. onCreateView packs the required children
 * into binding. onViewCreated then wires clicks, loads the banner ad, installs a starter adapter
 * and observes the activity-scoped selectedResult through ResultChangeHandler. setupActions,
 * loadResultDetails and setResultTypeIcon all branch on resultModel's parsed type; PRODUCT and
 * ISBN trigger Volley lookups, while other non-TEXT types show the stored scan image or a
 * regenerated barcode. The shared state is resultModel, actionItems and actionsListAdapter, and
 * adTimer follows the pause, resume and destroy callbacks.
 */
package app.scanresult

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.util.LayoutUtils
import app.ads.util.RequestQueueProvider
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.ads2.LambdaObserver
import app.binding.ResultViewHolder
import app.handlers.ResultChangeHandler
import app.callbacks2.ResultViewModel
import app.create.ui.ClickListener
import app.create.ui.ScreenTimeoutTimer
import app.qrscan.action.ProductItem
import com.google.zxing.client.result.ParsedResultType as ResultKind
import app.util2.createBarcodeBitmap
import app.util2.onLanguageChanged
import com.android.volley.DefaultRetryPolicy
import app.util2.ProductRequest
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.basicActions
import shared.contentActions

class ScanResultFragment : Fragment() {
    /**
     * Scoped to the host activity, so a result selected elsewhere in that activity reaches this
     * fragment through selectedResult.
     */
    val viewModel: ResultViewModel by activityViewModels()

    /**
     * Set in onCreateView; the later methods use safe calls, so they quietly do nothing while it
     * is null.
     */
    var binding: ResultViewHolder? = null
    lateinit var flNativeBanner: FrameLayout
    lateinit var ivDeleteResult: ImageView
    /**
     * Read with safe calls in most places, but setupActions dereferences it with !!, so it must be
     * set before that runs.
     */
    var resultModel: ResultModel? = null
    var isDataLoaded = false
    var lastScannedText: String? = null
    lateinit var actionsListAdapter: ActionsAdapter
    /**
     * The adapter receives this same list object as its items, so rows appended here appear after
     * refreshActionsList.
     */
    val actionItems = ArrayList<ProductItem>()
    // The lookup parsers read the shown rows under this name.
    fun currentItems(): List<ProductItem> = actionItems
    @JvmField
    var isImageFormShown = false
    /**
     * Cancelled on pause and restarted on resume; loadNativeAd and onDestroy cancel it and clear
     * it to null.
     */
    var adTimer: ScreenTimeoutTimer? = null
    /**
     * Used as the initial Volley timeout in milliseconds for every lookup request.
     */
    val timeoutMillis = 5000
    /**
     * Holds the lambda this fragment put into the global onLanguageChanged, so onDestroyView can
     * clear it by identity.
     */
    private var languageCallback: Any? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fr_scan_result, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val addNotes = requireChild<ImageView>(R.id.add_notes)
        // The result is discarded; the lookup only makes inflation fail early if the layout lacks
        // this container.
        requireChild<ConstraintLayout>(R.id.clAdContainer)
        val resultForm = requireChild<FrameLayout>(R.id.cv_result_form)
        requireChild<ConstraintLayout>(R.id.cv_results)

        // The root is cast to ConstraintLayout, so a different root in fr_scan_result throws
        // ClassCastException. The arguments are positional and must follow the ResultViewHolder
        // constructor order.
        binding = ResultViewHolder(
            view as ConstraintLayout,
            addNotes,
            resultForm,
            requireChild<ImageView>(R.id.favouriteScanImg_ID),
            requireChild<FrameLayout>(R.id.fl_main_banner_container),
            requireChild<ConstraintLayout>(R.id.fr_notes_layout),
            requireChild<TextView>(R.id.fr_tv_notes),
            requireChild<ImageView>(R.id.iv_back),
            requireChild<ImageView>(R.id.iv_delete),
            requireChild<ConstraintLayout>(R.id.iv_elevation),
            requireChild<ImageView>(R.id.iv_print_result),
            requireChild<ImageView>(R.id.iv_result_type),
            requireChild<ConstraintLayout>(R.id.ly_type_date),
            requireChild<TextView>(R.id.notes),
            requireChild<RecyclerView>(R.id.rv_after_result_actions),
            requireChild<NestedScrollView>(R.id.scrollView),
            requireChild<ShimmerFrameLayout>(R.id.shimmer_view_container),
            requireChild<Toolbar>(R.id.toolbar),
            requireChild<TextView>(R.id.tv_result_type),
            requireChild<TextView>(R.id.tv_scanResult_dateTime),
            requireChild<WebView>(R.id.wv_main_raw_value),
        )

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This is the same view that binding holds as ivDelete, kept here as a non-null lateinit
        // for direct use.
        ivDeleteResult = view.findViewById(R.id.iv_delete)
        val printResult: ImageView = view.findViewById(R.id.iv_print_result)
        flNativeBanner = view.findViewById(R.id.fl_main_banner_container)

        // With binding null, none of the listeners, the adapter or the observer get installed.
        binding?.let { b ->
            b.ivBack.setOnClickListener(ResultViewClickListener(this, 0))

            // Depends on flNativeBanner, which is assigned a few lines above.
            loadNativeAd()
            ivDeleteResult.setOnClickListener(ResultViewClickListener(this, 1))
            binding?.ivPrintResult?.setOnClickListener(ResultViewClickListener(this, 2))
            // Replaces a global hook; the same lambda is stored in languageCallback so a later
            // fragment's hook is not cleared by mistake.
            onLanguageChanged = { ScanResultAction(2, this)() }
            languageCallback = onLanguageChanged

            val clickListener = ClickListener(this, 5, b)
            b.addNotes.setOnClickListener(clickListener)

            val rv = b.rvAfterResultActions
            rv.layoutManager = LinearLayoutManager(context)
            // Gives actionsListAdapter an initial value, so refreshActionsList works even before
            // setupActions replaces it.
            actionsListAdapter = ActionsAdapter(context, true, false)
            rv.adapter = actionsListAdapter

            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, not
            // when the fragment is.
            viewModel.selectedResult.observe(
                viewLifecycleOwner, LambdaObserver(2, ResultChangeHandler(5, this))
            )
        }
    }

    /**
     * Chooses the list shape from the parsed type. For example, ISBN maps to choice 2: a vertical
     * list with the book row layout, the type and date row made visible, and basicActions rows.
     * TEXT gives a four-column grid of basicActions. Any other type gives the same grid filled by
     * contentActions.
     */
    fun setupActions() {


        binding?.let { b ->
            val result = resultModel?.getParsedResult()?.type

            // A missing model or parsed result gives null, which falls to 0 and then to the
            // contentActions branch, where resultModel!! throws.
            val choice = when (result) {
                ResultKind.PRODUCT -> 1
                ResultKind.ISBN -> 2
                ResultKind.TEXT -> 3
                else -> 0
            }

            val tvTypeDate = b.lyTypeDate
            val rv = b.rvAfterResultActions

            when (choice) {
                1, 2 -> {
                    rv.layoutManager = LinearLayoutManager(context)
                    actionsListAdapter =
                        ActionsAdapter(context, true, false, R.layout.li_action_item_book_new)
                    rv.adapter = actionsListAdapter
                    tvTypeDate.visibility = View.VISIBLE
                    actionItems.addAll(
                        basicActions(resultModel!!).toTypedArray()
                    )
                    refreshActionsList()
                }

                3 -> {
                    rv.layoutManager = GridLayoutManager(context, 4)
                    actionsListAdapter = ActionsAdapter(context, true, false)
                    rv.adapter = actionsListAdapter
                    actionItems.addAll(
                        basicActions(resultModel!!).toTypedArray()
                    )
                    refreshActionsList()
                }

                else -> {
                    rv.layoutManager = GridLayoutManager(context, 4)
                    actionsListAdapter = ActionsAdapter(context, true, false)
                    rv.adapter = actionsListAdapter
                    actionItems.addAll(
                        contentActions(
                            requireContext(), resultModel!!
                        ).toTypedArray()
                    )
                    refreshActionsList()
                }
            }
        }
    }

    /**
     * Skipped when the fragment has no context. The raw scanned value is URL-encoded into a
     * volumes query appended to the base URL read from a string resource.
     */
    fun fetchBookInfo(isVisible: Boolean) {
        context?.let {
            val url =
                lookupUrl(it, R.string.lookup_url_google_books) + "/books/v1/volumes?q=isbn:${Uri.encode(resultModel?.rawValues)}"

            // An empty holder handed to the response listener; this fragment does not read it
            // back.
            val bookInfo = Ref.ObjectRef<Any?>()
            val queue = RequestQueueProvider.getQueue(requireContext())
            val request = ProductRequest(
                url, ApiResponseListener(bookInfo, this@ScanResultFragment, isVisible, 0),
                ApiErrorListener(this, 0, true)
            ).apply {
                // 5000 ms initial timeout, 0 retries and a backoff multiplier of 1, so a slow
                // server fails after one attempt.
                setRetryPolicy(DefaultRetryPolicy(timeoutMillis, 0, 1f))
            }

            queue.add(request)
        }
    }

    // -----------------------------------------------------------------------------------------
    // ----------------------------API CALL----------------------------------------------------
    // -----------------------------------------------------------------------------------------
    fun fetchProductInfo(isVisible: Boolean) {
        // Unlike fetchBookInfo, this uses requireContext, so it throws IllegalStateException when
        // the fragment is detached.
        val url =
            lookupUrl(requireContext(), R.string.lookup_url_food_facts) + "/api/v0/product/${Uri.encode(resultModel?.rawValues)}"

        val productInfo = Ref.ObjectRef<Any?>()
        val queue = RequestQueueProvider.getQueue(context)
        val request = ProductRequest(url,
            ApiResponseListener(productInfo, this, isVisible, 1),
            ApiErrorListener(this, 2, isVisible)).apply {
            setRetryPolicy(DefaultRetryPolicy(timeoutMillis, 0, 1f))
        }

        queue.add(request)
    }

    fun loadResultDetails() {
        // The result of a null context is cast to a non-null LayoutInflater, so this needs an
        // attached fragment.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val emptyLayout = inflater.inflate(R.layout.form_empty_details_item, null)

        // The form first shows only the empty details layout; showScannedImage later clears it and
        // adds its own.
        binding?.cvResultForm?.removeAllViews()
        binding?.cvResultForm?.addView(emptyLayout)

        val result = resultModel?.getParsedResult()?.type
        val choice = when (result) {
            ResultKind.PRODUCT -> 1
            ResultKind.ISBN -> 2
            ResultKind.TEXT -> 3
            else -> 0
        }

        // The numbers mirror setupActions: 1 is PRODUCT, 2 is ISBN, 3 is TEXT, and 0 covers every
        // other type and a missing parsedResult.
        when (choice) {
            1 -> {
                fetchProductInfo(true)
                // Runs on Dispatchers.IO in a new CoroutineScope, alongside the Volley request
                // queued just above.
                CoroutineScope(Dispatchers.IO).launch { searchWalmart(this@ScanResultFragment) }
            }

            2 -> {
                fetchBookInfo(true)
                CoroutineScope(Dispatchers.IO).launch { searchWalmart(this@ScanResultFragment) }
            }

            // Plain text might be a product or a book code, so both endpoints are queried, each with
            // isVisible set to false.
            3 -> {
                // Both requests are queued independently, and neither waits for the other.
                fetchProductInfo(false)
                fetchBookInfo(false)
            }

            else -> {
                // Covers every type except PRODUCT, ISBN and TEXT, and also a missing result.
                showScannedImage()
            }
        }
    }


    fun setResultTypeIcon() {
        binding?.let { b ->

            val result = resultModel?.getParsedResult()?.type

            // Every unlisted type, including null, falls through to the URL icon.
            val icon = when (result) {
                ResultKind.PRODUCT -> R.drawable.ic_product_01
                ResultKind.ISBN -> R.drawable.ic_barcode_01
                ResultKind.TEXT -> R.drawable.ic_text_final
                ResultKind.ADDRESSBOOK -> R.drawable.ic_contact_final
                ResultKind.CALENDAR -> R.drawable.ic_calender_01
                ResultKind.EMAIL_ADDRESS -> R.drawable.ic_email_final1
                ResultKind.SMS -> R.drawable.ic_sms_final
                ResultKind.GEO -> R.drawable.ic_geo_01
                ResultKind.TEL -> R.drawable.ic_phone_01
                ResultKind.WIFI -> R.drawable.ic_wifi_gray_01
                else -> R.drawable.ic_url_01
            }

            b.ivResultType.setImageResource(icon)
        }


    }

    /**
     * Built like fetchBookInfo but against the UPC base URL, with response code 2 and error code
     * 1.
     */
    fun fetchUpcInfo(isVisible: Boolean) {
        context?.let {

            val url =
                lookupUrl(it, R.string.lookup_url_searchupc) + "/handlers/upcsearch.ashx?request_type=3&access_token=YOUR_SEARCHUPC_ACCESS_TOKEN&upc=${Uri.encode(resultModel?.rawValues)}"

            val productInfo = Ref.ObjectRef<Any?>()
            val queue = RequestQueueProvider.getQueue(requireContext())
            val request = ProductRequest(
                url, ApiResponseListener(productInfo, this, isVisible, 2),
                ApiErrorListener(this, 1, true)
            ).apply {
                setRetryPolicy(DefaultRetryPolicy(timeoutMillis, 0, 1f))
            }

            queue.add(request)
        }
    }

    /**
     * Inflates the image form and stops the shimmer. With no stored image path, it draws a barcode
     * from the formatted text and the model's format, and an absent text leaves the image null.
     * With a stored path, it hands loading to ScannedImageLoader on an IO coroutine, passing the
     * progress bar along.
     */
    fun showScannedImage() {
        try {
            val layoutInflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.form_image_item, null)

            isImageFormShown = true
            binding?.shimmerViewContainer?.stopShimmer()

            val scannedImageView = view.findViewById<View>(R.id.scan_image_id) as ImageView
            val pb = view.findViewById<View>(R.id.progress_circular) as ProgressBar

            if (resultModel?.scannedImagePath == null) {
                scannedImageView.setImageBitmap(
                    resultModel?.getFormattedValues()?.text?.let { text ->
                        createBarcodeBitmap(
                            text, resultModel?.format
                        )
                    })
                // The bitmap is produced synchronously here, so the spinner can be hidden at once.
                pb.visibility = View.GONE
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    ScannedImageLoader(scannedImageView, pb, this@ScanResultFragment).load()
                }
            }

            binding?.cvResultForm?.apply {
                removeAllViews()
                // After removeAllViews, childCount is 0, so the index is -1, which ViewGroup
                // treats as appending at the end.
                addView(view, childCount - 1)

            }
        } catch (e: Exception) {
            // Any failure here, including inflation or a missing view, is only logged.
            Log.d("VolleyError", "Error: ${e.message}")
        }
    }

    /**
     * Reads the ad type from remote config for this placement. For "native" it stops the timer and
     * calls showNative, and for any other value it loads through LayoutUtils. Both paths run only
     * when the host is a HomeActivity, and any exception is printed and swallowed.
     */
    fun loadNativeAd() {

        try {
            val adUnit = AdConfigManager.NATIVE_AD_SCAN_RESULT
            val adType =
                adUnit.adConfig.fetchAdConfigFromRemote("NATIVE_AD_SCAN_RESULT").adType

            if (adType == "native") {
                adTimer?.cancel()
                adTimer = null

                (context as? HomeActivity)?.let {
                    AdManager.showNative(
                        AdManager.instance, it, adUnit,
                        flNativeBanner.takeIf { it.childCount == 0 },
                        { ScanResultAction(0, this)() },
                        { ScanResultAction(1, this)() }, null, null, 0
                    )
                }

            } else {
                (context as? HomeActivity)?.let {
                    LayoutUtils.loadAdIntoLayout(it, flNativeBanner, adUnit, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Rebinds every row with notifyDataSetChanged. An uninitialized adapter throws
     * UninitializedPropertyAccessException, which the catch logs.
     */
    fun refreshActionsList() {
        try {
            val adapter = actionsListAdapter
            adapter.items = actionItems
            adapter.showPrice = true
            adapter.notifyDataSetChanged()
        } catch (ex: Exception) {
            Log.d("TAG", "Error: ${ex.message}")
        }
    }


    override fun onPause() {
        super.onPause()
        Log.d("TAG", "--->generater onPause: ")
        adTimer?.cancel()

    }


    override fun onResume() {
        super.onResume()
        adTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Compared by reference so that a callback installed by a newer fragment instance is left
        // in place.
        if (onLanguageChanged === languageCallback) onLanguageChanged = {}
        languageCallback = null
    }



    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "---> onDestroy: dfgdfg")
        adTimer?.cancel()
        adTimer = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
