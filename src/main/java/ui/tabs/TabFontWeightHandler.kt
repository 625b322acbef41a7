/*
 * Applies a resolved font weight to the tabs: step 0 sets the inactive-tab weight, and any other
 * step sets the active-tab weight.
 */
package ui.tabs

import divmodel.DivFontWeight
import helpers.toFontWeight
import tabview.TabsTypefaceView

class TabFontWeightHandler(private val tabs: TabsTypefaceView, private val step: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val fontWeight = p1 as DivFontWeight
        when (step) {
            0 -> this.tabs.setInactiveTypefaceType(fontWeight.toFontWeight())
            else -> this.tabs.setActiveTypefaceType(fontWeight.toFontWeight())
        }
    }
}
