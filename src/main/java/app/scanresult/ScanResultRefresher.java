/*
 * Coroutine body that redraws the ScanResultActivity's image preview from its current result
 * model. The constructor captures the activity. invoke copies the lambda onto the caller's
 * continuation and runs invokeSuspend, which calls showImagePreview once and completes without
 * suspending.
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

public final class ScanResultRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultActivity activity;

    public ScanResultRefresher(ScanResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Makes a fresh instance with the same activity; the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ScanResultRefresher(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanResultRefresher) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        int REQUEST_NONE = ScanResultActivity.REQUEST_NONE;
        // getResultModel is called when the body runs, so the preview reflects any model change
        // made after the lambda was built.
        this.activity.showImagePreview(this.activity.getResultModel());
        return Unit.INSTANCE;
    }
}
