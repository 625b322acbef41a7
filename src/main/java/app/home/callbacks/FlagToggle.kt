/*
 * Wraps an integer code as a no-argument callback that, when invoked, clears or sets the shared
 * isPermissionsChecked flag, runs historyCallback, or does nothing. The companion holds ready-made
 * instances to pass as ad callbacks.
 */
package app.home.callbacks

import app.util2.historyCallback
import app.util2.isPermissionsChecked

class FlagToggle(private val flag: Int) : () -> Unit {

    override fun invoke() {
        when (flag) {
            0 -> isPermissionsChecked = false
            1 -> isPermissionsChecked = true
            2, 3, 4 -> {}
            5 -> isPermissionsChecked = false
            // Codes 6 and 7 do nothing when historyCallback is null; codes above 7 set the flag.
            6 -> historyCallback?.invoke()
            7 -> historyCallback?.invoke()
            else -> isPermissionsChecked = true
        }
    }

    companion object {
        val clearFlag = FlagToggle(0)
        val setFlag = FlagToggle(1)
        val noOpTwo = FlagToggle(2)
        val noOpThree = FlagToggle(3)
        val clearFlagAlt = FlagToggle(5)
        val runPendingAction = FlagToggle(6)
        val runPendingActionAlt = FlagToggle(7)
        val setFlagAlt = FlagToggle(8)
    }
}
