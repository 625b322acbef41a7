/*
 * Reloads a scan result's stored row, by raw value once data is loaded or otherwise by user id,
 * and falls back to the in-memory model when the DAO is absent or finds nothing. It then records
 * the row's favourite flag and passes the flag and the notes to updateFavouriteState on Main.
 */
package app.scanresult

import app.db.ResultDao
import app.binding.ResultViewHolder
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultFavoriteUpdater(
    private val resultFragment: ScanResultFragment,
    private val resultModel: ResultModel,
    private val isFavorite: Ref.BooleanRef,
    private val listener: Lazy<ResultDao?>,
    private val holder: ResultViewHolder,
) {

    suspend fun run() {
        val loaded = if (resultFragment.isDataLoaded) {
            val raw = resultModel.rawValues
            listener.value?.LoadByRawValues(raw)
        } else {
            listener.value?.LoadByUserId(resultModel.user_Id)
        }
        val row = loaded ?: resultModel
        isFavorite.element = row.isfavorite
        val note = row.userNotes
        withContext(Dispatchers.Main) { updateFavouriteState(isFavorite, holder, note, resultFragment) }
    }
}
