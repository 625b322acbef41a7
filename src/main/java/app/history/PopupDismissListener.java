/*
 * Reacts to the filter popup closing by posting a DelayedTask, built with 14 and the fragment, to
 * run half a second later.
 */
package app.history;

import android.os.Handler;
import android.widget.PopupWindow;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.DelayedTask;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final HistoryFragment fragment;

    public PopupDismissListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        int mode = HistoryFragment.defaultMode;
        HistoryFragment historyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");

        // A Handler made without a Looper binds to the calling thread's looper, so the task runs
        // on the thread that dismissed the popup. The 500 ms wait counts from dismissal.
        Handler handler = new Handler();
        DelayedTask delayedTask = new DelayedTask(14, historyFragment);

        long delayMillis = 500L;
        handler.postDelayed(delayedTask, delayMillis);
    }
}
