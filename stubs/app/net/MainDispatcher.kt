// Stand-in for OkHttp's host canonicalisation under the name R8 left: an IP literal becomes its
// numeric address text (brackets dropped), any other host its lower case.
package app.net

import java.net.InetAddress
import java.util.Locale

object MainDispatcher {
    @JvmStatic
    fun normalizeHost(host: String): String? {
        val bare = host.removePrefix("[").removeSuffix("]")
        if (bare.isEmpty()) return null
        if (bare.any { it == ':' } || bare.all { it.isDigit() || it == '.' }) {
            return runCatching { InetAddress.getByName(bare).hostAddress }.getOrNull()
        }
        return bare.lowercase(Locale.US)
    }
}
