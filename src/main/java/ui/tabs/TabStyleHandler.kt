/*
 * Applies one style value to a tabs layout, picked by step: 0 colors the divider, 1 shows or hides
 * it, 2 toggles the pager's touch interception, and any other step refreshes the adapter if one
 * exists.
 */
package ui.tabs

import android.view.View
import tablayout.DivTabsLayout
import tablayout.TouchInterceptor

class TabStyleHandler(private val tabs: DivTabsLayout, private val step: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (step) {
            0 -> {
                val currentSelectedTextColor = (p1 as Number).toInt()
                this.tabs.divider.setBackgroundColor(currentSelectedTextColor)
            }
            1 -> {
                val showDivider = p1 as Boolean
                // GONE rather than INVISIBLE, so a hidden divider takes no layout space.
                this.tabs.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            }
            2 -> {
                val interactTabs = p1 as Boolean
                this.tabs.viewPager.setOnInterceptTouchEventListener(if (interactTabs) TouchInterceptor else null)
            }
            else -> {
                this.tabs.divTabsAdapter?.refresh()
            }
        }
    }
}
