package app.handlers;

import app.ads.util.ConstantsHolder;

/**
 * Posted 500 ms after a history delete is launched (kind 2: scans, kind 3: creations): lowers the
 * history-changed flag the delete raised.
 */
public final class ResetRunnable implements Runnable {
    public final int kind;

    public ResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConstantsHolder.enabled = false;
    }
}
