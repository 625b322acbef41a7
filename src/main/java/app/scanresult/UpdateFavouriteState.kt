/*
 * Sets the favourite icon from the flag, then shows or hides the last scanned text and stores it
 * on the fragment. The two steps are guarded apart: a failure while setting the icon returns
 * before the text step, while a failure in the text step is ignored.
 */
package app.scanresult

import android.view.View
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import app.binding.ResultViewHolder
import kotlin.jvm.internal.Ref

internal fun updateFavouriteState(
    isFavourite: Ref.BooleanRef,
    resultModel: ResultViewHolder,
    lastScannedText: String?,
    fragment: ScanResultFragment
) {
    try {
        // A true flag shows the filled icon and a false flag shows the empty one.
        if (isFavourite.element) {
            resultModel.favouriteIcon.setImageResource(R.drawable.favourite_filled)
            isFavourite.element = true
        } else {
            resultModel.favouriteIcon.setImageResource(R.drawable.favourite_empty)
            isFavourite.element = false
        }
    } catch (_: Exception) {
        return
    }

    try {
        // Null text hides the container, clears the view and resets the fragment's field, so no
        // stale text stays.
        if (lastScannedText != null) {
            // Show the text
            fragment.lastScannedText = lastScannedText
            resultModel.textContainer.visibility = View.VISIBLE
            resultModel.textView.text = lastScannedText
        } else { // Hide the text
            fragment.lastScannedText = null
            resultModel.textContainer.visibility = View.GONE
            resultModel.textView.text = ""
        }
    } catch (_: Exception) {
    }
}
