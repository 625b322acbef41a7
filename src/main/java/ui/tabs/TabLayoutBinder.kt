/*
 * Rebinds part of the tabs layout from the div data and ignores its argument. Step 0 binds the
 * divider, and any other step binds the title layout, both with the same resolver.
 */
package ui.tabs

import divmodel.DivData
import expression.ExpressionResolver
import helpers.DivBinderHelper
import tablayout.DivTabsLayout

class TabLayoutBinder(private val tabs: DivTabsLayout, private val div: DivData, private val resolver: ExpressionResolver, private val step: Int) :
    (Any?) -> Unit {
    override fun invoke(binding: Any?) {
        when (step) {
            0 -> DivBinderHelper.bindDivider(this.tabs.divider, this.div.divider, this.resolver)
            else -> DivBinderHelper.bindTitleLayout(this.tabs.titleLayout, this.div.titleLayout, this.resolver)
        }
    }
}
