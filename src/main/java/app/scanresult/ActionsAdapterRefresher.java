/*
 * Coroutine body that tells the ScanResultActivity's actions list adapter that its data changed,
 * so the list is rebound. The constructor captures the activity. invoke makes a fresh copy bound
 * to the caller's continuation and runs invokeSuspend once; that call finishes without suspending
 * and returns Unit.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionsAdapterRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultActivity activity;

    public ActionsAdapterRefresher(ScanResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Gives each launch its own instance holding the same activity; the value argument is ignored
     * because the activity is the only captured state.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ActionsAdapterRefresher(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ActionsAdapterRefresher) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        // The adapter is read when the body runs, not when the lambda is built. If the activity
        // swaps its adapter in between, the current one is refreshed.
        RecyclerView.Adapter<?> adapter = this.activity.actionsListAdapter;
        String s = "actionsListAdapter";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // A lateinit adapter that was never set throws UninitializedPropertyAccessException.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(s);
        return Unit.INSTANCE;
    }
}
