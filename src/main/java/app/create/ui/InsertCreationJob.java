/*
 * Coroutine body launched by CreateViewModel.insertCreation on the IO dispatcher. It first
 * rethrows any failure it was resumed with. Then, if the save-history preference is on and the DAO
 * exists, it inserts the creation through the DAO's insert adapter inside a Room transaction.
 * invoke creates a fresh copy for the given continuation and runs invokeSuspend once, and the body
 * has no suspension points.
 */
package app.create.ui;


import kotlin.ResultKt;
import app.db.ResultDao;

import androidx.room.RoomDatabase;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InsertCreationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreationModel $creation;
    public final CreateViewModel this$0;

    public InsertCreationJob(CreateViewModel createViewModel, CreationModel creationModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = createViewModel;
        this.$creation = creationModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertCreationJob(this.this$0, this.$creation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        InsertCreationJob insertCreationJob = (InsertCreationJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        insertCreationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CreateViewModel createViewModel = this.this$0;
        if (CreateViewModel.isSaveHistoryEnabled(createViewModel)) {
            ResultDao resultDao = (ResultDao) createViewModel.databaseLazy$delegate.getValue();
            if (resultDao != null) {
                CreationModel creationModel = this.$creation;
                RoomDatabase database = resultDao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // Reached from CreateViewModel.insert only for models whose user_Id is 0;
                    // models with any other id go to update instead.
                    resultDao.insertCreationAdapter.insert(creationModel);
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs in finally, so if the insert throws before
                    // setTransactionSuccessful, the transaction is rolled back rather than
                    // committed.
                    database.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
