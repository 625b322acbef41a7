/*
 * Coroutine body that makes the ScanResultActivity's actions list redraw every row. create and
 * invoke build a new instance for each launch and run it straight away. invokeSuspend reads
 * activity.actionsListAdapter and calls notifyDataSetChanged without suspending, so it should run
 * on the main thread.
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

public final class NotifyActionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanResultActivity activity;

    public NotifyActionsCoroutine(final ScanResultActivity activity, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new NotifyActionsCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((NotifyActionsCoroutine) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CommonUtils.throwOnFailure(o);
        final RecyclerView.Adapter adapter = this.activity.actionsListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // A null adapter means the property was read before it was assigned. The Kotlin intrinsic
        // throws UninitializedPropertyAccessException naming actionsListAdapter, so the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("actionsListAdapter");
        throw null;
    }
}
