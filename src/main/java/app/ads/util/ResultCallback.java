package app.ads.util;

import events.ResultEvent;

/**
 * Receives either a result or an error.
 */
public abstract class ResultCallback {
    /**
     * Called when a result is available.
     */
    public abstract void onResult(ResultEvent event);
    /**
     * Called when an error occurred.
     */
    public abstract void onError(Throwable error);
}
