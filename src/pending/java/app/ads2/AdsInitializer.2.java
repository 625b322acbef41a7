// The rest of AdsInitializer.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 6
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.wh;

// first commit, line 32
import app.ads.util.CommonUtils;
import app.ads.util.MiscUtilsKt;
import app.ads.util.ScopeUtils;

/**
 * Coroutine body that initializes ads. It uses MobileAds for users matched by
 * AdUtils.isRussianUser and the ResultFragment singleton for everyone else.
 */
public final class AdsInitializer extends ContinuationImpl implements Function2 {
    public final Application application;
    public final Action callback;

    public AdsInitializer(Application application, Action callback, Continuation completion) {

// first commit, line 79
            final Application context = application;
            final Action initializationCallback = callback;

            CallbackHolder callbackHolder = new CallbackHolder(initializationCallback);
            ResultFragment instance = ResultFragment.getInstance();
            Object obj = instance.stateLock;
            // The stateLock section makes sure only one caller starts initialization. A caller
            // that arrives mid-start is queued, and one that arrives after completion is answered
            // at once.
            synchronized (obj) {
                if (instance.initializing) {
                    instance.listeners.add(callbackHolder);
                    return UnitResult.instance;

// first commit, line 93
                // Already done: the callback goes to an IO-scoped ArrayStore task instead of the
                // listener queue.
                if (instance.initialized) {
                    instance.initializationStatus();
                    // touches the dispatcher holder before the scope is created
                    DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    MiscUtilsKt.launchWithDefaults(
                            ScopeUtils.createScope(IoDispatcher.dispatcher),
                            null, null, new ArrayStore(initializationCallback, null), 3);
                    return UnitResult.instance;
                }
                // The flag and the enqueue happen under the same lock, so a concurrent caller sees
                // initializing and joins the queue.
                instance.initializing = true;
                instance.listeners.add(callbackHolder);
            }

            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            } else {

                // settingLock serializes client setup and the start call across callers.
                synchronized (instance.settingLock) {

                    try {
                        instance.ensureClient(context);
                        instance.client.setInitializationListener(new InitListenerStub(instance));
                        instance.client.setAdapterCreator(new vo());

                        AdRequestConfig requestConfiguration = instance.requestConfiguration;
                        // -1 in both tags means nothing was set, so no configuration parcel is
                        // sent.
                        if (requestConfiguration.childDirectedTag != -1 || requestConfiguration.underAgeTag != -1) {
                            try {
                                instance.client.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                            } catch (RemoteException e) {
                                AdLog.error("Unable to set request configuration parcel.", e);

// first commit, line 132
                    } catch (RemoteException exception) {
                        AdLog.warn("MobileAdsSettingManager initialization failed", exception);
                    }

                    ei.a(context);
                    // When both checks pass, startup is handed to the background executor with
                    // mode 0 and this method returns at once.
                    if (((Boolean) gj.a.l()).booleanValue()) {
                        wh wh = ei.Ka;
                        if (((Boolean) FlagRegistry.instance.flags.read(wh)).booleanValue()) {
                            AdLog.debug("Initializing on bg thread");
                            AdExecutors.backgroundExecutor.execute(new InitRunnable(instance, context, 0));
                            return UnitResult.instance;
                        }
                    }

                    // When this check passes, the flag decides between the auxiliary executor with
                    // mode 1 and the calling thread. Otherwise startup always runs on the calling
                    // thread.
                    if (((Boolean) gj.b.l()).booleanValue()) {
                        wh wh = ei.Ka;
                        if (((Boolean) FlagRegistry.instance.flags.read(wh)).booleanValue()) {
                            AdExecutors.auxiliaryExecutor.execute(new InitRunnable(instance, context, 1));
                        } else {
                            AdLog.debug("Initializing on calling thread");
                            (instance).startInitialization(context);
                        }
                    } else {
                        AdLog.debug("Initializing on calling thread");
                        (instance).startInitialization(context);
                    }


                }
            }


        }
        return UnitResult.instance;
    }
}
