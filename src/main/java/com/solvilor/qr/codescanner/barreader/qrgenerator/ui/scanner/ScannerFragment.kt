/*
 * Runs a camera code scanner inside a Fragment: the inflated ScannerBinding is kept in a companion
 * field, where helper callbacks read the views, and those numbered helper objects receive the
 * fragment's clicks, touches, permission results and ad steps. onCreateView must run before
 * onViewCreated, which loads the "prefName" preferences, builds the CameraSource on the overlay,
 * registers listeners and shows ads. configureScanMode picks the batch, manual or normal layout
 * from preferences, computes a zoom from the finder frame, and, once camera permission is granted,
 * starts the preview and installs a QrFrameProcessor. That processor reports to the
 * activity-scoped ResultViewModel, whose scanResult is observed in onViewCreated. Starting,
 * swapping and stopping the camera or processor all happen under the source's LOCK, and
 * onDestroyView stops both and drops the source.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import app.tasks.DelayedRunnable

import app.ads2.AdConfigManager
import app.ads2.AdManager

import callbacks.BindingCallback

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.camera.CameraSourcePreview
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils.QRCoverView
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils.ViewFinderOverlay

import app.binding.ScannerBinding

import app.scan.ScanEventCallback

import kotlin.math.min

import app.scan.QrFrameProcessor

import app.callbacks2.PermissionResultHandler
import app.callbacks2.ResultViewModel
import app.callbacks2.ScanResultHandler
import app.callbacks2.ScannerActionRunnable
import scanner.ScannerAdCallbacks
import app.callbacks2.ScannerClickListener
import app.callbacks2.ScannerFragmentAction
import app.callbacks2.ScannerTouchListener
import app.callbacks2.SeekBarStepListener
import app.callbacks2.ShowResultAction
import app.callbacks2.ZoomSeekBarListener

import app.home.callbacks.ScanState

import app.create.ui.ScreenTimeoutTimer

import app.util2.notesSaveCallback
import app.util2.onPermissionResult
import app.util2.shareCallback

import app.camera.CameraSource
import barcode.BarcodeResult

/**
 * Most work is delegated to helper classes built with this fragment and an index; the index
 * chooses their behaviour, so the same class with another index does something different.
 */
class ScannerFragment : Fragment() {

    /**
     * onDestroyView clears this only when its root is still this fragment's view, so a newer
     * instance's binding is not wiped.
     */
    companion object {
        // Shared with the scanner's helper callbacks, which read the views from here.
        @JvmField
        var binding: ScannerBinding? = null
    }

    /**
     * One-shot flag: when configureScanMode finds camera permission granted while this is true, it
     * resets it to false and sets viewModel.isReady to true.
     */
    var isDataLoaded = false
    @JvmField
    var cameraSource: CameraSource? = null
    @JvmField
    var preview: CameraSourcePreview? = null
    /**
     * Set in onViewCreated; configureScanMode and its posted zoom step throw if they run before
     * that.
     */
    lateinit var qrcoverview: QRCoverView
    lateinit var overlay: ViewFinderOverlay
    var manualSharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    @JvmField
    var prefs: SharedPreferences? = null
    @JvmField
    var handling: ScanEventCallback? = null
    var timer: ScreenTimeoutTimer? = null

    lateinit var permDialog: Dialog
    lateinit var customScanDialog: Dialog
    lateinit var manualDialog: Dialog
    @JvmField
    var bitmap: Bitmap? = null

    /**
     * Copied from preferences in onResume; "0" when nothing is stored.
     */
    @JvmField
    var cpram = "0"
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * passed to each new QrFrameProcessor.
     */
    val viewModel: ResultViewModel by activityViewModels()

    @JvmField
    var barcodes: ArrayList<BarcodeResult?>? = ArrayList()

    /**
     * Registered as a property initializer, so it is registered while the fragment is being
     * constructed, before it is created; results go to PermissionResultHandler with index 0.
     */
    val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 0))
    /**
     * Uses the StartActivityForResult contract despite the name; its result goes to
     * PermissionResultHandler with index 1.
     */
    val requestPermissions =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this, 1))

    /**
     * Kept as a field so configureScanMode can call onProgressChanged on it directly and reapply
     * the current zoom.
     */
    val zoomSeekBarListener = ZoomSeekBarListener(this)

    /**
     * Only runs when hosted by HomeActivity. Otherwise no ad is shown and ShowResultAction does not
     * run. The result opens from the ad's next step alone (offline the close step runs too), so it
     * opens once.
     */
    fun showResultInterstitial(result: ResultModel) {
        (context as? HomeActivity)?.let { activity ->
            AdManager.showAd(
                AdManager.instance,
                activity,
                AdConfigManager.INTER_AD_QR_SCAN,
                ScannerAdCallbacks.onAdFailed,
                ScannerAdCallbacks.onAdShow,
                ShowResultAction(this, result, 0),
                null,
                0,
            )
        }
    }

    /**
     * Pairs with the start in onResume; both calls do nothing while timer is null.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Only "0" and "1" change the label; any other stored value leaves the previous text.
        when (prefs?.getString(getString(R.string.cameraPram), "0")) {
            "0" -> binding?.tvCamera?.text = "Back"
            "1" -> binding?.tvCamera?.text = "Front"
        }
        // This relies on onViewCreated having set prefs. The !! throws if it is still
        // null.
        cpram = prefs?.getString(getString(R.string.cameraPram), "0")!!
        timer?.start()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be stored before onViewCreated, which reads its views through the
        // companion field.
        val viewBinding = ScannerBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new instance each time a view is created.
        handling = ScanEventCallback()
        prefs = context?.getSharedPreferences("prefName", Context.MODE_PRIVATE)
        manualSharedPreferences =
            context?.getSharedPreferences("ManualSP", Context.MODE_PRIVATE)

        preview = view.findViewById(R.id.camera_preview)
        // The non-null assertions make a missing view fail here rather than later on first use.
        qrcoverview = view.findViewById(R.id.qrcoverview)!!
        overlay = view.findViewById(R.id.overlay)!!

        // A failing constructor is swallowed, leaving cameraSource null, so camera steps later in
        // the fragment are skipped.
        try {
            cameraSource = CameraSource(context, overlay)
        } catch (e: Exception) {
        }

        // These top-level callbacks are overwritten on every view creation, so they point at the
        // most recently created fragment.
        onPermissionResult = ScannerFragmentAction(this, 1)
        notesSaveCallback = ScanResultHandler(this, 0)
        shareCallback = ScannerFragmentAction(this, 2)

        // All registrations share one try, so an exception in any call skips the ones after it.
        try {
            overlay.setOnTouchListener(ScannerTouchListener(this, 0))
            binding?.clCustom?.setOnClickListener(ScannerClickListener(this, 0))
            binding?.clCamera?.setOnClickListener(ScannerClickListener(this, 1))
            binding?.clFlash?.setOnClickListener(ScannerClickListener(this, 2))
            binding?.clMode?.setOnClickListener(ScannerClickListener(this, 3))
            binding?.clGallery?.setOnClickListener(ScannerClickListener(this, 4))
            binding?.zoomSeekbar?.setOnSeekBarChangeListener(zoomSeekBarListener)
            binding?.let {
                // Index 0 on zoomOut and 1 on zoomIn select the step each button applies to the
                // seek bar.
                it.zoomOut.setOnClickListener(SeekBarStepListener(it.zoomSeekbar, 0))
                it.zoomIn.setOnClickListener(SeekBarStepListener(it.zoomSeekbar, 1))
            }
            // A tap on a code drawn in the manual-mode picture picks it.
            binding?.resultImage?.setOnTouchListener(ScannerTouchListener(this, 1))
        } catch (e: Exception) {
        }
        val resultHandler = ScanResultHandler(this, 1)
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view adds its own.
        viewModel.scanResult.observe(viewLifecycleOwner) { resultHandler(it) }
        (activity as? AppCompatActivity)?.let {
            // An interstitial is requested each time the view is created, and only when the host
            // is an AppCompatActivity.
            AdManager.showInterstitial(AdManager.instance, it, AdConfigManager.INTER_AD_QR_SCAN)
        }
        // Despite the name, this call only loads the scanner banner.
        restartScanner()
    }

    /**
     * Load Ad
     */
    fun restartScanner() {
        // Nothing is loaded without a binding or when the host is not an AppCompatActivity; the
        // banner goes into flMainScannerContainer.
        binding?.let { binding ->
            (activity as? AppCompatActivity)?.let {
                AdManager.showBanner(
                    AdManager.instance,
                    it,
                    AdConfigManager.BANNER_AD_SCANNER,
                    binding.flMainScannerContainer,
                    BindingCallback(18, binding),
                    ScannerFragmentAction(this, 0),
                    0,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping under LOCK keeps this from interleaving with the processor swap in
        // configureScanMode or the cleanup in startCameraPreview.
        if (cameraSource != null) synchronized(cameraSource!!.LOCK) {
            cameraSource?.stop()
            cameraSource?.machineLearningFrameProcessor?.stop()
        }
        cameraSource = null
        timer?.cancel()
        timer = null
        // view is still available here, so the comparison can tell whether the companion binding
        // belongs to this fragment.
        if (binding?.root === view) binding = null
    }

    /**
     * The batch flag wins over the manual flag; with both false the normal layout is used.
     */
    fun configureScanMode() {
        if (requireContext().getSharedPreferences("prefName", Context.MODE_PRIVATE)
                .getBoolean(requireContext().getString(R.string.pref_batch_scanning_key), false)
        ) {
            qrcoverview.visibility = View.VISIBLE
            overlay.visibility = View.VISIBLE
            qrcoverview.setDraw(true)
            overlay.setDraw(true)
            binding?.tvMode?.text = getString(R.string.batch_scanning)
            binding?.tvModeName?.text = getString(R.string.batch)
            binding?.icMode?.setImageResource(R.drawable.ic_batch_mode_01)
        } else if (requireContext().getSharedPreferences("prefName", Context.MODE_PRIVATE).getBoolean(
                requireContext().getString(R.string.pref_manual_scanning_key), false
            )
        ) {
            // Manual mode hides both drawn frames, so the zoom step below falls into its last
            // case.
            qrcoverview.visibility = View.GONE
            overlay.visibility = View.GONE
            qrcoverview.setDraw(true)
            overlay.setDraw(true)
            binding?.tvModeName?.text = getString(R.string.manual)
            binding?.tvMode?.text = getString(R.string.manual_scanning)
            binding?.icMode?.setImageResource(R.drawable.ic_manual_01)
        } else {
            qrcoverview.visibility = View.VISIBLE
            overlay.visibility = View.VISIBLE
            qrcoverview.setDraw(true)
            overlay.setDraw(true)
            binding?.tvModeName?.text = getString(R.string.normal)
            binding?.tvMode?.text = getString(R.string.normal_scanning)
            binding?.icMode?.setImageResource(R.drawable.ic_single_mode_01)
        }
        // Lays out the finder frame first, so the zoom below can read it.
        overlay.post(ScannerActionRunnable(this, 0))
        // Posted after ScannerActionRunnable on the same view, so it runs after the frame layout.
        // With overlay width 1080 and the narrower frame 720, the zoom is 720/1080 + 0.1 ≈ 0.767;
        // with both views hidden it divides overlay.width by itself, giving 1.1 when that width is
        // non-zero.
        overlay.post {
            val minSize = when {
                qrcoverview.visibility != View.GONE && overlay.visibility == View.GONE -> qrcoverview.viewFinderRect.width()
                qrcoverview.visibility == View.GONE && overlay.visibility != View.GONE -> overlayFrameWidth()
                qrcoverview.visibility != View.GONE && overlay.visibility != View.GONE -> {
                    min(qrcoverview.viewFinderRect.width(), overlayFrameWidth())
                }
                else -> overlay.width
            }
            cameraSource?.setZoomedInCameraView((minSize.toFloat() / overlay.width) + 0.1f)
        }

        // A null context counts as not granted, so permission is requested and the camera is not
        // started.
        val currentContext = context
        val cameraPermissionGranted =
            currentContext != null && ContextCompat.checkSelfPermission(
                currentContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        if (!cameraPermissionGranted) {
            requestPermission.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            if (isDataLoaded) {
                isDataLoaded = false
                viewModel.isReady.value = true
            }
            qrcoverview.scanAnimating = true
            startCameraPreview()
            // A new processor on every call; the old one is stopped and replaced under LOCK so the
            // swap does not overlap onDestroyView's stop.
            cameraSource?.let { source ->
                val frameProcessor = QrFrameProcessor(context, viewModel)
                synchronized(source.LOCK) {
                    source.machineLearningFrameProcessor?.stop()
                    source.machineLearningFrameProcessor = frameProcessor
                }
            }
            binding?.let { binding ->
                view?.postDelayed(DelayedRunnable(this, 19, binding), 100L)
            }
            // Applies the current progress to the camera; the reset to 0 below calls the listener
            // again only if the progress actually changes.
            binding?.zoomSeekbar?.let { zoomSeekBarListener.onProgressChanged(it, it.progress, false) }
        }
        binding?.zoomSeekbar?.progress = 0
        // permDialog is lateinit and may never have been built, so it is checked before
        // dismissing.
        if (::permDialog.isInitialized && permDialog.isShowing) {
            permDialog.dismiss()
        }
    }

    /**
     * Clears the previous result's barcodes and image and hides the progress and result views.
     */
    fun resumeScanning() {
        barcodes?.clear()
        binding?.resultImage?.setImageBitmap(null)
        binding?.progressLayout?.visibility = View.GONE
        binding?.resultImage?.visibility = View.GONE
        // Frees the scanner for the next frame's result.
        ScanState.processing.set(false)
    }

    /**
     * Gives callers outside the fragment the activity-scoped model.
     */
    fun scannerViewModel(): ResultViewModel = viewModel

    /** The scan of the captured frame failed: say so and scan again. */
    fun showScanError() {
        // With no context the toast is skipped, but scanning still resumes.
        context?.let { Toast.makeText(it, R.string.no_barcode_found, Toast.LENGTH_SHORT).show() }
        resumeScanning()
    }

    // The finder frame's width; the whole overlay until the frame has been laid out.
    private fun overlayFrameWidth(): Float = overlay.scanningRect?.width() ?: overlay.width.toFloat()

    /**
     * Hands the source to the preview view and marks a start as pending; startIfReady decides
     * whether it starts now. If that throws, the source and its processor are stopped under LOCK
     * and the source is dropped, so later camera calls do nothing until a new view creates another
     * source.
     */
    fun startCameraPreview() {
        cameraSource?.let {
            try {
                preview?.let { camOverlay ->
                    camOverlay.source = it
                    camOverlay.startPending = true
                    camOverlay.startIfReady()
                }
            } catch (e: Exception) {
                synchronized(it.LOCK) {
                    it.stop()
                    it.machineLearningFrameProcessor?.stop()
                }
                cameraSource = null
            }
        }
    }

}
