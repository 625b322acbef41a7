/*
 * Closes a dialog when one of its buttons is clicked. Every kind only dismisses the stored dialog,
 * and the kind merely chooses which null check runs first. Any int, including values that fall to
 * the default branch, therefore behaves the same. HistoryActionClickListener uses kind 0 for the
 * cancel button of its single-item delete dialog.
 */
package app.history;

import android.app.Dialog;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

import history.BatchHistoryFragment;
import history.BatchItemViewHolder;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * The dialog given here is the instance dismissed on click, so it must be the one that owns
     * the button. A null dialog throws on click rather than at construction.
     */
    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = kind;
        Dialog dialogInstance = dialog;

        switch (i) {
            case 0:
                int index = HistoryFragment.defaultMode;
                Intrinsics.checkNotNullParameter(dialogInstance, "$deleteDialog");
                dialogInstance.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInstance, "$this_apply");
                dialogInstance.dismiss();
                break;
            case 2:
                int count = BatchHistoryFragment.initialPosition;
                Intrinsics.checkNotNullParameter(dialogInstance, "$deleteDialog");
                dialogInstance.dismiss();
                break;
            case 3:
                int pos = BatchItemViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(dialogInstance, "$deleteDialog");
                dialogInstance.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialogInstance, "$notesDialog");
                dialogInstance.dismiss();
        }
    }

}
