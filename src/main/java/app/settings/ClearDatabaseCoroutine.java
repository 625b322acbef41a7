/*
 * Clears stored results as the body of a two-argument Kotlin suspend lambda: invoke builds a fresh
 * instance bound to the same view model and runs its body at once. The body sets the enabled flag
 * in ConstantsHolder, takes the DAO from the view model's lazy value and runs the DAO's two shared
 * delete statements in order, each in its own transaction.
 */
package app.settings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.CoroutineScope;

import app.ads.util.ConstantsHolder;
import app.db.ResultDao;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure the coroutine was resumed with, before the flag or any database work.
        ResultKt.throwOnFailure($result);

        ConstantsHolder.enabled = true;

        Object database = this.viewModel.database.getValue();

        ResultDao dao = (ResultDao) database;

        // A null DAO skips both deletes, yet the flag is already set and Unit is still returned.
        if (dao != null) {
            RoomDatabase rDatabase = dao.database;
            rDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statements = dao.deleteAllResultsStatement;
            SupportSQLiteStatement statement = statements.acquire();

            // endTransaction in finally rolls back unless setTransactionSuccessful was reached,
            // and release hands the shared statement back even when the delete throws. Because
            // each delete commits on its own, a failure in the second leaves the first applied.
            rDatabase.beginTransaction();

            try {
                statement.executeUpdateDelete();
                rDatabase.setTransactionSuccessful();

            } finally {
                rDatabase.endTransaction();
                statements.release(statement);

            }

            rDatabase.assertNotSuspendingTransaction();
            statements = dao.deleteAllCreationResultsStatement;
            statement = statements.acquire();
            rDatabase.beginTransaction();

            try {
                statement.executeUpdateDelete();
                rDatabase.setTransactionSuccessful();

            } finally {
                rDatabase.endTransaction();
                statements.release(statement);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ClearDatabaseCoroutine(viewModel, $completion);
    }

    public ClearDatabaseCoroutine(DatabaseViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        return ((ClearDatabaseCoroutine) this.create((CoroutineScope) firstArg, (Continuation) secondArg)).invokeSuspend(Unit.INSTANCE);
    }

    public final DatabaseViewModel viewModel;
}
