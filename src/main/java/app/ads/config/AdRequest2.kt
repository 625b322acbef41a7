package app.ads.config

/** Yandex banner size mode held in AdConfig.bannerAdSize: STICKY, else an inline banner. */
enum class AdRequest2 { STICKY, INLINE }
