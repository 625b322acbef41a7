/*
 * Forwards a click to ActionHandler.handleDetailItem with the activity and the DetailItem given at
 * construction. Both switch branches make the same call, so the type does not change the outcome.
 * The clicked view is not read.
 */
package app.scanresult;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.ActionHandler;
import app.qrscan.action.DetailItem;
import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Chooses between case 0 and the default branch, which behave the same.
     */
    public final int type;
    public final ScanResultActivity activity;
    public final DetailItem detailItem;

    public DetailClickListener(ScanResultActivity scanResultActivity, DetailItem detailItem, int type) {
        this.type = type;
        this.activity = scanResultActivity;
        this.detailItem = detailItem;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DetailItem detailItem = this.detailItem;
        ScanResultActivity scanResultActivity = this.activity;
        switch (type) {
            case 0: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // The item is passed on unchanged; whatever it holds, including null, reaches the
                // handler as is.
                ActionHandler.handleDetailItem(scanResultActivity, detailItem);
                break;
            }
            default: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                ActionHandler.handleDetailItem(scanResultActivity, detailItem);
                break;
            }
        }
    }
}
