/*
 * Sets the favourite button icon to match the shared flag, filled when it is true and empty
 * otherwise, then copies the given string into the activity's userNotes, null included; any
 * exception is caught and ignored.
 */
package app.scanresult

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref

suspend fun toggleFavourite(favouriteToggle: Ref.BooleanRef, scanResultActivity: ScanResultActivity, resultString: String?) {
    try {
        // The flag is read and written back with the same value, so the caller's Ref keeps its
        // state.
        when (favouriteToggle.element) {
            true -> {
                scanResultActivity.binding?.favouriteButton?.setImageResource(R.drawable.favourite_filled)
                favouriteToggle.element = true
            }
            else -> {
                scanResultActivity.binding?.favouriteButton?.setImageResource(R.drawable.favourite_empty)
                favouriteToggle.element = false
            }
        }
        if(resultString != null) {scanResultActivity.userNotes = resultString}
        else{scanResultActivity.userNotes = null}
    } catch (e: Exception) {
    }
}
