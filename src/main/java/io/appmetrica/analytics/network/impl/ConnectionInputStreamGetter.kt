/*
 * Defers reading the connection's response stream until invoked. Any IOException from
 * getInputStream propagates to the caller.
 */
package io.appmetrica.analytics.network.impl

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

internal class ConnectionInputStreamGetter(private val connection: HttpsURLConnection) : () -> InputStream? {

    override fun invoke(): InputStream? {
        return connection.inputStream
    }
}
