/*
 * Adapts a no-argument callback to the one-argument function shape used by the event wrappers, and
 * the id decides what the incoming value must be. Most ids require a Unit value and call the
 * callback if one is set. Ids 5 and 9 ignore the value, and id 22 requires a String. Ids 23 to 26
 * require a non-null value and a non-null callback, and any other id returns the callback's own
 * result. BannerLoadLambda uses ids 13, 14 and 15, so values delivered for its action, close and
 * denied events must be Unit or the cast fails.
 */
package app.ads2

import kotlin.jvm.internal.Lambda

class UnitCallbackAdapter(
    val id: Int,
    val callback: (() -> Any?)?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The unit argument is not used, and every id does the same thing: call callback if it is set,
     * and otherwise do nothing.
     */
    fun notifyUnit(unit: Unit) {
        val id3 = this.id

        when (id3) {
            0 -> {
                callback?.invoke()
            }
            1 -> {
                callback?.invoke()
            }
            2 -> {
                callback?.invoke()
            }
            3 -> {
                callback?.invoke()
            }
            4 -> {
                callback?.invoke()
            }
            5 -> {
                callback?.invoke()
            }
            6 -> {
                callback?.invoke()
            }
            7 -> {
                callback?.invoke()
            }
            8 -> {
                callback?.invoke()
            }
            9 -> {
                callback?.invoke()
            }
            10 -> {
                callback?.invoke()
            }
            11 -> {
                callback?.invoke()
            }
            12 -> {
                callback?.invoke()
            }
            13 -> {
                callback?.invoke()
            }
            14 -> {
                callback?.invoke()
            }
            15 -> {
                callback?.invoke()
            }
            16 -> {
                callback?.invoke()
            }
            17 -> {
                callback?.invoke()
            }
            18 -> {
                callback?.invoke()
            }
            19 -> {
                callback?.invoke()
            }
            20 -> {
                callback?.invoke()
            }
            else -> {
                callback?.invoke()
            }
        }

    }

    /**
     * The trigger argument is not used here; invoke only checks it for null. All branches are
     * identical and throw a NullPointerException if callback is null.
     */
    fun triggerRunnable(trigger: Any) {
        val id3 = this.id

        when (id3) {
            23 -> {
                callback!!.invoke()
            }
            24 -> {
                callback!!.invoke()
            }
            25 -> {
                callback!!.invoke()
            }
            else -> {
                callback!!.invoke()
            }
        }

    }

    /**
     * Returns Unit for ids 0 to 26, whatever the callback itself returns.
     */
    override fun invoke(value: Any?): Any? {
        val value5 = Unit
        val id3 = this.id

        when (id3) {
            0 -> {
                // A value that is not Unit, null included, makes the cast throw before the
                // callback runs.
                notifyUnit(value as Unit)
                return value5
            }
            1 -> {
                notifyUnit(value as Unit)
                return value5
            }
            2 -> {
                notifyUnit(value as Unit)
                return value5
            }
            3 -> {
                notifyUnit(value as Unit)
                return value5
            }
            4 -> {
                notifyUnit(value as Unit)
                return value5
            }
            5 -> {
                // The interstitial and rewarded loads hand over the loaded ad here; it is not needed.
                notifyUnit(Unit)
                return value5
            }
            6 -> {
                notifyUnit(value as Unit)
                return value5
            }
            7 -> {
                notifyUnit(value as Unit)
                return value5
            }
            8 -> {
                notifyUnit(value as Unit)
                return value5
            }
            9 -> {
                // The interstitial and rewarded loads hand over the loaded ad here; it is not needed.
                notifyUnit(Unit)
                return value5
            }
            10 -> {
                notifyUnit(value as Unit)
                return value5
            }
            11 -> {
                notifyUnit(value as Unit)
                return value5
            }
            12 -> {
                notifyUnit(value as Unit)
                return value5
            }
            13 -> {
                notifyUnit(value as Unit)
                return value5
            }
            14 -> {
                notifyUnit(value as Unit)
                return value5
            }
            15 -> {
                notifyUnit(value as Unit)
                return value5
            }
            16 -> {
                notifyUnit(value as Unit)
                return value5
            }
            17 -> {
                notifyUnit(value as Unit)
                return value5
            }
            18 -> {
                notifyUnit(value as Unit)
                return value5
            }
            19 -> {
                notifyUnit(value as Unit)
                return value5
            }
            20 -> {
                notifyUnit(value as Unit)
                return value5
            }
            21 -> {
                notifyUnit(value as Unit)
                return value5
            }
            22 -> {
                // The String cast only checks the type. The text itself never reaches the
                // callback.
                value as String
                callback?.invoke()
                return value5
            }
            23 -> {
                // The value is only checked for null. Ids 23 to 26 share one path in
                // triggerRunnable, with 26 going through its else branch.
                triggerRunnable(value!!)
                return value5
            }
            24 -> {
                triggerRunnable(value!!)
                return value5
            }
            25 -> {
                triggerRunnable(value!!)
                return value5
            }
            26 -> {
                triggerRunnable(value!!)
                return value5
            }
            else -> {
                // Unknown ids also require a non-null value and a non-null callback, and they hand
                // the callback's return value back to the caller.
                value!!
                return callback!!.invoke()
            }
        }

    }
}
