/*
 * Mode picks one of two behaviours for this function object. Mode 0 converts a number to Float and
 * applies maxFloat with 0F. Other modes clear a RecyclerView's recycled pool and zero its
 * children's translations.
 */
package view.recycler

import androidx.recyclerview.widget.RecyclerView

import app.ads.util.maxFloat

import viewutils.children

class ViewTranslationResetter(
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (mode) {
            // For example, an Int 3 becomes 3F before maxFloat(0F).
            0 -> return (it as Number).toFloat().maxFloat(0F)
            else -> {
                it as RecyclerView
                val pool = it.recycledViewPool
                // Clearing the pool comes before the reset, which touches only attached children.
                pool.clear()

                it.children.forEach {
                    it.translationX = 0F
                    it.translationY = 0F
                }
                return Unit
            }
        }
    }

    companion object {
        val ZERO_FLOAT = ViewTranslationResetter(0)
    }
}
