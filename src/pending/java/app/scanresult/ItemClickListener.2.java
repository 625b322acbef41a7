package app.scanresult;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.ActionHandler;
import app.qrscan.action.ActionItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on an action entry to ActionHandler together with the ActionItem bound at
 * construction.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final ScanResultActivity activity;
    public final ActionItem actionItem;

    public ItemClickListener(ScanResultActivity scanResultActivity, ActionItem actionItem, int type) {
        this.type = type;
        this.activity = scanResultActivity;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ActionItem actionItem = this.actionItem;
        ScanResultActivity scanResultActivity = this.activity;
        // Both branches make the same call, so the type value never changes what a click does.
        switch (type) {
            case 0: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                ActionHandler.handleActionItem(scanResultActivity, actionItem);
                break;
            }
            default: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                ActionHandler.handleActionItem(scanResultActivity, actionItem);
                break;
            }
        }
    }
}
