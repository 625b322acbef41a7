package app.ads2;

import android.content.DialogInterface;

import app.functions.BooleanAction;

/**
 * Reports true when the dialog appears, pairing with DialogDismissListener type 0, which reports
 * false. A null callback makes this a no-op.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BooleanAction callback;

    public DialogShowListener(DialogStateCallback dialogStateCallback) {
        this.callback = dialogStateCallback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BooleanAction booleanAction = this.callback;
        if (booleanAction != null) {
            booleanAction.invoke(Boolean.TRUE);
        }
    }
}
