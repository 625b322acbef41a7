/*
 * Click handler that opens a DetailItem through ActionHandler.openActionItem, using the activity
 * that hosts the given ScanResultFragment; kind picks one of two branches that end in the same
 * call.
 */
package app.scanresult;

import android.view.View;

import app.ads.util.ActionHandler;
import app.qrscan.action.DetailItem;

import app.chain.m6_2;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ScanResultFragment fragment;
    public final DetailItem item;

    public ActionClickListener2(ScanResultFragment fragment, DetailItem item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 first passes the fragment to m6_2.i with the tag "this$0". Both
        // branches need the fragment attached, because requireActivity throws
        // IllegalStateException otherwise.
        switch (kind) {
            case 0: {
                ActionHandler.openActionItem(fragment.requireActivity(), item);
                return;
            }
            default: {
                m6_2.i(fragment, "this$0");
                ActionHandler.openActionItem(fragment.requireActivity(), item);
                return;
            }
        }
    }
}
