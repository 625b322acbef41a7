// Stand-ins for OkHttp's certificate pinner (xg.l_2, with its chain cleaner), handshake (xg.t_2)
// and address (xg.a_2, its URL's host) under R8's names, as AdDismissTask reads them.
package xg

import java.security.cert.Certificate

class l_2(val b: ChainCleaner?)

fun interface ChainCleaner {
    fun a(hostname: String, chain: List<Certificate>): List<Certificate>
}

class t_2(private val peerCertificates: List<Certificate>) {
    fun a(): List<Certificate> = peerCertificates
}

class a_2(val i: Url) {
    class Url(val d: String)
}
