package app.callbacks2;

import android.database.Cursor;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.ads.util.CommonUtils;
import data.ScanDatabase;
import gg.d0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that finds the newest saved scan whose rawValues equals rawValue and passes it,
 * or null, to callback.
 */
public final class ScanResultLookup extends SuspendLambda implements Function2 {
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
        CommonUtils.throwOnFailure(obj);
        ScanDatabase database = ResultViewModel.access$getDatabase(this.viewModel);
        ResultModel resultValue = null;
        if (database != null) {
            String str = this.rawValue;
            b2.e0_2 query = b2.e0_2.a(1, "SELECT * FROM scan_result_table where rawValues = ? ORDER BY dateInMillis DESC");
            // A null rawValue takes its own branch instead of being passed as a string.
            if (str == null) {
                query.n(1);
            } else {
                query.e(1, str);
            }
            database.database.b();
            Cursor cursor = t.a_2.k(database.database, query);
            try {
                int rawValuesIndex = d0_2.D(cursor, "rawValues");
                int rawBytesIndex = d0_2.D(cursor, "rawBytes");
                int userIdIndex = d0_2.D(cursor, "user_Id");
                int formatIndex = d0_2.D(cursor, "format");
                int favoriteIndex = d0_2.D(cursor, "isfavorite");
                int notesIndex = d0_2.D(cursor, "userNotes");
                int displayValueIndex = d0_2.D(cursor, "displayValue");
                int imagePathIndex = d0_2.D(cursor, "scannedImagePath");
                int dateIndex = d0_2.D(cursor, "dateInMillis");
                // Only the first row is read. ORDER BY dateInMillis DESC makes it the newest of
                // any duplicate rows for the same value.
                if (cursor.moveToFirst()) {
                    ResultModel resultModel = new ResultModel(cursor.isNull(rawValuesIndex) ? null : cursor.getString(rawValuesIndex), cursor.isNull(rawBytesIndex) ? null : cursor.getBlob(rawBytesIndex), cursor.getInt(userIdIndex));
                    resultModel.setFormat(cursor.getInt(formatIndex));
                    // isfavorite is stored as an integer, and any non-zero value reads as true.
                    resultModel.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    resultModel.setUserNotes(cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex));
                    resultModel.setDisplayValue(cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex));
                    resultModel.setScannedImagePath(cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex));
                    resultModel.setDateInMillis(cursor.getLong(dateIndex));
                    resultValue = resultModel;
                }
            } finally {
                cursor.close();
                query.b();
            }
        }
        // Reached on every path that does not throw, including with no database, so the caller
        // always receives exactly one answer.
        this.callback.invoke(resultValue);
        return Unit.INSTANCE;
    }
}
