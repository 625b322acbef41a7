/*
 * A single Function0 whose integer case picks one of several unrelated jobs, using three untyped
 * slots that are cast to the needed type where they are used. invoke sends cases 0 to 7 and case
 * 10 to runAction and returns Unit, and sends every other case to buildItems and returns its list.
 * Cases 1 to 5 show an already loaded ad from a holder on the given activity. When nothing is
 * loaded, they post Unit to an optional live data so the caller can go on. If a case is paired
 * with the wrong slot types, the cast throws ClassCastException.
 */
package app.ads2

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import app.ads.util.AdState

import app.ads.loader.ActivityContextHolder
import app.ads.loader.InterstitialAdWrapper
import app.ads.loader.RewardedAdWrapper

import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Callback shared by several call sites; [case] picks the action and what
 * [first], [second] and [third] hold.
 */
class AdDismissTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val case: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (case) {
            // Runs when the loading countdown started in showLoadingDialog ends. It calls the ad
            // callback first, sets the open-ad flag for the activity back to false, and removes
            // the ViewLifecycleObserver that showLoadingDialog added.
            0 -> {
                (first as Function0<*>).invoke()
                val activity = second as AppCompatActivity
                AdState.setShownOpenAd(activity, false)
                activity.lifecycle.removeObserver(third as ViewLifecycleObserver)
            }

            1 -> {
                val holder = first as AdHolder
                val loadedAd = holder.loadedAd
                if (loadedAd != null) {
                    loadedAd.show(second as Activity)
                } else {
                    // The post uses a null-safe call, so a missing live data means nobody is told
                    // that no ad was shown.
                    val data = third as MutableLiveData<Unit>?
                    holder.adConfigManager.name
                    holder.adConfigManager.adConfig.adType
                    data?.value = Unit
                }
            }

            2 -> {
                val holder = first as ActivityAdHolder
                val loadedAd = holder.loadedAd
                if (loadedAd != null) {
                    loadedAd.show(second as AppCompatActivity)
                } else {
                    val data = third as MutableLiveData<Unit>?
                    holder.adConfigManager.name
                    holder.adConfigManager.adConfig.adType
                    data?.value = Unit
                }
            }

            3 -> {
                val appOpenAd = (first as ActivityContextHolder).loadedAd
                if (appOpenAd != null) {
                    appOpenAd.show(second as Activity)
                } else {
                    (third as MutableLiveData<Unit>?)?.value = Unit
                }
            }

            4 -> {
                val interstitialAd = (first as InterstitialAdWrapper).loadedAd
                if (interstitialAd != null) {
                    interstitialAd.show(second as AppCompatActivity)
                } else {
                    (third as MutableLiveData<Unit>?)?.value = Unit
                }
            }

            5 -> {
                val rewardedAdWrapper = first as RewardedAdWrapper
                val rewardedAd = rewardedAdWrapper.loadedAd
                if (rewardedAd != null) {
                    rewardedAd.show(second as AppCompatActivity)
                } else {
                    val data = third as MutableLiveData<Unit>?
                    rewardedAdWrapper.dialog?.dismiss()
                    rewardedAdWrapper.dialog = null
                    data?.value = Unit
                }
            }

            6 -> {
                // Reports a MISSING_VALUE error to the collector found from the binding context's
                // data tag and data. The path string from the third slot is put into the message.
                val errorCollectors = (first as gd.l2_2).o
                val bindingContext = second as dd.j_2
                val errorCollector = errorCollectors.a(bindingContext.a.dataTag, bindingContext.a.divData)
                val path = (third as vc.d_2).b()
                errorCollector.a(
                    ue.d_2(ue.f_2.MISSING_VALUE, "Value for key 'id' at path '$path' is missing")
                )
            }

            7 -> {
                val binder = first as id.s_2
                binder.c.d(binder.a, (second as de.a_2).b, third as List<Nothing>, "selection", null)
            }

            else -> {
                (first as Function1<Any?, Any?>).invoke((second as ve.c_2).a(third as ve.h_2))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildItems(): List<*> = when (case) {
        8 -> {
            val items = (first as ff.m1_2).c.q as Iterable<*>
            val bindingContext = second as dd.j_2
            val path = third as vc.d_2
            // Each item gives exactly one triple, so the result has the same size and order as the
            // source list. The item's index is passed with path when building the third element.
            items.mapIndexed { index, item ->
                val div = (item as ff.g10).a
                Triple(div, bindingContext, i6.p1_2.U(div.d(), index, path))
            }
        }

        9 -> {
            val state = first as ff.k1_2
            val items = state.c.y as Iterable<ff.lz>
            val bindingContext = second as dd.j_2
            val path = third as vc.d_2
            // Items whose div is null are dropped, so this list can be shorter than the source
            // list.
            items.mapNotNull { item ->
                val div = item.c ?: return@mapNotNull null
                val container = state.c
                // Falls back to the second id field, then to an empty id
                val stateId = container.l ?: container.q ?: ""
                Triple(div, bindingContext, path.a(stateId, item.d))
            }
        }

        11 -> {
            // If the first slot's nullable member is absent or returns null, the list in the
            // second slot is used unchanged. Each entry must be an X509Certificate, or the map
            // throws ClassCastException.
            val certificates = (first as xg.l_2).b?.a(third as String, second as List<Certificate>)
                ?: second as List<Certificate>
            certificates.map { it as X509Certificate }
        }

        else -> {
            // This branch needs that same member to be non-null, and the !! throws
            // NullPointerException if it is not.
            val cleaner = (first as xg.l_2).b!!
            val certificates = (second as xg.t_2).a()
            cleaner.a((third as xg.a_2).i.d, certificates)
        }
    }

    override fun invoke(): Any? = when (case) {
        // runAction has no branch for case 10, so it falls to runAction's else branch. That branch
        // applies the first slot's function to a value computed from the second and third slots.
        0, 1, 2, 3, 4, 5, 6, 7, 10 -> {
            runAction()
            Unit
        }

        else -> buildItems()
    }
}
