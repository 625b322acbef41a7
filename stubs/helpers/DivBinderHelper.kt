// Stand-ins for DivKit's tabs binding helpers (DivKit isn't in the build), as far as ui/tabs calls them.
@file:JvmName("DivBinderHelpers")
package helpers

import android.graphics.Typeface
import android.view.View
import divmodel.DivFontWeight
import expression.ExpressionResolver

/** The typeface style a font weight is drawn with. */
fun DivFontWeight.toFontWeight(): Int = when (this) {
    DivFontWeight.BOLD -> Typeface.BOLD
    else -> Typeface.NORMAL
}

object DivBinderHelper {
    /** Shows the divider when the model has one. */
    fun bindDivider(view: View, divider: Any?, resolver: ExpressionResolver) {
        view.visibility = if (divider != null) View.VISIBLE else View.GONE
    }

    /** Shows the title strip when the model has one. */
    fun bindTitleLayout(view: View, titleLayout: Any?, resolver: ExpressionResolver) {
        view.visibility = if (titleLayout != null) View.VISIBLE else View.GONE
    }
}
