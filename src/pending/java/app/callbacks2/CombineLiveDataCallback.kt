package app.callbacks2

import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2

class CombineLiveDataCallback(
    private val source: f0_2,
    private val combiner: (Any?, Any?) -> Any?,
    private val first: d0_2,
    private val second: d0_2,
    private val mode: Int
) : (Any?) -> Unit {
    // Values still holding the "not set" marker are passed on as null
    private fun combine(unused: Any?) {
        val a = if (first.e == d0_2.k) null else first.e
        val b = if (second.e == d0_2.k) null else second.e

        source.i(combiner(a, b))
    }

    /**
     * The incoming value is ignored and both sources are reread, so the combiner always sees the
     * latest pair.
     */
    override fun invoke(p1: Any?) {
        combine(p1)
    }
}
