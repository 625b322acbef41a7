/*
 * Acts as one View.OnTouchListener whose behaviour is chosen by kind, with first cast to a
 * different payload in each branch. Kind 0 keeps a parent from intercepting touches on a focused
 * EditText. Kind 1 detects a release over the end-side compound drawable and calls a callback.
 * Kind 2 delegates to a single handler, and any other kind passes the event to a list of handlers.
 * Returning false leaves the event to the view's own handling.
 */
package app.barcode.input

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class TouchListener(private val kind: Int,
                    private val first: Any?) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val view = first as EditText
                if (view.hasFocus()) {
                    // While the field has focus, the parent is asked not to intercept, so gestures
                    // reach the field instead of scrolling the container.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
            1 -> {
                val onIconTouched = first as () -> Unit
                if (event.action == MotionEvent.ACTION_UP) {
                    val textView = v as EditText
                    val isRtl = textView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val touchPass =
                        if (isRtl) textView.left
                        else textView.right
                    // The icon boundary is the view's end edge moved inward by compoundPaddingEnd.
                    // For example, in left-to-right layout with right 500 and padding 60 the
                    // boundary is 440, so a release at rawX 470 counts as an icon tap.
                    val drawableX =
                        if (isRtl) touchPass + textView.compoundPaddingEnd
                        else touchPass - textView.compoundPaddingEnd
                    if (if (isRtl) event.rawX <= drawableX else event.rawX >= drawableX) {
                        onIconTouched.invoke()
                        return true
                    }
                }
                return false
            }
            2 -> {
                val handler = first as (View, MotionEvent) -> Boolean
                return handler.invoke(v, event)
            }
            else -> {
                val listeners = first as List<(View, MotionEvent) -> Boolean>
                var result = false
                // Every listener is called; the event counts as handled if any of them handled it
                listeners.forEach {
                    // The listener is called before result is checked, so a listener that returns
                    // true never keeps the later ones from running.
                    if (it(v, event) || result) {
                        result = true
                    }
                }
                return result
            }
        }
    }
}
