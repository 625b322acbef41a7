// Stand-ins for AppMetrica's advertising-id service interfaces (AppMetrica isn't in the build): the
// binder-backed interface and its proxy, called members only.
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder
import android.os.IInterface

interface YandexAdvIdInterface : IInterface

class YandexAdvIdProxy(private val remote: IBinder) : YandexAdvIdInterface {
    override fun asBinder(): IBinder = remote
}

interface IdentifierServiceInterface : IInterface {
    companion object {
        private const val DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"

        /** The local interface where the binder is in this process, else a proxy on it. */
        @JvmStatic
        fun asInterface(binder: IBinder?): IdentifierServiceInterface? {
            if (binder == null) return null
            return binder.queryLocalInterface(DESCRIPTOR) as? IdentifierServiceInterface
                ?: object : IdentifierServiceInterface {
                    override fun asBinder() = binder
                }
        }
    }
}
