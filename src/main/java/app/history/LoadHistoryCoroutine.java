/*
 * Coroutine body that starts two background loads on the fragment's view model,
 * LoadFavoritesCoroutine and FavoriteResultsLoader, but only when the history filter is at
 * position 1 (Favourites in the filter popup order). For any other filter it does nothing. Both
 * jobs are launched on Dispatchers.IO in the view model's scope and are not awaited. They
 * therefore run concurrently and are cancelled with the view model rather than with this
 * coroutine.
 */
package app.history;

import androidx.lifecycle.ViewModelKt;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment;

import app.ads.util.CommonUtils;
import app.ads.util.MiscUtilsKt;
import app.callbacks2.FavoriteResultsLoader;
import app.callbacks2.LoadFavoritesCoroutine;
import app.callbacks2.ResultViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;

    /**
     * create builds a fresh copy for each run, keeping only the fragment.
     */
    public LoadHistoryCoroutine(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadHistoryCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a new instance and runs its body at once. The body never suspends, so Unit
        // is returned directly.
        LoadHistoryCoroutine historyCoroutine = (LoadHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        historyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(result);

        // selectionCount is read when the body runs, so a filter chosen after this point does not
        // start these loads.
        if (HistoryCallbacks.selectionCount == 1) {
            int i = HistoryFragment.defaultMode;
            HistoryFragment fragment = this.fragment;
            ResultViewModel viewModel = fragment.getViewModel();
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
            MiscUtilsKt.launchWithDefaults(coroutineScope, Dispatchers.getIO(), null,
                    new LoadFavoritesCoroutine(viewModel, null), 2);

            ResultViewModel loaderViewModel = fragment.getViewModel();
            MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(loaderViewModel), Dispatchers.getIO(), null,
                    new FavoriteResultsLoader(loaderViewModel, null), 2);
        }

        return Unit.INSTANCE;
    }
}
