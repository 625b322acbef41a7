/*
 * Deletes rows from scan_result_table whose rawValues column matches any of the captured strings,
 * running as a coroutine body. The IN list is assembled on each run with one placeholder per
 * element. The strings are bound in order, and the delete executes inside a transaction on the
 * DAO's Room database. A missing DAO makes the body a no-op that still returns Unit.
 */
package app.callbacks2;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import app.ads.util.SqlPlaceholders;
import app.db.ResultDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteResultsByRawSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Raw-value strings to match; null elements are bound as SQL NULL.
     */
    public final ArrayList rawValues;
    public final ResultViewModel database;

    public DeleteResultsByRawSuspend(ResultViewModel resultViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.database = resultViewModel;
        this.rawValues = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteResultsByRawSuspend(this.database, this.rawValues, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DeleteResultsByRawSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultDao database = ResultViewModel.getDatabase(this.database);
        // Without a DAO no SQL is assembled or executed.
        if (database != null) {
            RoomDatabase __db = database.database;
            __db.assertNotSuspendingTransaction();
            StringBuilder sb = new StringBuilder("");
            sb.append("delete from scan_result_table where rawValues in (");
            ArrayList list = this.rawValues;
            // The slot count is taken from the list size, which must match the number of values
            // bound in the loop below.
            SqlPlaceholders.appendPlaceholders(list.size(), sb);
            sb.append(")");
            SupportSQLiteStatement compileStatement = __db.compileStatement(sb.toString());
            // Binding starts at index 1. For ["a", null], slot 1 gets "a" and slot 2 gets NULL.
            int i = 1;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // bindNull is used for null elements so bindString is only ever called with a real
                // string.
                if (str == null) {
                    compileStatement.bindNull(i);
                } else {
                    compileStatement.bindString(i, str);
                }
                i++;
            }
            // The statement is local to this call and is not shared, so only the transaction needs
            // closing in the finally block.
            __db.beginTransaction();
            try {
                // A throw here skips setTransactionSuccessful, and endTransaction then rolls the
                // delete back.
                int result = compileStatement.executeUpdateDelete();
                __db.setTransactionSuccessful();
                Boxing.boxInt(result);
            } finally {
                __db.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
