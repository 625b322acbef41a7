/*
 * Coroutine body that tells a ScanResultFragment's actions list adapter that its data changed, so
 * the list is rebound. The constructor captures the fragment. invoke copies the lambda onto the
 * caller's continuation and runs invokeSuspend once, which completes without suspending.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.CommonUtils;
import app.chain.m6_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FragmentActionsRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultFragment fragment;

    public FragmentActionsRefresher(ScanResultFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * The copy holds the same fragment; the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FragmentActionsRefresher(this.fragment, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FragmentActionsRefresher) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        // The adapter is read when the body runs, so one set after the lambda was built is still
        // refreshed. If it is still null, the field name goes to m6_2.z and the body returns Unit.
        RecyclerView.Adapter<?> adapter = this.fragment.actionsListAdapter;
        String s = "actionsListAdapter";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        m6_2.z(s);
        return Unit.INSTANCE;
    }
}
