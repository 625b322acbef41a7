/*
 * Acts on the delete and share entries of a history row's popup menu. Delete opens a confirmation
 * dialog whose two buttons hand off to separate listeners. Share sends the result's text through
 * CommonUtils.shareText.
 */
package history;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.ads.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.history.DialogDismissClickListener;
import app.history.HistoryClickListener;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

public final class ResultMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final HistoryAdapter adapter;
    public final ResultModel item;
    public final BatchItemViewHolder holder;

    public ResultMenuListener(ResultModel item, BatchItemViewHolder this$0, HistoryAdapter call) {
        this.item = item;
        this.holder = this$0;
        this.adapter = call;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The field item is the scan result, while the parameter item is the menu entry; both are
        // passed on under separate names.
        return handleMenuItem(adapter, item, this.item, holder);
    }

    private static Boolean handleMenuItem(HistoryAdapter this$0, MenuItem it, ResultModel item, BatchItemViewHolder this$1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
            Context context = this$0.context;
            if (it.getItemId() == R.id.history_delete_menu) {
                // The dialog opens only when this adapter's context is HomeActivity and a result
                // is present. Otherwise the tap does nothing but is still reported as handled.
                if (context instanceof HomeActivity) {
                    if (item != null) {

                    // The dialog takes its context from the holder's adapter, while the activity
                    // check above uses this adapter's context.
                    final Dialog customProgress = new Dialog(this$1.adapter.context, R.style.DialogSheet);

                    customProgress.setContentView(R.layout.delete_single_item_dialog);

                    // The confirm button's listener receives the holder's adapter, the result and
                    // the dialog itself.
                    customProgress.findViewById(R.id.tv_delete_history).setOnClickListener(new HistoryClickListener(this$1.adapter, item, customProgress, 4));
                    customProgress.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissClickListener(customProgress, 3));
                    customProgress.show();

                    }
                }
            } else if (it.getItemId() == R.id.history_share_menu) {
                // Prefers the parsed display text and falls back to the stored display value when
                // that text is null or empty. A non-null but empty fallback is still shared.
                String displayResult = item==null? null:item.getParsedResult() != null ? item.getParsedResult().getDisplayResult() : null;
                if (displayResult == null || displayResult.length() == 0) {
                    displayResult = item== null ? null : item.getDisplayValue();
                }
                if (displayResult != null) {
                    CommonUtils.shareText(context, displayResult, "");
                }
            }
            // Every menu id, matched or not, is reported as handled.
            return true;
    }


}
