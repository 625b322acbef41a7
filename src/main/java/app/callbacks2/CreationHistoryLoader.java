/*
 * Loads every row of creation_result_table, newest first by dateInMillis, into CreationModel
 * objects and posts the list to the LiveData that the view model returns from getFavorites(). The
 * view model supplies both that LiveData and the database holder. create copies the view model
 * reference into a new instance for each coroutine start. invoke then runs the whole blocking
 * query inside one call, with no suspension point.
 */
package app.callbacks2;

import kotlin.ResultKt;
import android.database.Cursor;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;


import app.db.ResultDao;
import androidx.room.util.CursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class CreationHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read for both the database holder and the LiveData that receives the result.
     */
    public final ResultViewModel viewModel;

    public CreationHistoryLoader(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultViewModel resultViewModel = this.viewModel;
        return new CreationHistoryLoader(resultViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CreationHistoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData liveData = resultViewModel.getFavorites();
        ResultDao scanDatabase = (ResultDao) resultViewModel.database.getValue();
        // Stays null when the database holder has no value, so observers then receive null rather
        // than a list; an empty table gives an empty list instead.
        ArrayList arrayList = null;
        if (scanDatabase != null) {
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM creation_result_table ORDER BY dateInMillis DESC", 0);
            // Room's check that this blocking query is not running inside a suspending
            // transaction.
            scanDatabase.database.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(scanDatabase.database, query, false, null);
            try {
                // Column positions are looked up by name once, before the loop; a missing column
                // throws before any row is read.
                int formattedDataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedData");
                int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
                int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int favoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
                int notesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
                int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_type");
                int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
                // Sized to the row count, so the list does not have to grow while it fills.
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    CreationModel creationModel = new CreationModel(cursor.isNull(formattedDataIndex) ? null : cursor.getString(formattedDataIndex), cursor.getInt(userIdIndex));
                    creationModel.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    // The flag is stored as an integer, and any nonzero value reads as true, so 2
                    // also counts as favorite.
                    creationModel.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    creationModel.setUserNotes(cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex));
                    creationModel.set_type(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    creationModel.setDateInMillis(cursor.getLong(dateIndex));
                    arrayList2.add(creationModel);
                }
                arrayList = arrayList2;
            } finally {
                // Runs even when a column lookup or row read throws, so the cursor is closed and
                // the query object is handed back to Room.
                cursor.close();
                query.release();
            }
        }
        // postValue hands the value to the main thread, so this may run off the main thread; when
        // several posts arrive before delivery, observers see only the last one.
        liveData.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
