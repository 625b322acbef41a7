// Stand-in for DivKit's slider view (DivKit isn't in the build), as far as AnimatedViewUpdater uses
// it: the two animated thumb values, redrawn on change.
package view.animation

import android.content.Context
import android.view.View

open class AnimatedView<T>(context: Context) : View(context) {
    var primaryAnimationValue = 0f
    var secondaryAnimationValue = 0f
}
