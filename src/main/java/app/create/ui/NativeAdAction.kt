/*
 * Shows a cached native ad for one of two slots in the given frame layout. The slot comes only
 * from the index: 0 picks NATIVE_AD_RESULT_CREATE, and any other value, such as 1 or -1, picks
 * NATIVE_AD_PRODUCT. Both outer branches apply the same inner choice, so the result depends on the
 * index alone.
 */
package app.create.ui

import android.widget.FrameLayout
import app.ads2.AdConfigManager
import app.ads2.AdManager

/**
 * Shows a cached native ad in [frameLayout], chosen by the "index" parameter:
 *  * - 0: NATIVE_AD_RESULT_CREATE
 *  * - other: NATIVE_AD_PRODUCT
 */
class NativeAdAction(
    private val frameLayout: FrameLayout,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        val adManager = AdManager.instance
        when (index) {
            0 -> {
                when (index) {
                    0 -> {
                        adManager.showCachedAdInLayout(AdConfigManager.NATIVE_AD_RESULT_CREATE, frameLayout)
                    }
                    else -> {
                        adManager.showCachedAdInLayout(AdConfigManager.NATIVE_AD_PRODUCT, frameLayout)
                    }
                }
            }
            else -> {
                when (index) {
                    0 -> {
                        adManager.showCachedAdInLayout(AdConfigManager.NATIVE_AD_RESULT_CREATE, frameLayout)
                    }
                    else -> {
                        adManager.showCachedAdInLayout(AdConfigManager.NATIVE_AD_PRODUCT, frameLayout)
                    }
                }
            }
        }
    }
}
