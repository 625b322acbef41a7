package app.scanresult

import app.db.ResultDao
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveResultCoroutine(
    activity: ScanResultActivity,
    favoriteRef: Ref.BooleanRef,
    callbackHolder: Lazy<ResultDao?>
) {
    // Save mode looks the stored row up by its raw scanned values; otherwise by the model's user
    // id.
    val loaded = if (activity.isSaveModeEnabled) {
        callbackHolder.value?.LoadByRawValues(activity.resultModel.rawValues)
    } else {
        callbackHolder.value?.LoadByUserId(activity.resultModel.user_Id)
    }
    // Read into the ref before switching to Main, so the toggle task gets the current favorite
    // state: the stored row's, or the shown model's when there is none.
    val row = loaded ?: activity.resultModel
    favoriteRef.element = row.isfavorite;
    var userNotes = row.userNotes
    withContext(Dispatchers.Main) {
        toggleFavourite(favoriteRef, activity, userNotes);
    }
}
