/*
 * A coroutine step that shows the installed-app list loaded into InstalledAppsFragment.apps. It
 * reads the list from the owner fragment, runs the scan action callback, hides the progress bar,
 * and swaps the list into the fragment's AppsAdapter.
 */
package app.barcode.input;

import android.view.View;

import adapters.AppsAdapter;
import app.binding.HistoryListBinding;
import app.util2.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class ListRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InstalledAppsFragment owner;

    public ListRefreshContinuation(InstalledAppsFragment installedAppsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = installedAppsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListRefreshContinuation(this.owner, continuation);
    }

    /**
     * Builds a new instance bound to the given continuation, then runs the body at once with Unit
     * and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListRefreshContinuation continuation = (ListRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the stored exception if the step was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        final InstalledAppsFragment installedAppsFragment = this.owner;
        ArrayList arrayList = installedAppsFragment.apps;
        // When apps is null, the callback and adapter steps are skipped and only the progress bar
        // below is hidden.
        if (arrayList != null) {
            Function0 action = AppUtils.getScanActionCallback();
            if (action != null) {
                action.invoke();
            }
            View progressBar = ((HistoryListBinding) installedAppsFragment.binding).progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            final AppsAdapter appsAdapter = installedAppsFragment.adapter;
            if (appsAdapter != null) {
                // Empties the adapter's current list, points the adapter at the fragment's list,
                // and then asks for a full redraw.
                appsAdapter.items.clear();
                appsAdapter.items = arrayList;
                appsAdapter.notifyDataSetChanged();
            }
        }
        // Hides the bar again outside the branch, so loading ends even when no list was produced.
        View progressBar = ((HistoryListBinding) installedAppsFragment.binding).progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
