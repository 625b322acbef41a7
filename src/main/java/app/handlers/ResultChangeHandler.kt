package app.handlers

import androidx.lifecycle.lifecycleScope
import app.scan.ScanUiEvent
import app.scanresult.ScanResultFragment
import app.scanresult.saveCroppedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observer of the selected scan: kind 5 saves a crop of the picked code for the result fragment
 * (target), which then stores and shows the result.
 */
class ResultChangeHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 5 && value is ScanUiEvent) {
            val fragment = target as ScanResultFragment
            fragment.lifecycleScope.launch(Dispatchers.IO) { saveCroppedImage(fragment, value) }
        }
    }
}
