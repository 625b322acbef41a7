/*
 * A lifecycle observer with two modes, chosen by which constructor is used. In the first mode,
 * when the owner is destroyed it empties a container view and unregisters the observer kept in
 * holder. In the second mode it pauses and resumes an animator held in holder along with the
 * owner. On destroy, the second mode also clears the activity's open-ad flag, drops the animator's
 * update listeners and empties the owner reference.
 */
package app.ads2

import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.animation.AnimationState
import app.ads.util.AdState
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

class ViewLifecycleObserver : DefaultLifecycleObserver  {

    // 0: clears the container when the owner is destroyed, 1: follows an animation bound to an activity
    val kind: Int
    val holder: Ref.ObjectRef<*>
    /**
     * Typed as KeyEvent.Callback because it holds either the FrameLayout or the activity, and both
     * of them implement that interface.
     */
    val target: KeyEvent.Callback?
    val owner: Any
    constructor(target: FrameLayout?, holder: Ref.ObjectRef<*>, owner: LifecycleOwner) {
        kind = 0
        this.target = target
        this.holder = holder
        this.owner = owner
    }

    constructor(holder: Ref.ObjectRef<*>, activity: AppCompatActivity, lifecycleOwner: Ref.ObjectRef<*>) {
        kind = 1
        this.holder = holder
        this.target = activity
        this.owner = lifecycleOwner
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * The holder's element may still be null when the owner resumes, and the safe calls then make
     * this a no-op.
     */
    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {}
            else -> {
                (holder.element as AnimationState?)?.animator?.resume()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> {}
            else -> {
                (holder.element as AnimationState?)?.animator?.pause()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {}

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy(owner: LifecycleOwner) {
        // Reads the fields rather than the parameter, so in mode 0 the observer is removed from
        // the owner given at construction.
        val kind = this.kind
        val owner= this.owner
        val holder = this.holder
        val target = this.target
        when (kind) {
                0 -> {
                    (target as FrameLayout?)?.removeAllViews()
                    (holder.element as DefaultLifecycleObserver?)?.let { (owner as LifecycleOwner).lifecycle.removeObserver(it) }
                }
                else -> {
                    // Runs before the animator cleanup. The casts in this branch hold because the
                    // second constructor stores an activity as target and a Ref as owner.
                    AdState.setShownOpenAd(target as AppCompatActivity, false)

                    (holder.element as AnimationState?)?.animator?.removeAllUpdateListeners()
                    (owner as Ref.ObjectRef<Any?>).element = null
                }
            }
    }
}
