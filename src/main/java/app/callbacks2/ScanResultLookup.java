/*
 * Looks up the newest scan_result_table row whose rawValues equals the given string and passes it
 * to a callback as a ResultModel. The view model provides the database. create copies the view
 * model, raw value and callback into a new instance for each run, and invoke runs the lookup to
 * completion in one call. The callback gets null when there is no database or no matching row, so
 * it must accept null.
 */
package app.callbacks2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.db.ResultDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScanResultLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the found ResultModel or null; it is called once per run that does not throw, after
     * the cursor is closed.
     */
    public final Function1 callback;
    public final String rawValue;
    public final ResultViewModel viewModel;

    public ScanResultLookup(ResultViewModel viewModel, String str, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.rawValue = str;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultViewModel resultViewModel = this.viewModel;
        return new ScanResultLookup(resultViewModel, this.rawValue, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ScanResultLookup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultDao database = ResultViewModel.getDatabase(this.viewModel);
        ResultModel resultValue = null;
        if (database != null) {
            String str = this.rawValue;
            // Sorting by dateInMillis DESC and reading only the first row makes repeated scans of
            // the same value resolve to the newest one; for example, rows dated 100 and 200 give
            // the row dated 200.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM scan_result_table where rawValues = ? ORDER BY dateInMillis DESC", 1);
            // A null raw value is bound as SQL NULL, and "rawValues = NULL" is never true in SQL.
            // That lookup therefore finds no row, and the callback gets null.
            if (str == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, str);
            }
            database.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database.database, query, false, null);
            try {
                int rawValuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawValues");
                int rawBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawBytes");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
                int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
                int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayValue");
                int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scannedImagePath");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
                // Only the first row is read; with no row, resultValue stays null.
                if (cursor.moveToFirst()) {
                    // rawValues and rawBytes may each be null, while user_Id is read as a plain
                    // integer.
                    ResultModel resultModel = new ResultModel(cursor.isNull(rawValuesIndex) ? null : cursor.getString(rawValuesIndex), cursor.isNull(rawBytesIndex) ? null : cursor.getBlob(rawBytesIndex), cursor.getInt(userIdIndex));
                    resultModel.setFormat(cursor.getInt(formatIndex));
                    // Any nonzero integer means favorite.
                    resultModel.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    resultModel.setUserNotes(cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex));
                    resultModel.setDisplayValue(cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex));
                    resultModel.setScannedImagePath(cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex));
                    resultModel.setDateInMillis(cursor.getLong(dateIndex));
                    resultValue = resultModel;
                }
            } finally {
                // Reached even if a column lookup throws, for example when a named column is
                // missing, so the cursor is closed and the query released.
                cursor.close();
                query.release();
            }
        }
        // Runs after the finally block, so the callback never sees an open cursor.
        this.callback.invoke(resultValue);
        return Unit.INSTANCE;
    }
}
