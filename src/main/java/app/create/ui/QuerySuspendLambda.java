/*
 * Coroutine body that sets the favourite flag of one stored creation, picked by the id held in
 * limit. It runs only when history saving is enabled and the DAO from viewModel.databaseLazy is
 * present. invoke builds a fresh instance through create and runs invokeSuspend directly.
 */
package app.create.ui;

import app.ads.util.CommonUtils;

import app.db.ResultDao;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class QuerySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateViewModel viewModel;
    /**
     * Passed to setCreationFavoriteById as the id of the creation row to update.
     */
    public final int limit;
    public final boolean favorite;

    public QuerySuspendLambda(CreateViewModel viewModel, boolean favorite, int limit, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.favorite = favorite;
        this.limit = limit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuerySuspendLambda(this.viewModel, this.favorite, this.limit, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation counterType = (Continuation)obj2;
        QuerySuspendLambda lambda = (QuerySuspendLambda) this.create((CoroutineScope)obj, counterType);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any database work.
        CommonUtils.throwOnFailure(object);

        CreateViewModel viewModel1 = this.viewModel;
        boolean isSaveHistoryEnabled = CreateViewModel.isSaveHistoryEnabled(viewModel1);
        if (isSaveHistoryEnabled) {
            ResultDao resultDao = (ResultDao)viewModel1.databaseLazy.getValue();
            if (resultDao != null) {
                boolean bl = this.favorite;
                // The count returned by the update is boxed and then dropped, so callers cannot
                // tell whether any row matched the id.
                Boxing.boxInt(resultDao.setCreationFavoriteById(limit, bl));
            }
        }
        return Unit.INSTANCE;
    }
}
