/*
 * Coroutine body that stores one CreationModel in the creation table through the view model's
 * ResultDao. invoke makes a new instance through create and runs invokeSuspend to completion at
 * once. The insert happens only when history saving is enabled and the DAO is present. Otherwise
 * the call does nothing and just returns Unit.
 */
package app.create.ui;

import kotlin.ResultKt;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;



import app.db.ResultDao;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InsertCreationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    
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
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        CreateViewModel viewModel1 = this.viewModel;

        boolean isSaveHistoryEnabled = CreateViewModel.isSaveHistoryEnabled(viewModel1);

        // With history saving turned off, the creation is never written and nothing reports it.
        if (isSaveHistoryEnabled) {
            ResultDao resultDao = (ResultDao)this.viewModel.databaseLazy$delegate.getValue();
            if (resultDao != null) {
                // The insert adapter takes an array, so the single creation is wrapped in a
                // one-element array.
                CreationModel[] mods = {creation};
                RoomDatabase roomDatabase = resultDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                // The insert runs inside an explicit transaction. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the write back.
                roomDatabase.beginTransaction();
                try {
                    resultDao.insertCreationAdapter.insert(mods);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
