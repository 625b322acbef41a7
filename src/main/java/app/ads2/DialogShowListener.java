/*
 * Passes TRUE to the given callback when a dialog is shown, and does nothing if the callback is
 * null.
 */
package app.ads2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Function1<Boolean, Unit> callback;

    /**
     * The ErrorCallback is stored as a Function1<Boolean, Unit> and is invoked only through that
     * interface.
     */
    public DialogShowListener(ErrorCallback dialogStateCallback) {
        this.callback = dialogStateCallback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Function1<Boolean, Unit> booleanAction = this.callback;
        if (booleanAction != null) {
            booleanAction.invoke(Boolean.TRUE);
        }
    }
}
