/*
 * Verifies TLS hostnames against the subject alternative names of the peer's leaf certificate.
 * verify rejects the host unless its length equals its CodePoints.count, then passes the first
 * peer certificate to matchesHostname. Hosts that match SuffixRules.ipAddressPattern are checked
 * against IP entries, and all other hosts against DNS entries, which may be exact names or carry
 * one leading wildcard label.
 */
package app.tls

import app.ads.util.CodePoints
import app.internal.SuffixRules
import app.net.MainDispatcher
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object HostnameMatcher : HostnameVerifier {

    override fun verify(host: String, session: SSLSession): Boolean {
        return host.length == CodePoints.count(host).toInt() && try {
            matchesHostname(host, session.peerCertificates[0] as X509Certificate)
        } catch (_: SSLException) {
            false
        }
    }

    fun matchesHostname(host: String, cert: X509Certificate): Boolean {
        return if (SuffixRules.ipAddressPattern.matches(host)) {
            val normalized = MainDispatcher.normalizeHost(host)
            // The host and each IP entry both pass through MainDispatcher.normalizeHost before the
            // comparison.
            subjectAltNames(cert, SAN_IP).any { normalized == MainDispatcher.normalizeHost(it) }
        } else {
            val normalized = if (host.length == CodePoints.count(host).toInt()) host.lowercase(Locale.US) else host
            subjectAltNames(cert, SAN_DNS).any { matchesDnsPattern(normalized, it) }
        }
    }

    private fun matchesDnsPattern(input: String, pattern: String?): Boolean {
        if (input.isEmpty() || input.startsWith(".") || input.endsWith("..") || pattern.isNullOrEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false
        }

        // A trailing dot is added to both sides, so "a.com" and "a.com." compare as equal.
        var expanded = if (input.endsWith(".")) input else "$input."
        var normalizedPattern = if (pattern.endsWith(".")) pattern else "$pattern."
        if (normalizedPattern.length == CodePoints.count(normalizedPattern).toInt()) {
            normalizedPattern = normalizedPattern.lowercase(Locale.US)
        }

        if (!normalizedPattern.contains("*")) {
            return expanded == normalizedPattern
        }
        if (!normalizedPattern.startsWith("*.") || normalizedPattern.indexOf('*', 1) != -1 || expanded.length < normalizedPattern.length || "*." == normalizedPattern) {
            return false
        }

        val suffix = normalizedPattern.substring(1)
        if (!expanded.endsWith(suffix)) {
            return false
        }

        // The wildcard may only stand for the leftmost label.
        val hostLabelEnd = expanded.length - suffix.length
        // For host "a.b.com" and pattern "*.b.com", the suffix ".b.com." leaves "a" before it,
        // with no dot, so it matches; "x.a.b.com" leaves "x.a", which contains a dot, so it fails.
        if (hostLabelEnd > 0 && expanded.lastIndexOf('.', hostLabelEnd - 1) != -1) {
            return false
        }
        return true
    }

    fun subjectAltNames(cert: X509Certificate, type: Int): List<String> {
        return try {
            // Each entry is a list holding the GeneralName type and then its value. A missing
            // extension or a parse failure gives an empty list, so the match fails.
            val subjectAltNames = cert.subjectAlternativeNames ?: return emptyList()
            val result = mutableListOf<String>()
            subjectAltNames.forEach { san ->
                if (san != null && san.size >= 2 && san[0] == type) {
                    (san[1] as String?)?.let(result::add)
                }
            }
            result
        } catch (_: CertificateParsingException) {
            emptyList()
        }
    }

    /**
     * These are the X.509 GeneralName tags for dNSName and iPAddress.
     */
    private const val SAN_DNS = 2
    private const val SAN_IP = 7
}
