/*
 * Turns an action index into one home-screen step when invoked as a no-argument callback. The
 * steps include resetting scan state and returning to the first page, restarting scanning, and
 * putting result display behind an interstitial for non-premium users. Others open settings, show
 * ads, or route between the create and scan-result callbacks. Several steps write shared global
 * flags and the activity's view-model LiveData. Two of them remove whatever fragment sits in
 * result_fragment_view.
 */
package app.home.callbacks

import android.content.Intent
import androidx.core.view.isVisible
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.ads2.isPremiumUser
import app.util2.createCallback
import app.util2.isPermissionsChecked
import app.util2.isPremiumUnlocked
import app.util2.onLanguageChanged
import app.util2.onPermissionResult
import app.util2.scanResultCallback
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingsActivity

class HomeNavigationAction(private val activity: HomeActivity, private val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        // Indexes 5 and 6 both open settings, and 1 and 2 run the same create path. Any index
        // outside 0..8 resets to the home page.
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

    private fun handleHistorySelected() {
        // Clears the shown result and flags before returning to page 0. scanEnabled is posted, so
        // it may land after the direct value writes that follow.
        activity.viewModel.scanResult.value = null
        ScanState.processing.set(false)
        isPremiumUnlocked = false
        isPermissionsChecked = true
        activity.viewModel.scanEnabled.postValue(true)
        activity.viewModel.homeSelected.value = true
        val viewPager = activity.binding?.viewPager
        // If binding is null the page change is skipped, but the fragment removal still runs.
        viewPager?.setCurrentItem(0)
        removeResultFragment()
    }

    private fun handleRateAppNeutral() {
        activity.viewModel.scanEnabled.postValue(true)
        activity.startScanning()
    }

    private fun handleUnlockPremiumPrimary() {
        isPremiumUnlocked = true
        onPermissionResult?.invoke()
        // Scanning is disabled first. Premium users then go straight to the result, while others
        // get the QR-scan interstitial.
        activity.viewModel.scanEnabled.postValue(false)

        if (activity.isPremiumUser()) {
            HomeActivity.openResult(activity)
        } else {
            // The FlagToggle instances either clear or set isPermissionsChecked or run
            // historyCallback, depending on which ones the ad manager invokes.
            AdManager.showAd(
                AdManager.instance,
                activity,
                AdConfigManager.INTER_AD_QR_SCAN,
                FlagToggle.clearFlagAlt,
                FlagToggle.runPendingAction,
                FlagToggle.runPendingActionAlt,
                FlagToggle.setFlagAlt,
                0,
            )
        }
    }

    private fun handleUnlockPremiumSecondary() {
        HomeActivity.openResult(activity)
    }

    private fun handleRateAppCancelled() {
        isPremiumUnlocked = false
        activity.viewModel.scanResult.value = null
        removeResultFragment()
    }

    private fun removeResultFragment() {
        if (!activity.isFinishing) {
            val manager = activity.supportFragmentManager
            val transaction = manager.beginTransaction()
            val resultFragment = manager.findFragmentById((R.id.result_fragment_view))
            // Removal happens only when result_fragment_view holds a fragment and the manager's
            // state is not saved yet.
            if (resultFragment != null && !manager.isStateSaved) {
                transaction.remove(resultFragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    private fun openSettings() {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    private fun handleCreateQRCodePrimary() {
        onLanguageChanged?.invoke()
        // onLanguageChanged runs in every case. Without a scanner binding, createCallback runs
        // instead of the result path.
        val scannerBinding = ScannerFragment.binding ?: run {
            createCallback?.invoke()
            return
        }
        // A null resultView counts as not visible, so createCallback runs.
        if (scannerBinding.resultView?.isVisible != true) {
            createCallback?.invoke()
            return
        }
        // The current fragment is hidden only when it is visible.
        activity.currentFragment?.takeIf { it.isVisible }?.let { activity.hideCurrentFragment() }
        // Reached only when the scanner's result view is showing.
        scanResultCallback?.invoke()
    }

    private fun handleCreateQRCodeSecondary() = handleCreateQRCodePrimary()

    /**
     * This is the callback that HomeResultHandler passes to AdManager.initialize. It shows the
     * interstitial, the app-open ad and the exit native ad in that order.
     */
    private fun handleRateAppCallbackPrimary() {
        AdManager.showInterstitial(AdManager.instance, activity, AdConfigManager.INTER_AD_QR_SCAN)
        // apply mutates the APP_LEVEL_OPEN_AD object itself, so the loading layout stays set on it
        // after this call.
        AdManager.showAppOpenAd(
            AdManager.instance,
            activity,
            AdConfigManager.APP_LEVEL_OPEN_AD.apply {
                adConfig.fullScreenAdLoadingLayout = R.layout.ad_loading_layout
            }
        )
        AdManager.showNative(
            AdManager.instance,
            activity,
            AdConfigManager.NATIVE_AD_EXIT,
            null, null, null, null, null, 248,
        )
    }
}
