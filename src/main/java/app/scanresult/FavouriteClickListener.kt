/*
 * Toggles a scan result's favourite state on click: it reads the shared boolean box, flips it,
 * shows a toast and swaps the icon to match, then writes the new value back into the box and asks
 * the fragment's view model to save the scan with a ResultModelCallback carrying the new state.
 * Any exception is swallowed, so a failure partway leaves whatever steps already ran in place.
 */
package app.scanresult

import android.view.View
import app.binding.ResultViewHolder
import android.widget.Toast
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import kotlin.jvm.internal.Ref

class FavouriteClickListener(
    private val isFavourite: Ref.BooleanRef,
    private val fragment: ScanResultFragment,
    private val binding: ResultViewHolder,
    private val result: ResultModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            var isChecked = isFavourite.element
            try {
                // Example: a box holding true shows the unmarked toast, sets the empty icon and
                // becomes false; a box holding false goes the other way.
                if (isChecked) {
                    fragment.context?.let { ctx ->
                        Toast.makeText(ctx, fragment.resources.getString(R.string.item_unmarked), Toast.LENGTH_SHORT).show()
                    }
                    binding.favouriteIcon.setImageResource(R.drawable.favourite_empty)
                    isChecked = false
                } else {
                    fragment.context?.let { ctx ->
                        Toast.makeText(ctx, fragment.getString(R.string.item_marked), Toast.LENGTH_SHORT).show()
                    }
                    binding.favouriteIcon.setImageResource(R.drawable.favourite_filled)
                    isChecked = true
                }
                // The box is updated before saveScan is called, so the next click toggles from the
                // new state even if saving throws.
                isFavourite.element = isChecked
                fragment.viewModel.saveScan(result.rawValues, ResultModelCallback(fragment, isChecked))
            } catch (_: Exception) {
            }
        } catch (_: Exception) {
            return
        }
    }
}
