/*
 * Click handler with two modes chosen by constructor. Built with a fragment and a BookInfo, it
 * opens the book info through ActionHandler.openBookInfo using the fragment's activity. Built with
 * a ScanResultActivity and a ProductItem, it passes the item to ActionHandler.handleActionItem.
 * onClick picks the mode by checking whether activity is set.
 */
package app.scanresult;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.ActionHandler;
import app.qrscan.action.BookInfo;
import app.qrscan.action.ProductItem;
import kotlin.jvm.internal.Intrinsics;

import app.chain.m6_2;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanResultFragment fragment;
    public final BookInfo item;

    /**
     * Book mode: activity and actionItem are set to null, which makes onClick skip the product
     * path. type copies kind.
     */
    public ItemClickListener(ScanResultFragment fragment, BookInfo item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.type = kind;
        this.activity = null;
        this.actionItem = null;
    }

    public final int type;
    public final ScanResultActivity activity;
    public final ProductItem actionItem;

    /**
     * Product mode: fragment and item are set to null and kind copies type, so all final fields
     * are assigned in both constructors.
     */
    public ItemClickListener(ScanResultActivity scanResultActivity, ProductItem actionItem, int type) {
        this.type = type;
        this.activity = scanResultActivity;
        this.actionItem = actionItem;
        this.kind = type;
        this.fragment = null;
        this.item = null;
    }

    @Override
    public final void onClick(View view) {
        // A non-null activity means the product constructor was used; only then can onActionClick
        // dereference activity and actionItem.
        if (activity != null) {
            onActionClick();
            return;
        }
        // Both branches open the same BookInfo. Any kind other than 0 first passes the fragment to
        // m6_2.i with the tag "this$0". requireActivity throws if the fragment is detached.
        switch (kind) {
            case 0: {
                ActionHandler.openBookInfo(fragment.requireActivity(), item);
                return;
            }
            default: {
                m6_2.i(fragment, "this$0");
                ActionHandler.openBookInfo(fragment.requireActivity(), item);
                return;
            }
        }
    }

    /**
     * Both branches make the same call. Intrinsics.checkNotNullParameter throws
     * NullPointerException for a null activity, but onClick reaches this method only when activity
     * is non-null.
     */
    private void onActionClick() {
        int type = this.type;
        ProductItem actionItem = this.actionItem;
        ScanResultActivity scanResultActivity = this.activity;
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
