/*
 * Coroutine body that re-renders the ScanResultActivity's image preview using the model the
 * activity holds at that moment. The constructor stores the activity. invoke copies the lambda
 * onto the caller's continuation and runs invokeSuspend, which makes one showImagePreview call and
 * returns Unit.
 */
package app.scanresult;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScanResultReloader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultActivity activity;

    public ScanResultReloader(ScanResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each continuation receives its own instance holding the same activity.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ScanResultReloader(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanResultReloader) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        int REQUEST_NONE = ScanResultActivity.REQUEST_NONE;
        // The model is fetched at run time rather than captured, so a model replaced before this
        // runs is the one previewed.
        this.activity.showImagePreview(this.activity.getResultModel());
        return Unit.INSTANCE;
    }
}
