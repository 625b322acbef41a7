// The extension form of MiscUtilsKt.maxFloat that Kotlin callers import; it hands on to it.
@file:JvmName("FloatExtensions")
package app.ads.util

fun Float.maxFloat(other: Float): Float = MiscUtilsKt.maxFloat(this, other)
