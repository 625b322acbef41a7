/*
 * Shows one scanned barcode result and lets the user act on it before leaving the screen. onCreate
 * fills the views from the lazily loaded ResultModel: the date, the type and its icon, the parsed
 * fields as HTML in the WebView, and the notes. It then fills actionItems with actions chosen by
 * barcode type, and either starts network lookups or shows an image preview. Volley requests and
 * IO coroutines report back through callback objects that receive this activity. A CountDownTimer
 * is cancelled on pause and destroy and restarted on resume, and loadNativeAd fills the ad slot.
 * deleteOrSaveAndExit applies the delete or save mode and then closes the screen.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity

import app.qrscan.action.ProductItem
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.binding.ResultViewHolder
import app.create.ui.ClickListener
import app.ads.util.LayoutUtils
import app.ads.util.RequestQueueProvider
import listeners.ProductErrorListener
import com.google.zxing.client.result.ParsedResultType as BarcodeType
import permissions.PermissionUtils
import app.scanresult.ActionsAdapter
import app.scanresult.CameraPermissionHandler
import app.scanresult.fetchWalmartResult
import app.scanresult.ResultActionClickListener
import app.scanresult.ResultCallback
import app.scanresult.ResultDeferredAction
import app.scanresult.saveResultCoroutine
import app.scanresult.loadScannedImage
import app.scanresult.lookupUrl
import app.home.callbacks.ScanState
import shared.basicActions
import shared.buildResultHtml
import shared.contentActions
import shared.toDisplayPairs
import tasks.PostSaveTask
import app.util2.createBarcodeBitmap
import app.util2.hasPermissions
import app.util2.isNetworkAvailable
import app.util2.ProductRequest
import app.callbacks2.ResultViewModel
import web.ActionHelperWeb

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanResultActivity : BaseActivity() {
    /**
     * Stays null if inflation fails inside runCatching in onCreate, so every view access goes
     * through a safe call.
     */
    var binding: ResultViewHolder? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField
    var imageLoading = false
    // The book card sets the same flag under this name.
    var isImageLoading: Boolean
        get() = imageLoading
        set(value) { imageLoading = value }
    /**
     * Assigned only in onRequestPermissionsResult; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permDialog: Dialog
    /**
     * Only ever cancelled, restarted or cleared here; loadNativeAd sets it to null on the native
     * path, after which onResume and onPause do nothing with it.
     */
    var countDownTimer: CountDownTimer? = null
    // Set from the intent extra when first read; the favourite toggle replaces it in save mode.
    @get:JvmName("currentResultModel") @set:JvmName("replaceResultModel")
    lateinit var resultModel: ResultModel
    @JvmField
    var userNotes: String? = null
    lateinit var actionsListAdapter: ActionsAdapter
    /**
     * Used as the initial Volley timeout in milliseconds for each lookup request.
     */
    val delayMillis = 3000

    /**
     * The cast requires the lazily computed deleteModeFlag to be a Boolean, otherwise a
     * ClassCastException is thrown on first use.
     */
    fun isDeleteModeEnabled(): Boolean {
        return deleteModeFlag as Boolean
    }

    /**
     * Same cast rule as isDeleteModeEnabled, applied to saveModeFlag.
     */
    val isSaveModeEnabled: Boolean
        get() = saveModeFlag as Boolean

    fun getResultModel(): ResultModel {
        // The isInitialized check lets a model set earlier through replaceResultModel win over the
        // lazy delegate, which is read only when nothing was stored yet.
        if (!this::resultModel.isInitialized) resultModel = resultModelDelegate as ResultModel
        return resultModel
    }

    // Called by ScreenTimeoutTimer kind 1 when the ad refresh countdown ends.
    fun onTimeout() = loadNativeAd()

    /**
     * Returns the activity itself, so callers holding a Context get this same instance.
     */
    val mContext: Context
        get() = this

    // Applies the delete or save action for this result, then leaves the screen
    fun deleteOrSaveAndExit() {
        // Delete mode is checked before save mode, so if both flags are true the result is
        // deleted. Every branch ends with super.onBackPressed(), which skips any onBackPressed
        // override in this class's hierarchy below that point. The final branch deletes by model
        // without the user_Id check used in delete mode.
        if (isDeleteModeEnabled()) {
            // A re-scan opens the stored row with its user_Id; a new scan's row is the newest.
            if (getResultModel().user_Id != 0) viewModel.deleteResult(getResultModel()) else viewModel.deleteLatestResult()
            Toast.makeText(this, getString(R.string.item_deleted), Toast.LENGTH_SHORT).show()
            super.onBackPressed()
        } else if (isSaveModeEnabled) {
            // The saved-result callback fires before the view model is asked to save, and
            // PostSaveTask(1) runs 500 ms later on the main thread, after this screen has started
            // closing.
            ScanState.onResultSaved?.invoke(getResultModel())
            viewModel.saveResult(getResultModel())
            Handler(Looper.getMainLooper()).postDelayed(PostSaveTask(1), 500L)
            super.onBackPressed()
        } else {
            viewModel.deleteResult(getResultModel())
            Toast.makeText(this, getString(R.string.item_deleted), Toast.LENGTH_SHORT).show()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout
        runCatching {
            // If inflation throws, binding stays null and the rest of onCreate runs with every
            // binding access skipped.
            val inflated = ResultViewHolder.inflate(layoutInflater)
            binding = inflated
            setContentView(inflated.root)
        }

        // Set click listeners for various buttons
        binding?.firstButton?.setOnClickListener(ResultActionClickListener(this, 0))
        binding?.secondButton?.setOnClickListener(ResultActionClickListener(this, 1))
        binding?.thirdButton?.setOnClickListener(ResultActionClickListener(this, 2))

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Format the date and set it to the appropriate view
        val sdf = SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault())
        // Formats dateInMillis with a 12-hour clock and an AM/PM marker, using the device locale
        // for month names.
        binding?.dateText?.text = sdf.format(getResultModel().dateInMillis)

        // Background task sharing its flag with the toggle button below
        val resultLoader = lazy { ResultDeferredAction(1, this).invoke() as app.db.ResultDao? }
        // The lazy resultLoader defers ResultDeferredAction(1) until saveResultCoroutine first
        // reads it, on whichever thread that is.
        val isDeleteMode = Ref.BooleanRef()
        CoroutineScope(Dispatchers.IO).launch { saveResultCoroutine(this@ScanResultActivity, isDeleteMode, resultLoader) }

        binding?.toggleButton?.setOnClickListener(ClickListener(isDeleteMode, 4, this))
        binding?.fourthButton?.setOnClickListener(ResultActionClickListener(this, 3))

        Handler(Looper.getMainLooper())
        binding?.typeText?.let {
            runCatching {
                it.text = getResultModel().resultType
            }
        }

        // WebView setup for displaying result info
        binding?.webView?.apply {
            // The WebView only displays the HTML built from the parsed result; if
            // getParsedResult() returns null, nothing is loaded.
            settings.javaScriptCanOpenWindowsAutomatically = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            isScrollContainer = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            getResultModel().getParsedResult()?.let {
                Log.d("TAG", it.toString())
                val pairs = toDisplayPairs(it)
                loadDataWithBaseURL(null, buildResultHtml(this@ScanResultActivity, *pairs), "text/html", "utf-8", null)
            }
            webViewClient = ActionHelperWeb(3, this@ScanResultActivity)
        }

        // User notes display
        if (getResultModel().userNotes != null) {
            // The notes text is cleared to an empty string when there are no notes, so no text is
            // left over in the hidden layout.
            userNotes = getResultModel().userNotes
            binding?.notesLayout?.visibility = View.VISIBLE
            binding?.notesText?.text = getResultModel().userNotes
        } else {
            userNotes = null
            binding?.notesLayout?.visibility = View.GONE
            binding?.notesText?.text = ""
        }

        // Log ad event for analytics
        firebaseAnalytics.logEvent("AD_Native_SendRequest", Bundle())

        // Actions List setup based on result type
        when (getResultModel().getParsedResult()?.type) {
            // PRODUCT and ISBN get a single-column list with the book item layout and fixed
            // adapter flags (true, false), and they reveal productSection. TEXT and every other
            // type use a 4-column grid with the adapter flags taken from the delete and save
            // modes. Only the default branch uses contentActions; the other three use
            // basicActions.
            BarcodeType.PRODUCT -> { // Product code
                binding?.actionsList?.layoutManager = LinearLayoutManager(this)
                val actionsAdapter = ActionsAdapter(
                    this,
                    true,
                    false,
                    R.layout.li_action_item_book_new
                )
                actionsListAdapter = actionsAdapter
                binding?.actionsList?.adapter = actionsAdapter
                binding?.productSection?.visibility = View.VISIBLE
                actionItems.addAll(basicActions(getResultModel()))
                refreshActionsList()
            }
            BarcodeType.ISBN -> { // Book code
                binding?.actionsList?.layoutManager = LinearLayoutManager(this)
                val actionsAdapter = ActionsAdapter(
                    this,
                    true,
                    false,
                    R.layout.li_action_item_book_new
                )
                actionsListAdapter = actionsAdapter
                binding?.actionsList?.adapter = actionsAdapter
                binding?.productSection?.visibility = View.VISIBLE
                actionItems.addAll(basicActions(getResultModel()))
                refreshActionsList()
            }
            // Each branch assigns actionsListAdapter before refreshActionsList reads it, and each
            // appends to actionItems without clearing it.
            BarcodeType.TEXT -> { // Plain text
                binding?.actionsList?.layoutManager = GridLayoutManager(this, 4)
                val actionsAdapter = ActionsAdapter(
                    this,
                    isDeleteModeEnabled(),
                    isSaveModeEnabled
                )
                actionsListAdapter = actionsAdapter
                binding?.actionsList?.adapter = actionsAdapter
                actionItems.addAll(basicActions(getResultModel()))
                refreshActionsList()
            }
            else -> { // Default case
                binding?.actionsList?.layoutManager = GridLayoutManager(this, 4)
                val actionsAdapter = ActionsAdapter(
                    this,
                    isDeleteModeEnabled(),
                    isSaveModeEnabled
                )
                actionsListAdapter = actionsAdapter
                binding?.actionsList?.adapter = actionsAdapter
                actionItems.addAll(contentActions(this, getResultModel()))
                refreshActionsList()
            }
        }

        // Display appropriate image based on result type
        binding?.typeIcon?.setImageResource(
            when (getResultModel().getParsedResult()?.type) {
                // The else branch covers any type not listed, including a null parsed result, and
                // shows the URL icon.
                BarcodeType.PRODUCT -> R.drawable.ic_product_01
                BarcodeType.ISBN -> R.drawable.ic_barcode_01
                BarcodeType.TEXT -> R.drawable.ic_text_final
                BarcodeType.ADDRESSBOOK -> R.drawable.ic_contact_final
                BarcodeType.CALENDAR -> R.drawable.ic_calender_01
                BarcodeType.EMAIL_ADDRESS -> R.drawable.ic_email_final1
                BarcodeType.SMS -> R.drawable.ic_sms_final
                BarcodeType.GEO -> R.drawable.ic_geo_01
                BarcodeType.TEL -> R.drawable.ic_phone_01
                BarcodeType.WIFI -> R.drawable.ic_wifi_gray_01
                else -> R.drawable.ic_url_01
            }
        )

        // Handle image preview or barcode info display
        val sharedPrefs: SharedPreferences = getSharedPreferences("prefName", 0)
        // Lookups run only if the details preference is on (true when unset), a network is
        // available, and rawValues is not "Unknown encoding". Otherwise the image preview is
        // shown.
        if (sharedPrefs.getBoolean(getString(R.string.pref_show_details_key), true) &&
            isNetworkAvailable(this) && getResultModel().rawValues != "Unknown encoding") {

            // Inflate placeholder for the looked-up details
            val layoutInflater = getSystemService("layout_inflater") as LayoutInflater
            // The empty-details placeholder replaces whatever detailsContainer already holds until
            // a lookup callback or the preview replaces it.
            val inflate = layoutInflater.inflate(R.layout.form_empty_details_item, null)

            binding?.detailsContainer?.removeAllViews()
            binding?.detailsContainer?.addView(inflate)

            when (getResultModel().getParsedResult()?.type) {
                // PRODUCT and ISBN each start one Volley lookup with shouldRefresh true, plus an
                // IO coroutine passed the raw value and this activity.
                BarcodeType.PRODUCT -> {
                    fetchProductInfo(getResultModel().rawValues, true)
                    val rawValues = getResultModel().rawValues
                    CoroutineScope(Dispatchers.IO).launch { fetchWalmartResult(rawValues, this@ScanResultActivity) }
                }
                BarcodeType.ISBN -> {
                    fetchBookInfo(getResultModel().rawValues, true)
                    val rawValues = getResultModel().rawValues
                    CoroutineScope(Dispatchers.IO).launch { fetchWalmartResult(rawValues, this@ScanResultActivity) }
                }
                // TEXT tries both the product and the book lookups with shouldRefresh false. Any
                // other type shows the image preview, which removes the placeholder added above.
                BarcodeType.TEXT -> {
                    fetchProductInfo(getResultModel().rawValues, false)
                    fetchBookInfo(getResultModel().rawValues, false)
                }
                else -> showImagePreview(getResultModel())
            }
        } else {
            // Show image preview
            showImagePreview(getResultModel())
        }

        // Runs on every creation; onTimeout calls it again when the refresh countdown ends.
        loadNativeAd()
    }

    fun fetchProductInfo(code: String, shouldRefresh: Boolean) {
        // Uri.encode escapes the code before it is appended, so a value such as "12 34" is sent as
        // "12%2034".
        val productInfoUrl = lookupUrl(this, R.string.lookup_url_food_facts) + "/api/v0/product/${Uri.encode(code)}"
        val socialMediaDataString = Ref.ObjectRef<String>()
        val productRequest = ProductRequest(productInfoUrl, ResultCallback(socialMediaDataString, code, shouldRefresh, this, 1), ProductErrorListener(1, this, shouldRefresh))
        // Calls share the app's Volley request queue, and the request gets a retry policy that
        // uses delayMillis (3000).
        val queue = RequestQueueProvider.getQueue(this).also {
            // With DefaultRetryPolicy(3000, 1, 1f), Volley tries at most twice: the first attempt
            // waits 3000 ms, and the retry adds 3000 × 1 for a 6000 ms timeout.
            productRequest.setRetryPolicy(DefaultRetryPolicy(delayMillis, 1, 1f))
        }
        queue.add(productRequest)

    }

    fun fetchUpcInfo(code: String, shouldRefresh: Boolean) {
        // The code is URL-encoded into the upc query parameter; the request uses the same queue
        // and retry policy as the other lookups.
        val productInfoUrl = lookupUrl(this, R.string.lookup_url_searchupc) + "/handlers/upcsearch.ashx?request_type=3&access_token=YOUR_ACCESS_TOKEN&upc=${Uri.encode(code)}"
        val socialMediaDataString = Ref.ObjectRef<String>()

        val productRequest = ProductRequest(productInfoUrl, ResultCallback(socialMediaDataString, code, this, shouldRefresh), CameraPermissionHandler(this, 2))
        val queue = RequestQueueProvider.getQueue(this).also {
            productRequest.setRetryPolicy(DefaultRetryPolicy(delayMillis, 1, 1f))
        }
        queue.add(productRequest)

    }
    /**
     * Builds a book search URL with the encoded code after "isbn:". Results go to ResultCallback
     * kind 0 and errors to CameraPermissionHandler kind 1.
     */
    fun fetchBookInfo(code: String, shouldRefresh: Boolean) {
        val bookInfoUrl = lookupUrl(this, R.string.lookup_url_google_books) + "/books/v1/volumes?q=isbn:${Uri.encode(code)}"
        val socialMediaDataString = Ref.ObjectRef<String>()
        val bookRequest = ProductRequest(
            bookInfoUrl,
            ResultCallback(socialMediaDataString, code, shouldRefresh, this, 0),
            CameraPermissionHandler(this, 1)
        )
        val queue = RequestQueueProvider.getQueue(this).also {
            bookRequest.setRetryPolicy(DefaultRetryPolicy(delayMillis, 1, 1f))
        }
        queue.add(bookRequest)
    }

    fun refreshActionsList() {
        try {
            // The adapter is given the same actionItems instance, so later additions to that list
            // appear after another notify.
            actionsListAdapter.items = actionItems
            actionsListAdapter.showPrice = true
            actionsListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("TAG", "Error: ${e.message}")
        }
    }

    /**
     * Replaces the details container's contents with an image view. The image is either drawn here
     * from the result text or loaded in the background from the scanned image path.
     */
    fun showImagePreview(resultModel: ResultModel) {
        try {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val inflate = inflater.inflate(R.layout.form_image_item, null)
            // Marks the image as loading even on the path that finishes the bitmap immediately;
            // only the shown code sets it.
            imageLoading = true

            binding?.shimmerLayout?.stopShimmer()
            val imageView = inflate.findViewById<View>(R.id.scan_image_id) as ImageView
            val progressBar = inflate.findViewById<View>(R.id.progress_circular) as ProgressBar

            // With no stored image path, a barcode bitmap is generated from the formatted text in
            // the result's format. If that text is null, setImageBitmap(null) leaves the view
            // empty. The spinner is hidden at once because nothing is pending.
            if (resultModel.scannedImagePath == null) {

                var bitmap1: Bitmap? = null
                val bitmap = resultModel.getFormattedValues().text
                bitmap?.apply {
                    bitmap1 = createBarcodeBitmap(this, resultModel.format)
                }
                imageView.setImageBitmap(bitmap1)
                progressBar.visibility = View.GONE


            } else {
                // The stored image is loaded on an IO coroutine that is handed the views, so the
                // spinner stays visible until loadScannedImage changes it.
                CoroutineScope(Dispatchers.IO).launch(
                    block = { loadScannedImage(resultModel, imageView, progressBar) }
                )
            }

            binding?.apply {
                detailsContainer.removeAllViews()
                // After removeAllViews childCount is 0, so the index is 0 - 1 = -1, which
                // ViewGroup.addView treats as appending at the end.
                detailsContainer.addView(inflate, detailsContainer.childCount - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "---> onDestroy: dfgdfg")

        // Cancelling and clearing the timer stops it from firing onTimeout on a destroyed
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "--->generater onPause: ")
        // The timer is kept here, unlike in onDestroy, so onResume can start it again.
        countDownTimer?.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for request 57 when write permission is still not granted.
        if (requestCode == 57 && !hasPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            // On API 23 and above, if a rationale is due, the write permission is asked for again.
            // Otherwise the settings dialog is built only when storage access is still missing.
            if (Build.VERSION.SDK_INT >= 23 && PermissionUtils.shouldShowStorageRationale(this)) {
                PermissionUtils.request(
                    this, "android.permission.WRITE_EXTERNAL_STORAGE")
            } else if (!PermissionUtils.hasStorageAccess(this)) {
                // A new Dialog is created for each such result, with buttons wired to
                // ResultActionClickListener kinds 4 and 5.
                permDialog = Dialog(this, R.style.DialogSheet)
                permDialog.setContentView(R.layout.layout_dialog_permission)

                val btnSetting = permDialog.findViewById<TextView>(R.id.btn_setting_id)!!
                permDialog.setCancelable(true)
                btnSetting.setOnClickListener(ResultActionClickListener(this, 4))
                val cross = permDialog.findViewById<View>(R.id.crosspermissionid)!!
                cross.setOnClickListener(ResultActionClickListener(this, 5))
                // Shows the dialog only while the activity is alive and not being recreated, so it
                // is never attached to a window that is going away.
                if (!permDialog.isShowing && !isFinishing && !isDestroyed && !isChangingConfigurations) {
                    permDialog.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // CountDownTimer.start() runs the countdown again from its full length, not from where
        // onPause stopped it.
        countDownTimer?.start()

    }
    /**
     * The three lazy values below run their ResultDeferredAction on first read and then keep that
     * value for the life of the activity.
     */
    val viewModel: ResultViewModel by viewModels()
    val resultModelDelegate by lazy(ResultDeferredAction(6, this))
    val deleteModeFlag by lazy(ResultDeferredAction(3, this))
    val saveModeFlag by lazy(ResultDeferredAction(2, this))
    /**
     * Filled in onCreate and handed to the adapter by refreshActionsList; both share this one
     * list.
     */
    val actionItems = ArrayList<ProductItem>()


    fun loadNativeAd() {
        try {
            val adUnit = AdConfigManager.NATIVE_AD_SCAN_RESULT
            // Only a remote ad type of exactly "native" takes the native path; any other value
            // loads the ad through LayoutUtils instead.
            val fetchRemoteAdConfig = adUnit.adConfig.fetchAdConfigFromRemote("NATIVE_AD_SCAN_RESULT").adType == "native"
            var container: FrameLayout? = null
            if (fetchRemoteAdConfig) {
                // The refresh timer is cancelled and dropped before a native ad is requested, so
                // onResume has nothing to restart afterwards.
                countDownTimer?.cancel()
                countDownTimer = null

                val manager = AdManager.instance
                val actionManager = ResultDeferredAction(4, this)
                // The container is passed only when adContainer is empty; if it already has a
                // child, showNative receives null for it.
                binding?.adContainer?.let { frameLayout ->
                    if (frameLayout.childCount == 0) {
                        container = binding?.adContainer
                    }
                }
                // Passes ResultDeferredAction kinds 4 and 5 as the two callbacks.
                AdManager.showNative(manager, this, adUnit, container, { actionManager(); Unit }, { ResultDeferredAction(5, this)() }, null, null, 0)

            } else {
                LayoutUtils.loadAdIntoLayout(this, binding?.adContainer, adUnit, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        const val REQUEST_NONE = 0

        @JvmStatic
        fun onConfirmClicked(activity: ScanResultActivity) = activity.deleteOrSaveAndExit()
    }

    /**
     * Registered in a field initializer, which runs while the activity is being constructed,
     * before it is STARTED, as registerForActivityResult requires. Results go to
     * CameraPermissionHandler kind 0.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CameraPermissionHandler(this, 0)
    )
}
