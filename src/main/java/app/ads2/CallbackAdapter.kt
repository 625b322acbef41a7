/*
 * Adapts one nullable callback to a one-argument function, and the id chooses how the incoming
 * value is cast before it is passed on. String ids go through notifyString and boolean ids through
 * notifyBoolean. Two ids accept reward objects from the Google and Yandex ad libraries, and any id
 * outside 0 to 16 treats the value as a Throwable to be copied. A value of the wrong type for its
 * id fails at the cast in invoke.
 */
package app.ads2

import com.google.android.gms.ads.rewarded.RewardItem
import com.yandex.mobile.ads.rewarded.Reward
import kotlin.jvm.internal.Lambda

class CallbackAdapter(
    val id: Int,
    val callback: ((Any?) -> Any?)?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every branch does the same thing, so the id matters only for which cast invoke applies. A
     * null callback makes this a no-op.
     */
    fun notifyString(it: String) {
        val id3 = this.id

        when (id3) {
            1 -> {
                callback?.invoke(it)
            }
            2 -> {
                callback?.invoke(it)
            }
            3 -> {
                callback?.invoke(it)
            }
            4 -> {
                callback?.invoke(it)
            }
            5 -> {
                callback?.invoke(it)
            }
            6 -> {
                callback?.invoke(it)
            }
            7 -> {
                callback?.invoke(it)
            }
            else -> {
                callback?.invoke(it)
            }
        }
    }

    /**
     * Works like notifyString: ids 9, 10, 12, 13, 14 and 16 all reach the callback with the flag
     * unchanged.
     */
    fun notifyBoolean(flag: Boolean) {
        val id3 = this.id

        when (id3) {
            9 -> {
                callback?.invoke(flag)
            }
            10 -> {
                callback?.invoke(flag)
            }
            12 -> {
                callback?.invoke(flag)
            }
            13 -> {
                callback?.invoke(flag)
            }
            14 -> {
                callback?.invoke(flag)
            }
            else -> {
                callback?.invoke(flag)
            }
        }
    }

    /**
     * Returns Unit for ids 0 to 16. Only the fallback branch returns something else, either a
     * Throwable or null.
     */
    override fun invoke(value: Any?): Any? {
        val value5 = Unit
        val id3 = this.id

        when (id3) {
                0 -> {
                    // Id 0 passes the value without a cast. Unlike the other ids, it throws a
                    // NullPointerException when callback is null.
                    callback!!.invoke(value)
                    return value5
                }
                1 -> {
                    notifyString(value as String)
                    return value5
                }
                2 -> {
                    notifyString(value as String)
                    return value5
                }
                3 -> {
                    notifyString(value as String)
                    return value5
                }
                4 -> {
                    notifyString(value as String)
                    return value5
                }
                5 -> {
                    notifyString(value as String)
                    return value5
                }
                6 -> {
                    notifyString(value as String)
                    return value5
                }
                7 -> {
                    notifyString(value as String)
                    return value5
                }
                8 -> {
                    notifyString(value as String)
                    return value5
                }
                9 -> {
                    notifyBoolean(value as Boolean)
                    return value5
                }
                10 -> {
                    notifyBoolean(value as Boolean)
                    return value5
                }
                11 -> {
                    val item = value as RewardItem
                    callback?.invoke(item)
                    return value5
                }
                12 -> {
                    notifyBoolean(value as Boolean)
                    return value5
                }
                13 -> {
                    notifyBoolean(value as Boolean)
                    return value5
                }
                14 -> {
                    notifyBoolean(value as Boolean)
                    return value5
                }
                15 -> {
                    val reward = value as Reward
                    callback?.invoke(reward)
                    return value5
                }
                16 -> {
                    notifyBoolean(value as Boolean)
                    return value5
                }
                else -> {
                    // A value that is not a Throwable fails here, outside the runCatching below.
                    val it = value as Throwable
                    // Keeps the copied exception only if it carries the original message
                    return runCatching {
                        val throwable = callback!!.invoke(it) as Throwable
                        // Example: with original message "timeout", a copy whose message is
                        // "timeout" is kept. A copy whose message is the original's toString, such
                        // as "java.io.IOException: timeout", is kept as well. A copy whose message
                        // is "wrapped" gives null. A null callback, a null or non-Throwable
                        // result, or an exception thrown by the callback also ends as null through
                        // getOrNull.
                        if (it.message != throwable.message && throwable.message != it.toString()) null else throwable
                    }.getOrNull()
                }
            }
    }
}
