// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under the name R8 left, as
// ActionHandler completes it: a is the tag, b the future (its c resolved on the served
// CompletableFuture), c the cancellation future, d whether it was set.
package x

import java.util.concurrent.CompletableFuture

class h_2<T> {
    var a: Any? = null
    var b: Future<T>? = null
    var c: Any? = null
    var d = false

    class Future<T>(val c: Resolvable<T>)

    class Resolvable<T> : CompletableFuture<T>() {
        fun i(value: T?): Boolean = complete(value)

        fun j(error: Throwable): Boolean = completeExceptionally(error)
    }
}
