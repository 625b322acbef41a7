/*
 * Runnable that calls perform on a QrAction with a stored DispatchArgument. This lets the call be
 * posted to run later.
 */
package task.dispatch;

import action.QrAction;

import payload.DispatchArgument;

public final class DispatchTask implements Runnable {
    public final int mode;

    public final QrAction target;
    public final DispatchArgument argument;

    public DispatchTask(QrAction target, DispatchArgument argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both cases make the same call, so mode has no effect on what runs.
        switch (this.mode) {
            case 0:
                this.target.perform(this.argument);
                return;
            default:
                this.target.perform(this.argument);
                return;
        }
    }
}
