/*
 * Applies a loaded list to one of the fragment's three tabs, picked by type. For any other type,
 * it saves an item's favorite flag off the main thread. A null list is ignored.
 */
package app.history

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.scanActionCallback

// Collectors for the history lists; the last type toggles a favorite.
class HistoryListConsumer(private val f: HistoryFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> (o as List<Any?>?)?.let { f.allItems = it.toMutableList(); f.allAdapter?.setItems(ArrayList(it)); f.updateEmptyState() }
            // The scan and create lists are cast to ArrayList and kept as the same object, while
            // the all list is copied. Each adapter gets its own new ArrayList.
            1 -> (o as List<Any?>?)?.let { f.scanItems = it as ArrayList<ResultModel>; f.scanAdapter?.setItems(ArrayList(it)); f.updateEmptyState() }
            2 -> (o as List<Any?>?)?.let { f.createItems = it as ArrayList<CreationModel>; f.createAdapter?.setItems(ArrayList(it)); f.updateEmptyState() }
            else -> {
                scanActionCallback?.invoke()
                // FavoriteUpdater runs on the IO dispatcher in a new scope that is not tied to the
                // fragment.
                CoroutineScope(Dispatchers.IO).launch { FavoriteUpdater(o, f).run() }
            }
        }
    }
}
