/*
 * Turns a service binder into an advertising-ID interface. A same-process implementation is
 * returned directly, any other binder is wrapped in a proxy, and a null binder stays null.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

object AdvIdBinderConverter : (IBinder?) -> YandexAdvIdInterface? {

    override fun invoke(binder: IBinder?): YandexAdvIdInterface? {
        return if (binder == null) {
            null
        } else {
            binder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface") as? YandexAdvIdInterface
                ?: YandexAdvIdProxy(binder)
        }
    }
}
