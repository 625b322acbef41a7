package app.ads2;

import com.yandex.mobile.ads.common.InitializationListener;

import checks.NullChecks;

import coroutines.DispatcherRegistry;
import dispatchers.IoDispatcher;
import functions.Action;
import scheduler.DefaultDispatcher;
import tasks.CompletionListener;
import tasks.FailureListener;
import app.ads.util.MiscUtilsKt;
import app.ads.util.ScopeUtils;

/**
 * Serves as the Yandex init listener and as a task failure and completion listener. The callback
 * may be null and is invoked with a null guard.
 */
public final class InitializationCallback implements InitializationListener, FailureListener, CompletionListener {

    public final int mode;
    public final Action callback;

    public InitializationCallback(int mode, Action Callback) {
        this.mode = mode;
        this.callback = Callback;
    }

    @Override
    public final void onComplete() {
        if (callback != null) callback.invoke();
    }

    @Override
    public final void onInitializationCompleted() {
        // touches the dispatcher holder before the scope is created
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // Does not call the callback directly. It is passed to a FlashOnTask that is launched in a
        // scope on the IO dispatcher.
        MiscUtilsKt.launchWithDefaults(
                ScopeUtils.createScope(IoDispatcher.dispatcher),
                null,
                null,
                new FlashOnTask(callback, null),
                3);
    }


    @Override
    public final void onFailure(Exception exception) {
        // mode is read only here. The exception must be non-null in every mode.
        switch (mode) {
            case 0:
                NullChecks.checkParameter(exception, "exception");
                if (callback != null) callback.invoke();
                break;

            case 1:
            default:
                NullChecks.checkParameter(exception, "exception");
                if (callback != null) callback.invoke();
                break;
        }
    }
}
