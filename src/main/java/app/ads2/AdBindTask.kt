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
                    loadedAd.show(activity) { rewardData?.value = Unit }
                } else {
                    val data = fourth as MutableLiveData<Unit>?
                    holder.adConfigManager.name
                    holder.adConfigManager.adConfig.adType
                    data?.value = Unit
                }
            }

            1 ->
                (first as BaseActivity).showHideNativeAd(second as AdConfigManager, third as FrameLayout, fourth as Int?)

            // Cases 2 and up belonged to DivKit code that R8 merged here.
        }
    }

    override fun invoke(): Any? {
        runAction()
        return Unit
    }
}
