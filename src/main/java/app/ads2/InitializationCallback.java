/*
 * Listens for the Yandex ads SDK start-up and passes the outcome to a stored callback. On success
 * it launches flashOnTask with the callback in a new main-thread scope. On failure, and through
 * onComplete, it invokes the callback directly when the callback is not null.
 */
package app.ads2;

import com.yandex.mobile.ads.common.InitializationListener;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InitializationCallback implements InitializationListener {

    /**
     * Selects the branch in onFailure; both branches run the same steps, so every value behaves
     * alike.
     */
    public final int mode;
    public final Function0<Unit> callback;

    public InitializationCallback(int mode, Function0<Unit> Callback) {
        this.mode = mode;
        this.callback = Callback;
    }

    /**
     * Invokes the callback directly on the calling thread, without the main-thread launch used on
     * success.
     */
    public final void onComplete() {
        if (callback != null) callback.invoke();
    }

    @Override
    public final void onInitializationCompleted() {
        // touches the dispatcher holder before the scope is created
        // On the main thread: waitForLoadedAds sets LiveData values, which the IO pool can't.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> FlashOnTaskKt.flashOnTask(callback, continuation));
    }


    /**
     * A failed start-up still invokes the callback, so the caller's callback runs whether or not
     * the SDK starts. A null exception makes checkNotNullParameter throw before the callback runs.
     */
    public final void onFailure(Exception exception) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(exception, "exception");
                if (callback != null) callback.invoke();
                break;

            case 1:
            default:
                Intrinsics.checkNotNullParameter(exception, "exception");
                if (callback != null) callback.invoke();
                break;
        }
    }
}
