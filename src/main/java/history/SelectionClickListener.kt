package history

import android.app.Dialog
import android.view.View
import app.history.DialogDismissClickListener
import app.history.HistoryClickListener
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import kotlin.jvm.internal.Ref

/**
 * Selection bar buttons of the batch history. (ref, fragment) clears the selection;
 * (fragment, ref) asks to delete the selected items (HistoryClickListener kind 3 confirms).
 * ref holds the select-all state.
 */
class SelectionClickListener private constructor(
    private val fragment: BatchHistoryFragment,
    private val ref: Ref.BooleanRef,
    private val kind: Int,
) : View.OnClickListener {
    constructor(ref: Ref.BooleanRef, fragment: BatchHistoryFragment) : this(fragment, ref, 0)
    constructor(fragment: BatchHistoryFragment, ref: Ref.BooleanRef) : this(fragment, ref, 1)

    override fun onClick(v: View) {
        if (kind == 0) {
            ref.element = false
            fragment.clearSelection()
            fragment.showNormalMode()
            return
        }
        val ctx = fragment.context ?: return
        val dialog = Dialog(ctx, R.style.DialogSheet)
        dialog.setContentView(R.layout.delete_single_item_dialog)
        dialog.findViewById<View>(R.id.tv_delete_history)!!.setOnClickListener(HistoryClickListener(fragment, ref, dialog, 3))
        dialog.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(DialogDismissClickListener(dialog, 2))
        dialog.show()
    }
}
