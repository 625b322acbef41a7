package history

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel

/**
 * Batch history hooks kept in ConstantsHolder: kind 1 shows the selection bar for the given
 * checked items, kind 2 goes back to the normal toolbar (after a row was deleted).
 */
class FragmentCallback(private val fragment: BatchHistoryFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            1 -> (p as ArrayList<ResultModel>?)?.let { fragment.showSelectionMode(it) }
            else -> fragment.showNormalMode()
        }
    }
}
