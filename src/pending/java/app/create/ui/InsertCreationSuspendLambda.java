package app.create.ui;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import app.ads.util.CommonUtils;

import app.db.ResultDao;

import room.RoomDatabase;

import scope.CoroutineScope;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import base.Unit;

import functions.Function2;

/**
 * Stores one creation, but only while saving history is turned on.
 */
public final class InsertCreationSuspendLambda extends SuspendLambda implements Function2 {
    
    public final CreationModel creation;
    public final CreateViewModel viewModel;

    public InsertCreationSuspendLambda(CreateViewModel viewModel, CreationModel creationModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.creation = creationModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertCreationSuspendLambda(this.viewModel, this.creation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation counterType = (Continuation)obj2;
        InsertCreationSuspendLambda lambda = (InsertCreationSuspendLambda) this.create((CoroutineScope)obj, counterType);
        Unit result = Unit.INSTANCE;
        // Runs the body straight away, so this call never suspends.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(object);

        CreateViewModel viewModel1 = this.viewModel;

        boolean isSaveHistoryEnabled = CreateViewModel.isSaveHistoryEnabled(viewModel1);

        // With history saving off, or with no DAO, the creation is dropped without any error.
        if (isSaveHistoryEnabled) {
            ResultDao resultDao = (ResultDao)this.viewModel.databaseLazy.getValue();
            if (resultDao != null) {
                CreationModel[] mods = {creation};
                RoomDatabase roomDatabase = resultDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                // The insert runs inside its own transaction.
                roomDatabase.beginTransaction();
                try {
                    resultDao.insertCreation.insert(mods);
                    // It is marked successful only if the insert returns; an exception skips this,
                    // so endTransaction rolls back and the exception propagates.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
