package app.handlers;

import app.ads.util.ConstantsHolder;
import common.HistoryEvents;
import kotlin.jvm.functions.Function0;

/**
 * Posted 500 ms after a history delete is launched (kind 2: scans, kind 3: creations): the history
 * re-applies its filter, so the deleted rows leave the list, and lowers the history-changed flag
 * the delete raised.
 */
public final class ResetRunnable implements Runnable {
    public final int kind;

    public ResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Function0<?> refresh = HistoryEvents.refreshListener;
        if (refresh != null) {
            refresh.invoke();
        }
        ConstantsHolder.enabled = false;
    }
}
