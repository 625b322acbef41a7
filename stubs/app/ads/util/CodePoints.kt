// Stand-in for okio's Utf8.size under the name R8 left: the number of bytes a string takes in UTF-8.
package app.ads.util

object CodePoints {
    @JvmStatic
    fun count(text: String): Long = text.toByteArray(Charsets.UTF_8).size.toLong()
}
