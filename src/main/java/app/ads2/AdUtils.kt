/*
 * Helpers that decide whether ads should be skipped: they check a premium flag in private shared
 * preferences, network state and a switch in each config. waitForAdConfig posts a live data at
 * once if AdManager is initialised; otherwise it parks the live data in pendingAdLoads, keyed by
 * config name, until waitForLoadedAds drains the map. inflateShimmerAd fills a container with a
 * grey skeleton of a layout wrapped in a running shimmer. showLoadingDialog shows a full-screen
 * dialog and starts a ValueAnimator whose end, through AnimationState and AdDismissTask case 0,
 * runs the ad callback and clears the open-ad flag.
 */
@file:JvmName("AdUtils")
package app.ads2

import android.animation.ValueAnimator
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.firebase.analytics.FirebaseAnalytics
import com.hm.admanagerx.AdConfig

import app.ads.util.AdState

import app.ads.animation.AnimationState
import app.ads.animation.AnimatorUpdateHandler
import app.ads.animation.ViewHierarchyIterator

import app.listeners.AnimatorCallbackListener

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * An ad id can be a string resource id or a literal string. Any other type gives an empty string.
 */
fun Context.resolveString(adId: Any): String {
    return when (adId) {
        is Int -> this.getString(adId)
        is String -> adId
        else -> ""
    }
}

/**
 * The || checks short-circuit, so a premium user never triggers the network query.
 */
fun Application.shouldSkipAds(adconfig: com.hm.admanagerx.AdConfig): Boolean {
    return isPremiumUser() || !isNetworkAvailable() || !adconfig.isAdShow
}

fun bindLayoutToLifecycle(layout: FrameLayout?, lifecycleOwner: LifecycleOwner) {
    // The Ref is created before the observer and filled after it, so the observer holds a
    // reference that points to itself.
    val observer = Ref.ObjectRef<LifecycleObserver>()
    observer.element = ViewLifecycleObserver(layout, observer, lifecycleOwner)
    lifecycleOwner.lifecycle.removeObserver(observer.element)
    lifecycleOwner.lifecycle.addObserver(observer.element)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23 on, a network counts only if it uses one of the listed transports and has both
    // the internet and the validated capability. So a connected but unvalidated Wi-Fi returns
    // false. Older versions use the connected and available state of NetworkInfo.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        val hasTransport = activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        return hasTransport &&
                activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    } else {
        val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
        return activeNetwork.isConnected && activeNetwork.isAvailable
    }
}

fun Context.isPremiumUser(): Boolean {
    // If the key was never written, both flags read false.
    val sharedPreferences = getSharedPreferences("prefName", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("is_premium", false)
}

fun Application.isRussianUser(): Boolean {
    val sharedPreferences = getSharedPreferences("prefName", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("is_russian", false)
}

fun <T> LifecycleOwner.toOneShotLiveData(
    job: (T)->Any?
):MutableLiveData<T>{
    // LiveData removes the observer itself when the owner is destroyed. Until then, job runs for
    // each value set while the owner is started or resumed.
    val data = MutableLiveData<T>()
    data.observe(this){ job(it)}
    return data
}

/** Fires every pending live data that still has observers, 2.5 s apart, then clears the queue. */
suspend fun waitForLoadedAds(){

    // The delay follows only an entry that was fired. For example, three entries with two of them
    // observed give two posts and 5 s of waiting. setValue must run on the main thread, so the
    // calling coroutine has to run there.
    for ((_, value) in pendingAdLoads) {
        if(value.hasActiveObservers()) {
            value.setValue(Unit)
            delay(2500)
        }
    }
    pendingAdLoads.clear()
}

/** Live data waiting for the ad manager to initialise, keyed by ad config name. */
val pendingAdLoads = ConcurrentHashMap<String, MutableLiveData<Unit>>()

fun waitForAdConfig(
    adConfigManager: AdConfigManager,
    data: MutableLiveData<Unit>
) {
    // A later request under the same config name replaces the earlier live data, so only the
    // newest waiter for that name gets fired.
    if (AdManager.initialized) {
        data.setValue(Unit)
    } else {
        pendingAdLoads[adConfigManager.name] = data
    }
}

fun Context.logAnalyticsEvent(name:String){
    val instance = FirebaseAnalytics.getInstance(this)
    val mBundle = Bundle()
    instance.logEvent(name, mBundle)
}

/**
 * Returns the byte count that Log.e reports.
 */
fun String.logError(tag:String): Int {
    return Log.e(tag, this)
}

fun String.logDebug() {
    logError("-->")
}

fun inflateShimmerAd(application: Application, container: FrameLayout?, res: Int){
    if(container==null)
        return
    container.visibility=View.VISIBLE
    container.removeAllViews()
    // The layout is inflated without a parent, so its root layout params are dropped and it gets
    // defaults when added to the shimmer frame.
    val skeletonView = LayoutInflater.from(application).inflate(res,null,false)
    if(skeletonView!=null){
        // A root that is not a ViewGroup is not recoloured at all.
        val views: Iterator<*> =
            if (skeletonView is ViewGroup) ViewHierarchyIterator(skeletonView) else emptyList<View>().iterator()
        while (views.hasNext()){
            val child = views.next() as View
            // Of the groups, only MediaView and ConstraintLayout turn grey. Every leaf view turns
            // grey, and image views lose their drawable, which leaves a flat skeleton for the
            // shimmer.
            if(child is ViewGroup){
                if(child is MediaView){
                    child.setBackgroundColor(Color.GRAY)
                }else if(child is ConstraintLayout){
                    child.setBackgroundColor(Color.GRAY)
                }
            }else{
                child.setBackgroundColor(Color.GRAY)
                if(child is ImageView){
                    child.setImageDrawable(null)
                }
            }
        }
        val shimmerFrameLayout = ShimmerFrameLayout(application)
        shimmerFrameLayout.addView(skeletonView)
        val shimmer = Shimmer.ColorHighlightBuilder().apply {
            setBaseColor(0x888888)
            setHighlightColor(Color.WHITE)
        }.build()
        shimmerFrameLayout.setShimmer(shimmer)
        shimmerFrameLayout.startShimmer()
        // showShimmer(false) makes the shimmer visible without restarting the animation that
        // startShimmer began.
        shimmerFrameLayout.showShimmer(false)
        container.addView(shimmerFrameLayout)
    }
}

fun showLoadingDialog(
    adconfig: com.hm.admanagerx.AdConfig,
    isAdReady: Boolean,
    baseActivity: AppCompatActivity,
    layout: Int,
    adLoaderCallback: () -> Any?,
    errorData: ErrorCallback,
): Dialog? {

    // Any one of these conditions skips the dialog: the callback runs at once and null tells the
    // caller that no dialog exists.
    if(adconfig.isShowLoadingBeforeAd.not() || !isAdReady || baseActivity.isFinishing || baseActivity.isDestroyed) {
        adLoaderCallback()
        return null
    }
    val dialogRef = Ref.ObjectRef<Dialog>()
    val loadingDialog = Dialog(baseActivity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    loadingDialog.apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setContentView(layout)
        setOnShowListener(DialogShowListener(errorData))
        setOnDismissListener(DialogDismissListener(0, errorData))
        show()
    }
    dialogRef.element = loadingDialog

    val animationRef = Ref.ObjectRef<AnimationState>()
    // The flag stays true while the dialog counts down. AdDismissTask case 0 sets it back to
    // false.
    AdState.setShownOpenAd(baseActivity,true)
    val viewLifecycleObserver = ViewLifecycleObserver(animationRef,baseActivity,dialogRef)
    baseActivity.lifecycle.removeObserver(viewLifecycleObserver)
    val timeLeft: Long = adconfig.beforeAdLoadingTimeInMs
    // Runs the ad callback once the loading countdown ends
    val dismissTask = AdDismissTask(adLoaderCallback, baseActivity, viewLifecycleObserver, 0)
    val animationState = AnimationState()
    animationState.transition = null
    animationState.listener = dismissTask
    // The animation runs from 0 to the configured ms over the same time, so its value equals the
    // elapsed milliseconds. For example, 1500 runs from 0 to 1500 over 1.5 s. A value above
    // Int.MAX_VALUE wraps in toInt.
    val animator = ValueAnimator.ofInt(0,timeLeft.toInt()).apply {
            duration = timeLeft
            addUpdateListener(AnimatorUpdateHandler(0, animationState))
            addListener(AnimatorCallbackListener(8, animationState))
        }
    // The state gets its animator before start, and is put in animationRef before the observer is
    // registered, so the observer only ever sees a filled reference.
    animationState.animator = animator
    animator.start()
    animationRef.element = animationState
    baseActivity.lifecycle.addObserver(viewLifecycleObserver)
    return dialogRef.element
}
