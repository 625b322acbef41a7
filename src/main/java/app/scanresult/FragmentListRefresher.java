/*
 * Coroutine body that rebinds a ScanResultFragment's actions list by calling notifyDataSetChanged
 * on its adapter. The constructor captures the fragment. invoke copies the lambda onto the
 * caller's continuation and runs invokeSuspend once, without suspending.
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

public final class FragmentListRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanResultFragment fragment;

    public FragmentListRefresher(ScanResultFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Makes a fresh instance with the same fragment for each continuation; the value argument is
     * unused.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FragmentListRefresher(this.fragment, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FragmentListRefresher) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);
        // The adapter field is read at run time. When it is non-null, every row is rebound. When
        // it is null, the field name is passed to m6_2.z and Unit is returned.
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
