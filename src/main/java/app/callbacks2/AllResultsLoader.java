/*
 * Loads every saved scan result from scan_result_table, newest first, and posts the list to the
 * view model's results LiveData. invoke makes a fresh instance through create and runs
 * invokeSuspend at once. The body takes the DAO from the view model, runs a blocking Room query,
 * turns each cursor row into a ResultModel and posts the finished list. The body has no suspension
 * point, so it runs to the end in one call on whatever thread invokes it.
 */
package app.callbacks2;

import android.database.Cursor;

import app.db.ResultDao;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class AllResultsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose results LiveData and DAO the body reads; create hands it on to each new
     * instance.
     */
    public final ResultViewModel this$0;

    public AllResultsLoader(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resultViewModel;
    }

    /**
     * Returns a new instance tied to the same view model; the scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AllResultsLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh instance's body directly with Unit as the resume value, so throwOnFailure
        // has nothing to rethrow; the body's own return value is dropped.
        AllResultsLoader loader = (AllResultsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the coroutine was resumed with a failure result; a normal resume passes
        // through.
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.this$0;
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) resultViewModel.resultsLiveData.getValue();
        ResultDao resultDao = (ResultDao) resultViewModel.database.getValue();
        ArrayList arrayList;
        // Without a DAO the list stays null, and null rather than an empty list is posted to
        // observers.
        if (resultDao != null) {
            // No bind arguments. DESC on dateInMillis puts the newest scan first: stored times
            // 100, 300, 200 come back as 300, 200, 100.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM scan_result_table ORDER BY dateInMillis DESC", 0);
            androidx.room.RoomDatabase database = resultDao.database;
            // Room check that this blocking call is not made from inside a suspending transaction.
            database.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
            try {
                // Column indexes are looked up by name once, before the loop. A missing column
                // throws here, and the finally block still closes the cursor and returns the query
                // to Room's pool.
                int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rawValues");
                int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rawBytes");
                int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
                int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "format");
                int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
                int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
                int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayValue");
                int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scannedImagePath");
                int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
                // Sized to the row count so the list never grows while filling; an empty table
                // yields an empty list, not null.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Nullable text and blob columns are checked with isNull first so SQL NULL
                    // becomes Java null; user_Id, format and dateInMillis are read as primitives.
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    byte[] blob = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getBlob(columnIndexOrThrow2);
                    int userId = cursor.getInt(columnIndexOrThrow3);
                    ResultModel resultModel = new ResultModel(string, blob, userId);
                    resultModel.setFormat(cursor.getInt(columnIndexOrThrow4));
                    // isfavorite is stored as an integer: 0 gives false, and any other value, such
                    // as 1, gives true.
                    resultModel.setIsfavorite(cursor.getInt(columnIndexOrThrow5) != 0);
                    resultModel.setUserNotes(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                    resultModel.setDisplayValue(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                    resultModel.setScannedImagePath(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                    resultModel.setDateInMillis(cursor.getLong(columnIndexOrThrow9));
                    arrayList.add(resultModel);
                }
            } finally {
                // Runs on success or failure, so the cursor is closed and the pooled query
                // released even when mapping throws.
                cursor.close();
                query.release();
            }
        } else {
            arrayList = null;
        }
        // postValue delivers on the main thread; if several posts arrive before it runs, observers
        // see only the last one.
        liveData.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
