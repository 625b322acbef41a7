/*
 * Coroutine body that refreshes the actions list of a ScanResultActivity. Each launch uses create
 * for a new instance bound to the continuation, and invoke runs invokeSuspend at once. That body
 * calls notifyDataSetChanged on actionsListAdapter without suspending, so it needs the main
 * thread.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.ads.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshActionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanResultActivity activity;

    public RefreshActionsCoroutine(final ScanResultActivity activity, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RefreshActionsCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RefreshActionsCoroutine) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CommonUtils.throwOnFailure(o);
        final RecyclerView.Adapter adapter = this.activity.actionsListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // Reached only when actionsListAdapter was never assigned. The intrinsic throws
        // UninitializedPropertyAccessException, so the throw null that follows never executes.
        Intrinsics.throwUninitializedPropertyAccessException("actionsListAdapter");
        throw null;
    }
}
