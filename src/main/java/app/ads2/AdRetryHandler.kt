/*
 * Serves as the click callback for native ads. It runs onComplete, then, if adConfig.isAdLoadAgain
 * is set, calls loadAd again on the holder in adRef. That call reuses the manager and callbacks
 * the holder already stores and passes true as the final flag. caseIndex 0 treats the holder as a
 * NativeAdHolder and any other value as a NativeAdWrapper.
 */
package app.ads2

import app.ads.loader.NativeAdWrapper
import com.hm.admanagerx.AdConfig
import kotlin.jvm.internal.Ref

class AdRetryHandler(
    private val onComplete: (() -> Unit)?,
    private val adConfig: AdConfig,
    private val adRef: Ref.ObjectRef<Any>,
    private val caseIndex: Int
) : (Unit) -> Unit {

    override fun invoke(p0: Unit) {
        retryLoad(p0)
    }

    fun retryLoad(v: Unit) {
        when (caseIndex) {
            0 -> {
                onComplete?.invoke()
                if (adConfig.isAdLoadAgain) {
                    val holder = adRef.element as NativeAdHolder
                    val manager = holder.adConfigManager
                    holder.loadAd(manager, holder.onLoaded, holder.onFailed, holder.onImpression, holder.onClicked, holder.onSkipped, true)
                }
            }
            else -> {
                onComplete?.invoke()
                if (adConfig.isAdLoadAgain) {
                    val holder = adRef.element as NativeAdWrapper
                    val manager = holder.adConfigManager
                    holder.loadAd(manager, holder.onLoaded, holder.onFailed, holder.onImpression, holder.onClicked, holder.onSkipped, true)
                }
            }
        }
    }
}
