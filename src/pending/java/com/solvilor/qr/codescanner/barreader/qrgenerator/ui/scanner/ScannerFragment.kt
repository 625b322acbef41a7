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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import actions.DelayedRunnable

import app.ads2.AdConfigManager
import app.ads2.AdManager

import callbacks.BindingCallback

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.camera.CameraSourcePreview
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils.QRCoverView
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils.ViewFinderOverlay

import databinding.ScannerBinding

import events.ScanEventCallback

import f.c_2

import kotlin.math.min

import processing.QrFrameProcessor

import app.callbacks2.PermissionResultHandler
import app.callbacks2.ResultViewModel
import app.callbacks2.ScanResultHandler
import scanner.ScannerAdCallbacks
import app.callbacks2.ScannerClickListener
import app.callbacks2.ScannerFragmentAction
import app.callbacks2.ScannerTouchListener
import app.callbacks2.ShowResultAction
import app.callbacks2.ZoomSeekBarListener

import app.home.callbacks.ScanState

import app.create.ui.ScreenTimeoutTimer

import app.util2.AppUtils

import vision.CameraSource

class ScannerFragment : Fragment() {

    companion object {
        // Shared with the scanner's helper callbacks, which read the views from here.
        @JvmField
        var binding: ScannerBinding? = null
    }

    var isDataLoaded = false
    var cameraSource: CameraSource? = null
    var preview: CameraSourcePreview? = null
    lateinit var qrcoverview: QRCoverView
    lateinit var overlay: ViewFinderOverlay
    var manualSharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var sharedPreferences: SharedPreferences? = null
    var handling: ScanEventCallback? = null
    var timer: ScreenTimeoutTimer? = null

    lateinit var permDialog: Dialog
    var dialog: Dialog? = null
    var secondDialog: Dialog? = null
    var bitmap: Bitmap? = null

    var cpram = "0"
    val viewModel: ResultViewModel by activityViewModels()

    var resultItems: ArrayList<ResultModel>? = ArrayList()

    val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 0))
    val requestPermissions =
        registerForActivityResult(c_2(), PermissionResultHandler(this, 1))

    val zoomSeekBarListener = ZoomSeekBarListener(this)

    /**
     * Only runs when hosted by HomeActivity. Otherwise no ad is shown and neither ShowResultAction
     * runs.
     */
    fun showResultInterstitial(result: ResultModel) {
        (context as? HomeActivity)?.let { activity ->
            AdManager.showInterstitial(
                activity = activity,
                adsKey = AdConfigManager.INTER_AD_QR_SCAN,
                onAdShow = ScannerAdCallbacks.onAdShow,
                onShowAdComplete = ShowResultAction(this, result, 0),
                onAdClose = ShowResultAction(this, result, 1),
                onAdFailed = ScannerAdCallbacks.onAdFailed,
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled on stop and restarted in onResume. onDestroyView cancels it and
        // clears it for good.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Values other than "0" and "1" leave the label unchanged.
        when (sharedPreferences?.getString(getString(R.string.cameraPram), "0")) {
            "0" -> binding?.tvCamera?.text = "Back"
            "1" -> binding?.tvCamera?.text = "Front"
        }
        // This relies on onViewCreated having set sharedPreferences. The !! throws if it is still
        // null.
        cpram = sharedPreferences?.getString(getString(R.string.cameraPram), "0")!!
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
        val viewBinding = ScannerBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handling = ScanEventCallback()
        sharedPreferences = context?.getSharedPreferences("prefName", Context.MODE_PRIVATE)
        manualSharedPreferences =
            context?.getSharedPreferences("ManualSP", Context.MODE_PRIVATE)

        preview = view.findViewById(R.id.camera_preview)
        qrcoverview = view.findViewById(R.id.qrcoverview)
        overlay = view.findViewById(R.id.overlay)

        // If construction throws, cameraSource stays null and every camera step below becomes a
        // no-op.
        try {
            cameraSource = CameraSource(context, overlay)
        } catch (e: Exception) {
        }

        AppUtils.onPermissionResult = ScannerFragmentAction(this, 1)
        AppUtils.notesSaveCallback = ScanResultHandler(this, 0)
        AppUtils.shareCallback = ScannerFragmentAction(this, 2)

        try {
            overlay.setOnTouchListener(ScannerTouchListener(this, 0))
            binding?.clCustom?.setOnClickListener(ScannerClickListener(this, 0))
            binding?.clCamera?.setOnClickListener(ScannerClickListener(this, 1))
            binding?.clFlash?.setOnClickListener(ScannerClickListener(this, 2))
            binding?.clMode?.setOnClickListener(ScannerClickListener(this, 3))
            binding?.clGallery?.setOnClickListener(ScannerClickListener(this, 4))
        } catch (e: Exception) {
        }
        val resultHandler = ScanResultHandler(this, 1)
        viewModel.scanResult.observe(viewLifecycleOwner) { resultHandler(it) }
        (activity as? AppCompatActivity)?.let {
            AdManager.loadInterstitial(it, AdConfigManager.INTER_AD_QR_SCAN)
        }
        loadBannerAd()
    }

    /**
     * Load Ad
     */
    fun loadBannerAd() {
        // The banner is requested only while the view binding exists and the host is an
        // AppCompatActivity.
        binding?.let { binding ->
            (activity as? AppCompatActivity)?.let {
                AdManager.showBanner(
                    activity = it,
                    key = AdConfigManager.BANNER_AD_SCANNER,
                    container = binding.flMainScannerContainer,
                    onAdLoaded = BindingCallback(18, binding),
                    onAdFailed = ScannerFragmentAction(this, 0),
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera and its processor are stopped under the lock. The reference is then dropped,
        // so later calls skip all camera work through safe calls.
        if (cameraSource != null) synchronized(cameraSource!!.LOCK) {
            cameraSource?.stop()
            cameraSource?.machineLearningFrameProcessor?.stop()
        }
        cameraSource = null
        timer?.cancel()
        timer = null
    }

    fun configureScanMode() {
        // Batch mode wins when both the batch and manual flags are set. With neither flag set,
        // normal mode applies.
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
            // Manual mode hides both the cover and the finder overlay.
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
        overlay.post {
            // Uses the narrower of the visible frames. When both views are GONE, as in manual
            // mode, the full overlay width is used, so the factor becomes 1.1.
            val minSize = when {
                qrcoverview.visibility != View.GONE && overlay.visibility == View.GONE -> qrcoverview.frameBoundRect.width()
                qrcoverview.visibility == View.GONE && overlay.visibility != View.GONE -> overlay.frameBoundRect.width()
                qrcoverview.visibility != View.GONE && overlay.visibility != View.GONE -> {
                    min(qrcoverview.frameBoundRect.width(), overlay.frameBoundRect.width())
                }
                else -> overlay.width
            }
            // The zoom factor is the frame width as a share of the overlay width, plus 0.1. For
            // example, a 600 px frame in a 1080 px overlay gives 600 / 1080 + 0.1 ≈ 0.656. This
            // runs inside post so the views have been laid out first. Before layout the widths are
            // 0, and the float division would give NaN or Infinity.
            cameraSource?.setZoomedInCameraView((minSize.toFloat() / overlay.width) + 0.1f)
        }

        val currentContext = context
        val cameraPermissionGranted =
            currentContext != null && ContextCompat.checkSelfPermission(
                currentContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        // Without the camera permission, the camera is not started here. Only the request is
        // launched.
        if (!cameraPermissionGranted) {
            requestPermission.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            // isDataLoaded is cleared before isReady is set, so each load signals ready only once.
            if (isDataLoaded) {
                isDataLoaded = false
                viewModel.isReady.value = true
            }
            qrcoverview.scanAnimation = true
            startCameraPreview()
            cameraSource?.let { source ->
                val frameProcessor = QrFrameProcessor(context, viewModel)
                // The old processor is stopped and replaced while holding the same lock that
                // onDestroyView and startCameraPreview use. This keeps the swap from interleaving
                // with a camera shutdown.
                synchronized(source.LOCK) {
                    source.machineLearningFrameProcessor?.stop()
                    source.machineLearningFrameProcessor = frameProcessor
                }
            }
            binding?.let { binding ->
                view?.postDelayed(DelayedRunnable(this, 19, binding), 100L)
            }
            // The listener gets the current progress before it is reset to 0 below.
            binding?.zoomSeekbar?.let { zoomSeekBarListener.onProgressChanged(it, it.progress, false) }
        }
        binding?.zoomSeekbar?.progress = 0
        // permDialog is lateinit, and reading it before assignment throws. The isInitialized check
        // guards that.
        if (::permDialog.isInitialized && permDialog.isShowing) {
            permDialog.dismiss()
        }
    }

    fun clearResults() {
        resultItems?.clear()
        binding?.manualResult?.setImageBitmap(null)
        binding?.pbManual?.visibility = View.GONE
        binding?.manualResult?.visibility = View.GONE
        // The safe call skips the reset when ScanState.isManualScanning is null.
        ScanState.isManualScanning?.set(false)
    }

    fun startCameraPreview() {
        cameraSource?.let {
            try {
                preview?.let { camOverlay ->
                    camOverlay.source = it
                    camOverlay.startPending = true
                    camOverlay.startWhenReady()
                }
            } catch (e: Exception) {
                synchronized(it.LOCK) {
                    it.stop()
                    it.machineLearningFrameProcessor?.stop()
                }
                // After a failed start, the source is released and nulled, so no later call uses
                // it.
                cameraSource = null
            }
        }
    }

}
