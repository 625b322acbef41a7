/*
 * Runs, as a coroutine body, a delete of every stored result through the DAO's shared
 * deleteAllResultsStatement. The view model supplies the DAO. create and invoke build a fresh copy
 * bound to a new continuation, and invokeSuspend then does the work in one pass without ever
 * suspending. It returns Unit whether or not a DAO was available.
 */
package app.callbacks2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.util.CommonUtils;
import app.db.ResultDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAllSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model handed to ResultViewModel.getDatabase on each run; the DAO it yields may be null.
     */
    public final ResultViewModel database;

    public ClearAllSuspend(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.database = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the captured view model into a new instance so each launch gets its own
        // continuation.
        return new ClearAllSuspend(this.database, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ClearAllSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        ResultDao database = ResultViewModel.getDatabase(this.database);
        // A null DAO skips the delete entirely and the body still completes with Unit.
        if (database != null) {
            RoomDatabase __db = database.database;
            __db.assertNotSuspendingTransaction();
            SharedSQLiteStatement acquire = database.deleteAllResultsStatement;
            // The shared statement acquired here must go back through release in the finally
            // block, even when the delete throws.
            SupportSQLiteStatement stmt = acquire.acquire();
            // If executeUpdateDelete throws, setTransactionSuccessful is never reached and
            // endTransaction rolls the delete back.
            __db.beginTransaction();
            try {
                int result = stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                Boxing.boxInt(result);
            } finally {
                __db.endTransaction();
                acquire.release(stmt);
            }
        }
        return Unit.INSTANCE;
    }
}
