package callbacks

import android.view.View
import app.binding.ScannerBinding

/**
 * The scanner banner has loaded: its container is shown.
 */
class BindingCallback(private val kind: Int, private val binding: ScannerBinding) : () -> Unit {
    override fun invoke() {
        binding.flMainScannerContainer.visibility = View.VISIBLE
    }
}
