/*
 * Runs as a two-argument coroutine body that starts one of two ad SDKs for the application and
 * passes the caller's callback to that SDK's completion listener. create builds a fresh copy
 * holding the same application and callback. invoke runs that copy's invokeSuspend with Unit, and
 * invokeSuspend picks the SDK from AdUtils.isRussianUser.
 */
package app.ads2;

import android.app.Application;
import android.os.RemoteException;

import com.yandex.mobile.ads.common.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class AdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;
    public final Function0<Unit> callback;

    /**
     * The 2 passed to super is the lambda's arity, matching the scope and continuation that invoke
     * takes.
     */
    public AdsInitializer(Application application, Function0<Unit> callback, Continuation completion) {
        super(2, completion);
        this.application = application;
        this.callback = callback;

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new AdsInitializer(application, callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call works on a new instance bound to its own continuation; create ignores its
        // value argument.
        AdsInitializer adsInitializer = (AdsInitializer) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;

        adsInitializer.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result this body resumes with carries a failure, before either SDK is
        // touched.
        ResultKt.throwOnFailure(result);

        // Exactly one SDK is initialised per run: Yandex with a mode 0 listener, otherwise Google.
        if (AdUtils.isRussianUser(application)) {
            MobileAds.initialize(application, new InitializationCallback(0, callback));
        } else {
            // Google Mobile Ads: the public call that the SDK's inlined start-up stood for.
            com.google.android.gms.ads.MobileAds.initialize(application, new CallbackHolder(callback));
        }
        // Returns Unit on every path, so this body finishes without suspending.
        return Unit.INSTANCE;
    }
}
