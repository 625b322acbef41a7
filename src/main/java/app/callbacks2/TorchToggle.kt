package app.callbacks2

import androidx.lifecycle.MutableLiveData
import app.util2.isPermissionsChecked

/**
 * Return type is Any so one class serves the flag modes, which return Unit, and the modes that
 * build and return a new MutableLiveData.
 */
class TorchToggle(private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            0 -> {  // TORCH_OFF
                isPermissionsChecked = false
            }

            1 -> {  // TORCH_ON
                isPermissionsChecked = true
            }

            2 -> {  // TORCH_OFF_ALT
                isPermissionsChecked = false
            }

            3 -> {  // TORCH_ON_ALT
                isPermissionsChecked = true
            }

            // Modes 4 and 5 act as factories for a new live data holder
            else -> return MutableLiveData<Any?>()
        }
        return Unit
    }

    /**
     * Shared instances; NEW_LIVE_DATA gives a new object on every call.
     */
    companion object {
        val TORCH_OFF = TorchToggle(0)
        val TORCH_ON = TorchToggle(1)
        val TORCH_OFF_ALT = TorchToggle(2)
        val TORCH_ON_ALT = TorchToggle(3)
        val NEW_LIVE_DATA = TorchToggle(4)
        val NEW_LIVE_DATA_ALT = TorchToggle(5)

    }
}
