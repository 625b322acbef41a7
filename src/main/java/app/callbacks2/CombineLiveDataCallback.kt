package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombineLiveDataCallback(
    private val source: MediatorLiveData<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val first: LiveData<*>,
    private val second: LiveData<*>,
    private val mode: Int
) : (Any?) -> Unit {
    // Values still holding the "not set" marker are passed on as null
    private fun combine(unused: Any?) {
        val a = first.value
        val b = second.value

        source.value = combiner(a, b)
    }

    /**
     * The incoming value is ignored and both sources are reread, so the combiner always sees the
     * latest pair.
     */
    override fun invoke(p1: Any?) {
        combine(p1)
    }
}
