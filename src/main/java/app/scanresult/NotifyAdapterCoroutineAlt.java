/*
 * Marks the fragment's actions list adapter as fully changed so that every row is rebound. Each
 * launch runs a fresh instance made by create with the same fragment reference. The body never
 * suspends, so it completes in the call that starts it.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyAdapterCoroutineAlt extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultFragment presenter;

    public NotifyAdapterCoroutineAlt(ScanResultFragment scanResultFragment, Continuation continuation) {
        // 2 is the arity, one for each of Function2's two parameters.
        super(2, continuation);
        this.presenter = scanResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NotifyAdapterCoroutineAlt(this.presenter, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a new instance per call, so state from one run never carries into another.
        return ((NotifyAdapterCoroutineAlt) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        // The field is read at run time, so the fragment must have set the adapter before this
        // coroutine is launched.
        RecyclerView.Adapter actionsListAdapter = this.presenter.actionsListAdapter;
        if (actionsListAdapter != null) {
            // The notification rebinds visible rows, so Android requires this on the main thread.
            actionsListAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // Reached only when the adapter is null. That call always throws
        // UninitializedPropertyAccessException, so the following throw never runs.
        Intrinsics.throwUninitializedPropertyAccessException("actionsListAdapter");
        throw null;
    }
}
