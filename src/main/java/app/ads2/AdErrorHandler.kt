/*
 * Handles an ad load error: whatever caseIndex holds, it hides the container with visibility 8
 * (View.GONE, so it takes no space) and passes the message to onError if one is set.
 */
package app.ads2

import android.widget.FrameLayout

class AdErrorHandler(
    private val container: FrameLayout?,
    private val onError: ((String) -> Unit)?,
    private val caseIndex: Int
) : (String) -> Unit {

    override fun invoke(p0: String) {
        handleError(p0)
    }

    fun handleError(message: String) {
        when (caseIndex) {
            0 -> {
                container?.setVisibility(8)
                onError?.invoke(message)
            }
            else -> {
                container?.setVisibility(8)
                onError?.invoke(message)
            }
        }
    }
}
