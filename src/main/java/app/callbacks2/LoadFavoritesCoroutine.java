/*
 * Reads every favorite row of the creation table on a background coroutine and publishes the rows,
 * newest first, through the view model's creation list. The view model launches it on the IO
 * dispatcher. invoke builds a fresh instance through create and runs invokeSuspend straight
 * through without suspending, so the query runs on the thread the launch chose. The DAO comes from
 * the view model's lazy database. If that holds null, null is posted instead of a list, and
 * observers have to cope with it.
 */
package app.callbacks2;

import kotlin.ResultKt;
import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;


import app.db.ResultDao;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

// Loads the favorite creations, newest first, and posts them to the favorites list
public final class LoadFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owner of the lazy DAO and of the LiveData the rows are posted to; every instance made by
     * create points at the same view model.
     */
    public final ResultViewModel viewModel;


    /**
     * Arity 2 tells the coroutine machinery this lambda takes a scope and a continuation.
     */
    public LoadFavoritesCoroutine(ResultViewModel viewModel1, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the same view model, because a SuspendLambda
        // instance carries per-run state.
        return new LoadFavoritesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never reads it.
        LoadFavoritesCoroutine coroutine = (LoadFavoritesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        // This is the same LiveData that creationHistory returns, so the view model's merged list
        // also re-emits when this load posts.
        MutableLiveData favorites = resultViewModel.getFavorites();
        ResultDao database = (ResultDao) resultViewModel.database.getValue();
        ArrayList list;
        if (database != null) {
            // isfavorite holds an int flag and 1 selects favorites. DESC on dateInMillis puts the
            // latest first, so rows dated 500 and 900 come out as 900, 500. There are no
            // placeholders, so the argument count is 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM creation_result_table where isfavorite = 1 ORDER BY dateInMillis DESC", 0);
            RoomDatabase db = database.database;
            // Room's guard against running this blocking query inside a suspending transaction's
            // context.
            db.assertNotSuspendingTransaction();
            // false means the cursor is not copied into memory first, and null means no
            // cancellation signal.
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                // Column positions are looked up by name once, before the loop. A missing column
                // throws, and the finally block still closes the cursor and releases the query.
                int formattedDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedData");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
                int userNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_type");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
                // Sized to the row count so the list does not grow while it fills.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Text columns are tested with isNull so that SQL NULL becomes Java null
                    // explicitly.
                    String formattedData = cursor.isNull(formattedDataIndex) ? null : cursor.getString(formattedDataIndex);
                    int userId = cursor.getInt(userIdIndex);
                    CreationModel model = new CreationModel(formattedData, userId);
                    model.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    // Any nonzero stored flag counts as favorite.
                    model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                    model.set_type(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    model.setDateInMillis(cursor.getLong(dateIndex));
                    list.add(model);
                }
            } finally {
                // Both run even if reading fails. The cursor is closed and the query goes back to
                // Room's shared pool, so neither may be used after this.
                cursor.close();
                query.release();
            }
        } else {
            list = null;
        }
        // postValue hands the list to the main thread. If several loads post before it runs,
        // observers see only the last value.
        favorites.postValue(list);
        return Unit.INSTANCE;
    }
}
