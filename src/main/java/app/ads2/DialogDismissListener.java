/*
 * One dismiss listener that serves two uses, chosen by type. Type 0 treats the target as a
 * nullable Function1 and passes it FALSE. Any other type treats the target as a HomeActivity and,
 * if no scan is active, marks a refresh and posts TRUE to its view model's refreshEvent.
 */
package app.ads2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.home.callbacks.ScanState;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int type;

    public DialogDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                // With type 0 a null target is allowed and the dismiss does nothing;
                // DialogShowListener passes TRUE to such a callback when a dialog shows.
                Function1<Boolean, Unit> booleanAction = (Function1<Boolean, Unit>) obj;
                if (booleanAction != null) {
                    booleanAction.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                HomeActivity this$0 = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The refresh is requested only while ScanState.isActive is false; otherwise the
                // dismiss has no effect.
                if (!ScanState.isActive) {
                    ScanState.isActive = false;
                    ScanState.refreshRequested = true;
                    this$0.getViewModel().refreshEvent.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
