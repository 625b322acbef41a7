package app.ads2

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity

/**
 * Callback shared by several call sites; [case] picks the action and what
 * [first], [second], [third] and [fourth] hold.
 */
class AdBindTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val case: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (case) {
            0 -> {
                val holder = first as AdLoaderHolder
                val loadedAd = holder.loadedAd
                // With an ad loaded, third is signalled from the reward callback. Without one,
                // fourth is signalled at once. Either may be null.
                if (loadedAd != null) {
                    val activity = second as AppCompatActivity
                    val rewardData = third as MutableLiveData<Unit>?
                    loadedAd.b(activity) { rewardData?.value = Unit }
                } else {
                    val data = fourth as MutableLiveData<Unit>?
                    holder.adConfigManager.name
                    holder.adConfigManager.mode.adType
                    data?.value = Unit
                }
            }

            1 ->
                (first as BaseActivity).showHideNativeAd(second as AdConfigManager, third as FrameLayout, fourth as Int?)

            else -> {
                val divView = first as dd.o_2
                val view = second as View
                val item = third as ff.vf_2
                val path = fourth as vc.d_2
                // An ue.d_2 is swallowed only when i6.i7_2.a accepts it. Otherwise it propagates
                // and the a() call after the try is skipped.
                try {
                    divView.div2Component.v().b(divView.bindingContext, view, item.a, path)
                } catch (e: ue.d_2) {
                    if (!i6.i7_2.a(e)) {
                        throw e
                    }
                }
                divView.div2Component.v().a()
            }
        }
    }

    fun buildItems(): List<*> = when (case) {
        // Cases 3, 5 and 6 pass bindingContext.b along with the item's c to g. Case 4 and cases 7
        // and up pass only c to f.
        3 -> {
            val bindingContext = third as dd.j_2
            q0.j_2.g(first as q0.j_2, i6.a1_2.e((second as ff.y0_2).c, bindingContext.b), bindingContext, fourth as vc.d_2)
        }

        4 -> q0.j_2.f(first as q0.j_2, i6.a1_2.o((second as ff.c1_2).c), third as dd.j_2, fourth as vc.d_2)

        5 -> {
            val bindingContext = third as dd.j_2
            q0.j_2.g(first as q0.j_2, i6.a1_2.f((second as ff.a1_2).c, bindingContext.b), bindingContext, fourth as vc.d_2)
        }

        6 -> {
            val bindingContext = third as dd.j_2
            q0.j_2.g(first as q0.j_2, i6.a1_2.g((second as ff.g1_2).c, bindingContext.b), bindingContext, fourth as vc.d_2)
        }

        else -> q0.j_2.f(first as q0.j_2, i6.a1_2.n((second as ff.z0_2).c), third as dd.j_2, fourth as vc.d_2)
    }

    /**
     * Cases 0–2 run an action and return Unit, so case 2 takes the else branch of runAction. Cases
     * 3 and up return lists.
     */
    override fun invoke(): Any? = when (case) {
        0, 1, 2 -> {
            runAction()
            Unit
        }

        else -> buildItems()
    }
}
