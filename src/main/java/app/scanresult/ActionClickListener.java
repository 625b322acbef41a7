/*
 * Forwards a tap to ActionHandler.handleAction, passing the host fragment's activity and the
 * stored FoodProduct.
 */
package app.scanresult;

import android.view.View;

import app.ads.util.ActionHandler;
import app.qrscan.action.FoodProduct;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final FoodProduct action;

    public final ScanResultFragment fragment;

    public ActionClickListener(ScanResultFragment fragment, FoodProduct action, int type) {
        this.type = type;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every type value reaches the default branch. requireActivity throws if the fragment is
        // no longer attached to an activity.
        switch (this.type) {
            default:
                ActionHandler.handleAction(this.fragment.requireActivity(), this.action);
                return;

        }
    }
}
