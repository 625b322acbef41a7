/*
 * Selects creation rows whose _type is in a caller-supplied list and posts them, newest first,
 * into the view model's creation LiveData. This is the loader that filterByTypes launches on the
 * IO dispatcher. The statement is built from a fixed prefix, placeholders for the list entries and
 * a closing ORDER BY, and the entries are then bound in list order. The cursor is read into
 * CreationModel objects and closed before the post. When the view model's DAO is null, the loader
 * posts null and runs no query.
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
public final class LoadResultsByTypesCompact extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    /**
     * Types to filter by. Every instance made by create shares this list, so callers should not
     * change it during a load.
     */
    public final List types;

    /**
     * Arity 2 marks a suspend lambda over a scope and a continuation.
     */
    public LoadResultsByTypesCompact(ResultViewModel viewModel2, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel2;
        this.types = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance for each start, bound to the same view model and list.
        return new LoadResultsByTypesCompact(this.viewModel, this.types, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadResultsByTypesCompact coroutine = (LoadResultsByTypesCompact) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        MutableLiveData favorites = resultViewModel.getFavorites();
        ResultDao database = (ResultDao) resultViewModel.database.getValue();
        ArrayList list;
        if (database != null) {
            // Prefix opening the IN list. The placeholders and the closing clause follow.
            StringBuilder builder = new StringBuilder("SELECT * FROM creation_result_table where _type in (");
            List types = this.types;
            int size = types.size();
            SqlPlaceholders.appendPlaceholders(size, builder);
            // The same size is passed as the argument count so the bind slots match the
            // placeholders. With types ["wifi"], size is 1 and a single index is bound.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(") ORDER BY dateInMillis DESC").toString(), size);
            // Bind positions are 1-based.
            int index = 1;
            for (String type : (List<String>) types) {
                if (type == null) {
                    // SQL NULL never compares equal to a stored _type, so a null entry adds no
                    // rows.
                    query.bindNull(index);
                } else {
                    query.bindString(index, type);
                }
                index++;
            }
            RoomDatabase db = database.database;
            // Room guard for a blocking query run inside a suspending transaction's context.
            db.assertNotSuspendingTransaction();
            // Cursor not copied up front, with no cancellation. It is closed in the finally block.
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                // Column lookups happen once, by name. A missing column throws before any row is
                // read.
                int formattedDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedData");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
                int userNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_type");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
                // Preallocated to the cursor's row count.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String formattedData = cursor.isNull(formattedDataIndex) ? null : cursor.getString(formattedDataIndex);
                    int userId = cursor.getInt(userIdIndex);
                    CreationModel model = new CreationModel(formattedData, userId);
                    model.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    // Nonzero is read as favorite.
                    model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                    model.set_type(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    model.setDateInMillis(cursor.getLong(dateIndex));
                    list.add(model);
                }
            } finally {
                // Always reached, so the cursor closes and the query object returns to Room's
                // shared pool.
                cursor.close();
                query.release();
            }
        } else {
            list = null;
        }
        // postValue switches to the main thread. When several loads post in quick succession, only
        // the last value may be seen.
        favorites.postValue(list);
        return Unit.INSTANCE;
    }
}
