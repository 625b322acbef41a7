package app.scanresult;

import android.view.View;

import app.ads.util.ActionHandler;
import app.qrscan.action.BookInfo;

import app.chain.m6_2;

/**
 * Click handler that opens a BookInfo item through ActionHandler from a ScanResultFragment. The
 * kind value picks the branch.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanResultFragment fragment;
    public final BookInfo item;

    public ItemClickListener(ScanResultFragment fragment, BookInfo item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActionHandler.openBookInfo(fragment.N(), item);
                return;
            }
            // Any kind other than 0 lands here. It differs from case 0 only by the m6_2.i call
            // first.
            default: {
                m6_2.i(fragment, "this$0");
                ActionHandler.openBookInfo(fragment.N(), item);
                return;
            }
        }
    }
}
