package app.home.callbacks

import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.a_2
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.ads2.AdUtils
import app.util2.AppUtils
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingsActivity

/**
 * Indices 5 and 6 both open settings, and 2 behaves like 1. Any index outside 0..8 falls through
 * to handleHistorySelected.
 */
class HomeNavigationAction(private val activity: HomeActivity, private val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> handleRateAppCallbackPrimary()
            1 -> handleCreateQRCodePrimary()
            2 -> handleCreateQRCodeSecondary()
            3 -> handleRateAppNeutral()
            4 -> handleRateAppCancelled()
            5 -> openSettings()
            6 -> openSettings()
            7 -> handleUnlockPremiumPrimary()
            8 -> handleUnlockPremiumSecondary()
            else -> handleHistorySelected()
        }
    }

    /**
     * Clears the scan result and premium flag, re-enables scanning and returns the pager to page 0
     * before the result fragment is removed.
     */
    private fun handleHistorySelected() {
        activity.viewModel.scanResult.i(null)
        HomeState.languageDialogAction.set(false)
        HomeState.isPremiumUnlocked = false
        HomeState.isPermissionsChecked = true
        activity.viewModel.scanningEnabled.j(true)
        activity.viewModel.homeSelected.i(true)
        val viewPager = activity.binding?.viewPager
        viewPager?.setCurrentItem(0)
        removeResultFragment()
    }

    private fun handleRateAppNeutral() {
        activity.viewModel.scanningEnabled.j(true)
        activity.startScanning()
    }

    private fun handleUnlockPremiumPrimary() {
        HomeState.isPremiumUnlocked = true
        AppUtils.onPermissionResult?.invoke()
        activity.viewModel.scanningEnabled.j(false)

        // Premium users go straight to the result screen. Other users get the scan interstitial,
        // with FlagToggle instances as its callbacks.
        if (AdUtils.isPremiumUser(activity)) {
            HomeActivity.openResult(activity)
        } else {
            AdManager.showAd(
                activity,
                AdConfigManager.INTER_AD_QR_SCAN,
                FlagToggle.clearFlagAlt,
                FlagToggle.runPendingAction,
                FlagToggle.runPendingActionAlt,
                FlagToggle.setFlagAlt,
            )
        }
    }

    private fun handleUnlockPremiumSecondary() {
        HomeActivity.openResult(activity)
    }

    private fun handleRateAppCancelled() {
        HomeState.isPremiumUnlocked = false
        activity.viewModel.scanResult.i(null)
        removeResultFragment()
    }

    private fun removeResultFragment() {
        // No fragment transaction is attempted once the activity is finishing.
        if (!activity.isFinishing) {
            val manager = activity.supportFragmentManager
            val transaction = a_2(manager)
            val resultFragment = manager.findFragmentById((R.id.result_fragment_view))
            // Removal happens only when result_fragment_view holds a fragment and manager.G is
            // false.
            if (resultFragment != null && !manager.G) {
                transaction.h(resultFragment)
                transaction.e(true)
            }
        }
    }

    private fun openSettings() {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    private fun handleCreateQRCodePrimary() {
        // This runs on every path, before the scanner binding is checked.
        AppUtils.onLanguageChanged?.invoke()
        // A missing scanner binding or a hidden result view runs createCallback instead, and
        // scanResultCallback is then never invoked.
        val scannerBinding = ScannerFragment.binding ?: run {
            AppUtils.createCallback?.invoke()
            return
        }
        if (scannerBinding.resultView?.isVisible != true) {
            AppUtils.createCallback?.invoke()
            return
        }
        // The current fragment is hidden only when its s() returns true.
        activity.currentFragment?.takeIf { it.s() }?.let { activity.hideCurrentFragment() }
        AppUtils.scanResultCallback?.invoke()
    }

    private fun handleCreateQRCodeSecondary() = handleCreateQRCodePrimary()

    private fun handleRateAppCallbackPrimary() {
        AdManager.showInterstitial(activity, AdConfigManager.INTER_AD_QR_SCAN)
        AdManager.showAppOpenAd(
            activity,
            AdConfigManager.APP_LEVEL_OPEN_AD.apply {
                // apply changes the shared APP_LEVEL_OPEN_AD config in place, so the loading
                // layout is set before every app-open request.
                config.setFullScreenAdLoadingLayout(R.layout.ad_loading_layout)
            }
        )
        AdManager.showNative(
            activity,
            AdConfigManager.NATIVE_AD_EXIT,
        )
    }
}
