/*
 * Wraps a plain function as a LiveData Observer that forwards each new value to it. The kind field
 * is stored, but no branch behaves differently because of it. equals and hashCode depend only on
 * the wrapped function, through the FunctionAdapter contract. As a result, two wrappers around the
 * same function compare equal whatever their kind.
 */
package app.ads2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(
    val kind: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {




    /**
     * Values arrive unchanged, null included, and any cast is left to the callback.
     */
    override fun onChanged(value: Any?) {
        val kind = this.kind
        val callback = this.callback

        when (kind) {
                0 -> {
                    callback.invoke(value)
                }

                1 -> {
                    callback.invoke(value)
                }

                2 -> {
                    callback.invoke(value)
                }

                3 -> {
                    callback.invoke(value)
                }

                4 -> {
                    callback.invoke(value)
                }

                else -> {
                    callback.invoke(value)
                }
            }

    }

    /**
     * Returns true for any Observer that is also a FunctionAdapter whose delegate equals this
     * callback. A new wrapper around the same function therefore matches a registered one wherever
     * observers are compared with equals.
     */
    override fun equals(other: Any?): Boolean {
        val any = callback
        val id3 = kind

        when (id3) {
                0 -> {
                    return other is Observer<*> && other is FunctionAdapter && any == other.getFunctionDelegate()
                }

                1 -> {
                    return other is Observer<*> && other is FunctionAdapter && any == other.getFunctionDelegate()
                }

                2 -> {
                    return other is Observer<*> && other is FunctionAdapter && any == other.getFunctionDelegate()
                }

                3 -> {
                    return other is Observer<*> && other is FunctionAdapter && any == other.getFunctionDelegate()
                }

                4 -> {
                    return other is Observer<*> && other is FunctionAdapter && any == other.getFunctionDelegate()
                }

                else -> {
                    return other is Observer<*> && other is FunctionAdapter && any == other.getFunctionDelegate()
                }
            }

    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Kept consistent with equals: the hash comes only from the callback, so equal wrappers always
     * produce the same hash.
     */
    override fun hashCode(): Int {
        val callback = this.callback
        val kind = this.kind

        when (kind) {
                0 -> {
                    return callback.hashCode()
                }

                1 -> {
                    return callback.hashCode()
                }

                2 -> {
                    return callback.hashCode()
                }

                3 -> {
                    return callback.hashCode()
                }

                4 -> {
                    return callback.hashCode()
                }

                else -> {
                    return callback.hashCode()
                }
            }

    }
}
