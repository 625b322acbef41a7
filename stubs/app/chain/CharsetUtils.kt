// Stand-in name for Volley's HttpHeaderParser.parseCharset (com.android.volley, served), under the
// five names the lookup parsers call it by: the charset a response's headers name, else ISO-8859-1.
package app.chain

import com.android.volley.toolbox.HttpHeaderParser

object CharsetUtils {
    @JvmStatic
    fun normalize(headers: Map<String, String>?): String = HttpHeaderParser.parseCharset(headers)

    @JvmStatic
    fun normalizeCharsetName(headers: Map<String, String>?): String = HttpHeaderParser.parseCharset(headers)

    @JvmStatic
    fun normalizeName(headers: Map<String, String>?): String = HttpHeaderParser.parseCharset(headers)

    @JvmStatic
    fun toCharsetName(headers: Map<String, String>?): String = HttpHeaderParser.parseCharset(headers)

    @JvmStatic
    fun normalizeCharset(headers: Map<String, String>?): String = HttpHeaderParser.parseCharset(headers)
}
