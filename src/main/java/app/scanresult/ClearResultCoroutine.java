/*
 * Re-renders the scanned image on its ScanResultFragment when the coroutine runs. The fragment is
 * the only state it holds. The body has no suspension point, so it finishes in a single step.
 */
package app.scanresult;

import app.ads.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearResultCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultFragment presenter;

    public ClearResultCoroutine(ScanResultFragment scanResultFragment, Continuation continuation) {
        // 2 is the lambda's arity, matching the two parameters of Function2.
        super(2, continuation);
        this.presenter = scanResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearResultCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh instance through create, so one object can be launched many
        // times without two runs sharing state.
        return ((ClearResultCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs before any UI work, so whatever throwOnFailure raises for the resumed value
        // stops the body before the fragment is touched.
        CommonUtils.throwOnFailure(obj);
        int defaultIndex = ScanResultFragment.DEFAULT_INDEX;
        this.presenter.showScannedImage();
        return Unit.INSTANCE;
    }
}
