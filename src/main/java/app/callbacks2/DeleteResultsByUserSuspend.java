/*
 * Deletes rows from scan_result_table whose user_Id matches any captured ID, running as a
 * coroutine body. On each run the SQL gets one placeholder per list element. The IDs are bound in
 * order, and the delete executes in a transaction on the DAO's Room database. When the view model
 * provides no DAO, nothing is executed and the body returns Unit.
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

public final class DeleteResultsByUserSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Integer user IDs; a null element is bound as SQL NULL.
     */
    public final ArrayList userIds;
    public final ResultViewModel database;

    public DeleteResultsByUserSuspend(ResultViewModel resultViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.database = resultViewModel;
        this.userIds = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteResultsByUserSuspend(this.database, this.userIds, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DeleteResultsByUserSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultDao database = ResultViewModel.getDatabase(this.database);
        // A null DAO short-circuits the whole delete.
        if (database != null) {
            RoomDatabase sqlDatabase = database.database;
            sqlDatabase.assertNotSuspendingTransaction();
            StringBuilder sb = new StringBuilder("");
            sb.append("delete from scan_result_table where user_Id in (");
            ArrayList arrayList = this.userIds;
            // The number of slots equals the list size, and the loop below binds exactly one value
            // per slot.
            SqlPlaceholders.appendPlaceholders(arrayList.size(), sb);
            sb.append(")");
            SupportSQLiteStatement compileStatement = sqlDatabase.compileStatement(sb.toString());
            // Indices are 1-based. With IDs [7, 12], slot 1 is 7 and slot 2 is 12.
            int i = 1;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                if (num == null) {
                    compileStatement.bindNull(i);
                } else {
                    // Integer values are widened to long for SQLite's integer binding.
                    compileStatement.bindLong(i, num.intValue());
                }
                i++;
            }
            // The statement is compiled just for this call, so only the transaction has to be
            // closed in the finally block.
            sqlDatabase.beginTransaction();
            try {
                // If the delete throws, setTransactionSuccessful is never called and
                // endTransaction rolls it back.
                int result = compileStatement.executeUpdateDelete();
                sqlDatabase.setTransactionSuccessful();
                Boxing.boxInt(result);
            } finally {
                sqlDatabase.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
