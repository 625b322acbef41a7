// RecyclerView's DiffUtil (served) under the name R8 left, as DispatchLambda calls it: c works out
// the diff, a dispatches it.
package androidx.recyclerview.widget

object z_2 {
    fun c(callback: DiffUtil.Callback) = Result(DiffUtil.calculateDiff(callback))

    class Result(private val result: DiffUtil.DiffResult) {
        fun a(listener: ListUpdateCallback) = result.dispatchUpdatesTo(listener)
    }
}
