/*
 * Sets the global isPermissionsChecked flag when invoked: mode 0 sets it false and any other mode
 * sets it true, and two shared instances cover both cases.
 */
package history

import app.util2.isPermissionsChecked

class ToggleFlagAction(val mode: Int) : () -> Unit {
    companion object {
        @JvmField
        val disableFlag: ToggleFlagAction = ToggleFlagAction(0)

        @JvmField
        val enableFlag: ToggleFlagAction = ToggleFlagAction(1)
    }

    override fun invoke() {
        isPermissionsChecked = mode != 0
    }
}
