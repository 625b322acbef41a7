/*
 * Coroutine body that looks up one saved creation by its formatted data and hands it to a
 * callback. invoke builds a fresh instance through create and runs invokeSuspend straight through
 * without suspending. invokeSuspend queries creation_result_table through the view model's
 * ResultDao, maps the first matching row into a CreationModel, and passes that model, or null, to
 * onResult.
 */
package app.create.ui;

import kotlin.ResultKt;
import android.database.Cursor;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;



import app.db.ResultDao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FindCreationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateViewModel viewModel;
    /**
     * Called exactly once per run, with the found creation or with null.
     */
    public final Function1 onResult;
    public final String formattedData;

    public FindCreationSuspendLambda(CreateViewModel viewModel, String formattedData, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.formattedData = formattedData;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each coroutine start gets its own instance that carries the same view model, key and
        // callback.
        return new FindCreationSuspendLambda(this.viewModel, this.formattedData, this.onResult, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation counterType = (Continuation)obj2;
        FindCreationSuspendLambda lambda = (FindCreationSuspendLambda) this.create((CoroutineScope)obj, counterType);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        // If the DAO is null, no query runs and onResult still receives null.
        ResultDao resultDao = (ResultDao)this.viewModel.databaseLazy$delegate.getValue();
        CreationModel creation = null;
        if (resultDao != null) {
            RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM creation_result_table where formattedData = ?", 1);
            // A null key binds SQL NULL, which the equality test in the WHERE clause matches on no
            // row, so the callback gets null.
            if (this.formattedData == null) {
                roomQuery.bindNull(1);
            }
            else {
                roomQuery.bindString(1, this.formattedData);
            }

            RoomDatabase roomDatabase = resultDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            // Runs the query on the calling thread, which is why the transaction assertion comes
            // first.
            Cursor query = DBUtil.query(roomDatabase, roomQuery, false, null);
            try {
                // Column indexes are looked up by name before reading any row, and a missing
                // column throws. The finally block still closes the cursor and releases the pooled
                // query.
                int formattedData = CursorUtil.getColumnIndexOrThrow(query, "formattedData");
                int id = CursorUtil.getColumnIndexOrThrow(query, "user_Id");
                int title = CursorUtil.getColumnIndexOrThrow(query, "title");
                int isFavorite = CursorUtil.getColumnIndexOrThrow(query, "isfavorite");
                int notes = CursorUtil.getColumnIndexOrThrow(query, "userNotes");
                int type = CursorUtil.getColumnIndexOrThrow(query, "_type");
                int dateSaved = CursorUtil.getColumnIndexOrThrow(query, "dateInMillis");


                // Only the first row is read. Extra rows with the same formatted data are ignored.
                if (query.moveToFirst()) {
                    String formattedDataResult = (query.isNull(formattedData) ? null : query.getString(formattedData));
                    int user_id = query.getInt(id);
                    CreationModel creationModel = new CreationModel(formattedDataResult, user_id);
                    String titleResult = (query.isNull(title) ? null : query.getString(title));
                    creationModel.setTitle(titleResult);
                    // The favourite flag is stored as an integer, and any nonzero value counts as
                    // true.
                    boolean favorite = query.getInt(isFavorite) != 0;
                    creationModel.setIsfavorite(favorite);
                    String notesResult = (query.isNull(notes) ? null : query.getString(notes));
                    creationModel.setUserNotes(notesResult);
                    creationModel.set_type(query.isNull(type) ? null : query.getString(type));
                    long date = query.getLong(dateSaved);
                    creationModel.setDateInMillis(date);
                    creation = creationModel;
                }
            } finally {
                // Closing the cursor and releasing the query happen in this order on both the
                // normal and the failing path, so the pooled RoomSQLiteQuery is always returned.
                query.close();
                roomQuery.release();
            }
        }
        onResult.invoke(creation);
        return Unit.INSTANCE;
    }
}
