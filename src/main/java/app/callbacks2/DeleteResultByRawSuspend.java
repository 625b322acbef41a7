/*
 * Deletes, as a coroutine body, the result rows whose raw values equal those of one captured
 * ResultModel. It uses the DAO's shared deleteResultByRawValuesStatement. The model's raw value is
 * bound as the single parameter, and the delete runs in a transaction. Without a DAO the body does
 * nothing and returns Unit.
 */
package app.callbacks2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlin.ResultKt;
import app.db.ResultDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteResultByRawSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel database;
    /**
     * Only its raw value is read, once per run.
     */
    public final ResultModel resultModel;

    public DeleteResultByRawSuspend(ResultViewModel resultViewModel, ResultModel resultModel, Continuation continuation) {
        super(2, continuation);
        this.database = resultViewModel;
        this.resultModel = resultModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteResultByRawSuspend(this.database, this.resultModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DeleteResultByRawSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultDao database = ResultViewModel.getDatabase(this.database);
        if (database != null) {
            // The raw value is read only after a DAO is confirmed, so a missing DAO never touches
            // the model.
            String str = this.resultModel.getRawValues();
            RoomDatabase __db = database.database;
            __db.assertNotSuspendingTransaction();
            SharedSQLiteStatement acquire = database.deleteResultByRawValuesStatement;
            SupportSQLiteStatement stmt = acquire.acquire();
            // A null raw value is bound as SQL NULL instead of passing null to bindString.
            if (str == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, str);
            }
            // The transaction commits only when the delete returns normally.
            __db.beginTransaction();
            try {
                int result = stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                Boxing.boxInt(result);
            } finally {
                __db.endTransaction();
                // Releasing in the finally block hands the shared statement back even if the
                // delete failed.
                acquire.release(stmt);
            }
        }
        return Unit.INSTANCE;
    }
}
