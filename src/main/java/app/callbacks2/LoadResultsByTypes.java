/*
 * Queries the creation table for rows whose _type is one of the given strings and publishes them,
 * newest first, to the view model's creation list, the same LiveData the favorites loader fills.
 * The SQL text gets placeholders for the list entries, and then each entry is bound in order.
 * After that the query runs on the thread the coroutine was launched on. Rows are mapped column by
 * column into CreationModel objects. With no DAO, null is posted.
 */
package app.callbacks2;

import kotlin.ResultKt;
import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;


import app.ads.util.SqlPlaceholders;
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
import java.util.List;

// Loads the creations whose type is in the given list, newest first, and posts them to the favorites list
public final class LoadResultsByTypes extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    /**
     * Type strings to match. Each instance made by create reads this same list, so it should not
     * change while a load runs.
     */
    public final List types;

    /**
     * Arity 2 marks a lambda taking a scope and a continuation.
     */
    public LoadResultsByTypes(ResultViewModel viewModel2, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel2;
        this.types = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Fresh instance per start, carrying the same view model and type list.
        return new LoadResultsByTypes(this.viewModel, this.types, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadResultsByTypes coroutine = (LoadResultsByTypes) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value.
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        MutableLiveData favorites = resultViewModel.getFavorites();
        ResultDao database = (ResultDao) resultViewModel.database.getValue();
        ArrayList list;
        if (database != null) {
            // The IN list is opened here, filled with placeholders next, then closed, and the
            // ORDER BY clause is appended.
            StringBuilder builder = new StringBuilder("select * from creation_result_table where _type in (");
            List types = this.types;
            int size = types.size();
            SqlPlaceholders.appendPlaceholders(size, builder);
            // size is also given as the argument count, so Room sizes its bind slots to match. For
            // example, types ["url", "text"] give size 2, and the loop below binds index 1 to
            // "url" and index 2 to "text".
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")  ORDER BY dateInMillis DESC").toString(), size);
            // SQLite bind indexes start at 1, not 0.
            int index = 1;
            for (String type : (List<String>) types) {
                if (type == null) {
                    // A null entry binds SQL NULL, which never equals a stored _type under SQL
                    // comparison, so it matches no row.
                    query.bindNull(index);
                } else {
                    query.bindString(index, type);
                }
                index++;
            }
            RoomDatabase db = database.database;
            // Room check against a blocking query inside a suspending transaction's context.
            db.assertNotSuspendingTransaction();
            // Uncopied cursor and no cancellation signal. The try block below owns closing it.
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                // Indexes are resolved by column name before the loop. A missing column throws,
                // and the finally block still runs.
                int formattedDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedData");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
                int userNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_type");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
                // Capacity matches the row count.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String formattedData = cursor.isNull(formattedDataIndex) ? null : cursor.getString(formattedDataIndex);
                    int userId = cursor.getInt(userIdIndex);
                    CreationModel model = new CreationModel(formattedData, userId);
                    model.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    // A stored flag other than 0 maps to true.
                    model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                    model.set_type(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    model.setDateInMillis(cursor.getLong(dateIndex));
                    list.add(model);
                }
            } finally {
                // The cursor closes and the query returns to Room's pool even when mapping throws.
                cursor.close();
                query.release();
            }
        } else {
            list = null;
        }
        // Posted from the IO thread and delivered on the main thread. This replaces whatever
        // favorites or history the list held.
        favorites.postValue(list);
        return Unit.INSTANCE;
    }
}
