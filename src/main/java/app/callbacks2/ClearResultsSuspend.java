/*
 * Runs as a Kotlin suspend lambda: invoke builds a fresh instance through create and runs
 * invokeSuspend once. invokeSuspend fetches the view model's DAO and executes its shared delete
 * statement inside a Room transaction, and does nothing when the DAO is null.
 */
package app.callbacks2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.ResultDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the result screen's delete: removes only the newest scan result (the one the
 * screen shows) through the DAO's delete-latest statement, never the whole history.
 */
public final class ClearResultsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;

    public ClearResultsSuspend(ResultViewModel viewModel, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearResultsSuspend(viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ClearResultsSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ResultDao dao = ResultViewModel.getDatabase(viewModel);
        if (dao != null) {
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = dao.deleteLatestResultStatement.acquire();
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marks the transaction for commit; if executeUpdateDelete throws, this step is
                // skipped and endTransaction rolls back.
                database.setTransactionSuccessful();
            } finally {
                // Both calls sit in finally, so the transaction ends and the shared statement
                // returns to the DAO for reuse even when the delete fails.
                database.endTransaction();
                dao.deleteLatestResultStatement.release(statement);
            }
        }
        return Unit.INSTANCE;
    }
}
