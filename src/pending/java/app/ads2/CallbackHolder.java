package app.ads2;

import functions.Action;

/**
 * Wraps the callback so it can be queued in ResultFragment.listeners.
 */
public final class CallbackHolder {
    public final Action callback;

    public CallbackHolder(Action callback) {
        this.callback = callback;
    }

}
