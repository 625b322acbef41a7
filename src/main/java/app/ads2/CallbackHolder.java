package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps the callback so it can be queued in ResultFragment.listeners.
 */
public final class CallbackHolder implements OnInitializationCompleteListener {
    public final Function0<Unit> callback;

    public CallbackHolder(Function0<Unit> callback) {
        this.callback = callback;
    }

    /** Google Mobile Ads is ready: mark the manager initialised and run the queued loads (flashOffTask). */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // On the main thread: waitForLoadedAds sets LiveData values, which the IO pool can't.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> FlashOffTaskKt.flashOffTask(callback, continuation));
    }
}
