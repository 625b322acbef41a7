/*
 * Writes one history item's favorite flag through the DAO, then reruns the history load on the
 * main dispatcher.
 */
package app.history

import app.db.ResultDao
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the item's favorite flag, then reloads the history on the main thread.
class FavoriteUpdater(private val a: Any?, private val f: HistoryFragment) {
    suspend fun run() {
        // The DAO is taken from the fragment's filterMenu value. If it is null, or the item is
        // neither model type, nothing is written, but the reload still runs.
        val dao = f.filterMenu.value as ResultDao?
        when (a) {
            is ResultModel -> dao?.setResultFavorite(if (a.isfavorite) 1 else 0, a.user_Id)
            is CreationModel -> dao?.setCreationFavoriteById(a.user_Id, a.isfavorite)
        }
        withContext(Dispatchers.Main) { LoadHistoryCoroutine(f, null).invoke(this, null) }
    }
}
