/*
 * Selects tab controllerInput when invoked. Modes 0 and 1 cast target to HomeActivity and any
 * other mode to TabController, so a mismatched target throws ClassCastException.
 */
package app.home.callbacks

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import ui.tabs.TabController

class HomeIndexAction(private val target: Any, private val controllerInput: Int, private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> (target as HomeActivity).selectTab(controllerInput)
            1 -> (target as HomeActivity).selectTab(controllerInput)
            else -> (target as TabController).selectTab(controllerInput)
        }
    }
}
