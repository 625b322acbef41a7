package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ads2.AdConfigManager
import app.ads.util.SortCallbacks
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.HomeBinding
import app.callbacks2.ResultViewModel
import app.create.ui.ClickListener
import app.home.callbacks.HomeIndexAction
import app.home.callbacks.HomeNavigationAction
import app.home.callbacks.HomeResultHandler
import app.ui.handlers.ActionHandler
import app.util2.cameraCallback
import app.util2.generateCallback
import app.util2.historyCallback
import app.ads2.isNetworkAvailable
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment
import app.ads.util.ConstantsHolder
import common.HistoryEvents
import history.BatchHistoryFragment
import app.scanresult.ScanResultFragment

/**
 * Main screen: the scanner, create and history pages in a pager, a tab bar (its last tab opens the
 * settings), and result_fragment_view over the pages for a scan result or the batch list.
 */
class HomeActivity : BaseActivity() {
    // The scanner's own view model: the home callbacks and the scanner share its scan values.
    val viewModel: ResultViewModel by viewModels()
    var binding: HomeBinding? = null
    var mContext: Context? = null
    var hasInitialValue = false
    var isConsentRequested = false
    var currentFragment: Fragment? = null
    var batchFragment: BatchHistoryFragment? = BatchHistoryFragment()
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    val database: ResultViewModel
        get() = resultViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        val b = HomeBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        listOf(b.navScan, b.navCreate, b.navHistory).forEachIndexed { i, tab ->
            tab.setOnClickListener { HomeIndexAction(this, i, 0).invoke() }
        }
        b.navSettings.setOnClickListener { HomeNavigationAction(this, 5).invoke() }
        b.batchView.setOnClickListener(ClickListener(this, 2, b))
        // A batch scan is handed over here; the QR-scan interstitial ends by opening the result.
        generateCallback = HomeResultHandler(this, 2)
        historyCallback = HomeNavigationAction(this, 8)
        // The empty history's shortcut: 0 opens the scanner page, 1 the create page.
        SortCallbacks.onSortSelected = { selectTab(it as Int) }
        // A code decoded by the camera goes through the interstitial to the result (action 7).
        cameraCallback = HomeNavigationAction(this, 7)
        // Back from a shown scan result returns to scanning (HomeNavigationAction's default).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.findFragmentById(R.id.result_fragment_view) is ScanResultFragment) {
                    HomeNavigationAction(this@HomeActivity, 9).invoke()
                    return
                }
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        // Connectivity is the flow HomeResultHandler 1 watches: when the network comes back, the
        // consent is asked again (and with it the ads are set up).
        val connectivity = HomeResultHandler(this, 1)
        connectivity(isNetworkAvailable())
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { runOnUiThread { connectivity(true) } }
            override fun onLost(network: Network) { runOnUiThread { connectivity(false) } }
        }
        getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(networkCallback!!)
    }

    /** The gallery picker started by the scanner (request 3230): the picked image is scanned. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == 3230 && resultCode == RESULT_OK && uri != null) {
            startActivity(Intent(this, ImageScanActivity::class.java).setData(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }

    fun selectTab(index: Int) {
        binding?.let { ActionHandler(it, 2, this).invoke(index) }
        // The pages stay resumed, so the history page reloads here when a save or delete raised the flag.
        if (index == 2 && ConstantsHolder.enabled) HistoryEvents.refreshListener?.invoke()
    }

    /** Back from Settings (or another screen): the scanner applies the scan mode that may have changed there. */
    override fun onRestart() {
        super.onRestart()
        (supportFragmentManager.findFragmentById(R.id.scanner_fragment) as? ScannerFragment)?.takeIf { it.view != null }?.configureScanMode()
    }

    fun handleNativeAd(config: AdConfigManager, container: FrameLayout) = showHideNativeAd(config, container, null)

    fun resultViewModel(): ResultViewModel = ViewModelProvider(this).get(ResultViewModel::class.java)

    fun setNavigationVisible(visible: Boolean) {
        binding?.bottomNav?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun startScanning() {
        (supportFragmentManager.findFragmentById(R.id.scanner_fragment) as? ScannerFragment)?.startCameraPreview()
    }

    fun hideCurrentFragment() {
        currentFragment?.let {
            if (!supportFragmentManager.isStateSaved) {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        currentFragment = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mContext = null
        networkCallback?.let { getSystemService(ConnectivityManager::class.java)!!.unregisterNetworkCallback(it) }
    }

    companion object {
        /** Shows the selected scan result (ResultViewModel.selectedResult) over the pages. */
        @JvmStatic
        fun openResult(activity: HomeActivity) {
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
            val fragment = ScanResultFragment()
            activity.currentFragment = fragment
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.result_fragment_view, fragment)
                .commitAllowingStateLoss()
        }
    }
}
