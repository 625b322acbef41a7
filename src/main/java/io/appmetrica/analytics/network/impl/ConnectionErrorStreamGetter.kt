/*
 * Defers reading the connection's error stream until invoked and returns whatever getErrorStream
 * gives, which may be null.
 */
package io.appmetrica.analytics.network.impl

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

internal class ConnectionErrorStreamGetter(private val connection: HttpsURLConnection) : () -> InputStream? {

    override fun invoke(): InputStream? {
        return connection.errorStream
    }
}
