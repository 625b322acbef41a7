// Stand-in for Yandex Mobile Ads common types (not served here): initialisation completes at once;
// requests never fill.
@file:JvmName("YandexCommon")
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Posts [block] on the main thread, as the SDK delivers its callbacks. */
fun deliver(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

fun noFill() = AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available.")

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        deliver { listener.onInitializationCompleted() }
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }

    override fun toString() = "AdRequestError (code: $code, description: $description)"
}

class AdError(val description: String)

interface ImpressionData {
    val rawData: String
}
