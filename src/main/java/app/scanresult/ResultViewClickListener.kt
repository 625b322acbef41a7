/*
 * Click listener for the result fragment's buttons. Delete and print do nothing when the fragment
 * holds no result model.
 */
package app.scanresult

import android.view.View
import android.widget.Toast
import androidx.print.PrintHelper
import app.util2.createBarcodeBitmap
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/** Result fragment buttons: 0 back, 1 delete the shown result, 2 print its code. */
class ResultViewClickListener(private val fragment: ScanResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activity?.onBackPressed()
            1 -> fragment.resultModel?.let {
                fragment.viewModel.deleteResult(it)
                // The toast is shown before going back. requireContext throws if the fragment is
                // not attached.
                Toast.makeText(fragment.requireContext(), R.string.item_deleted, Toast.LENGTH_SHORT).show()
                fragment.activity?.onBackPressed()
            }
            else -> fragment.resultModel?.let {
                val bitmap = createBarcodeBitmap(it.rawValues, it.format)
                // SCALE_MODE_FIT scales the whole code bitmap onto the page without cropping it.
                PrintHelper(fragment.requireContext()).apply { scaleMode = PrintHelper.SCALE_MODE_FIT }
                    .printBitmap("QR Scanner-Print", bitmap)
            }
        }
    }
}
