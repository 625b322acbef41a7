// Stand-in for OkHttp's IP-literal test under the name R8 left: a host made of hex digits and
// colons (IPv6) or of digits and dots (IPv4).
package app.internal

object SuffixRules {
    @JvmField
    val ipAddressPattern = Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")
}
