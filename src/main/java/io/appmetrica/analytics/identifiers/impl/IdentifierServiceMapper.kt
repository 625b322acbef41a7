/*
 * Maps a service binder to its interface through IdentifierServiceInterface.asInterface.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

internal object IdentifierServiceMapper : (IBinder?) -> Any?
{
    override fun invoke(binder: IBinder?): Any? =
        IdentifierServiceInterface.asInterface(binder)
}
