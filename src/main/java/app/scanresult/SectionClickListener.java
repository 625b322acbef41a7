package app.scanresult;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.ActionHandler;
import app.qrscan.action.BookInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on a book entry to ActionHandler together with the BookInfo bound at
 * construction.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int type;
    public final ScanResultActivity activity;
    public final BookInfo bookInfo;

    public SectionClickListener(ScanResultActivity scanResultActivity, BookInfo bookInfo, int type) {
        this.type = type;
        this.activity = scanResultActivity;
        this.bookInfo = bookInfo;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BookInfo bookInfo = this.bookInfo;
        ScanResultActivity scanResultActivity = this.activity;
        // Both branches make the same call, so the type value never changes what a click does.
        switch (type) {
            case 0: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                ActionHandler.handleBookInfo(scanResultActivity, bookInfo);
                break;
            }
            default: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                ActionHandler.handleBookInfo(scanResultActivity, bookInfo);
                break;
            }
        }
    }
}
