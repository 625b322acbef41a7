/*
 * Shows a loaded ad in its container when the loaded live data fires and ignores the value it
 * receives. caseIndex chooses the holder type read from adRef: 0 BannerAdsLoader, 1
 * NativeAdHolder, 2 BannerLoader, anything else NativeAdWrapper. The banner cases show the ad
 * before calling onComplete, and case 2 shows nothing without a container. The native cases call
 * onComplete first.
 */
package app.ads2

import android.widget.FrameLayout
import app.ads.loader.BannerLoader
import app.ads.loader.NativeAdWrapper
import kotlin.jvm.internal.Ref

class NativeAdHandler private constructor(
    private val caseIndex: Int,
    private val container: FrameLayout?,
    private val onComplete: (() -> Unit)?,
    private val adRef: Ref.ObjectRef<Any>
) : (Any?) -> Unit {

    /**
     * The constructors differ only in parameter order: container-first sets caseIndex 2,
     * adRef-first sets 0, and onComplete-first takes caseIndex as given.
     */
    constructor(container: FrameLayout?, onComplete: (() -> Unit)?, adRef: Ref.ObjectRef<Any>) :
        this(2, container, onComplete, adRef)

    constructor(adRef: Ref.ObjectRef<Any>, container: FrameLayout?, onComplete: (() -> Unit)?) :
        this(0, container, onComplete, adRef)

    constructor(onComplete: (() -> Unit)?, adRef: Ref.ObjectRef<Any>, container: FrameLayout?, caseIndex: Int) :
        this(caseIndex, container, onComplete, adRef)

    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                BannerAdsLoader.showAd(adRef.element as BannerAdsLoader, container)
                onComplete?.invoke()
            }
            1 -> {
                onComplete?.invoke()
                (adRef.element as NativeAdHolder).showAd(container)
            }
            2 -> {
                container?.let {
                    (adRef.element as BannerLoader).showAd(it)
                }
                onComplete?.invoke()
            }
            else -> {
                onComplete?.invoke()
                (adRef.element as NativeAdWrapper).showAd(container)
            }
        }
    }
}
