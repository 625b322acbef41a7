package app.ads.util

/** Remote ad switches the screens read; the interstitial on leaving a created code is off unless remote config turns it on. */
object AdSettings {
    @JvmField
    var enableInterstitialNewX = false
}
