package app.callbacks2;

import android.database.Cursor;

import app.db.ResultDao;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.lazy.za0;

import gg.CoroutineScope;

import app.ads.util.d1_2;
import app.ads.util.y1_2;

import kf.Unit;

import of.Continuation;

import pf.CoroutineSingletons;

import qf.SuspendLambda;

import wf.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads rows whose displayValue is one of the given values, newest first, into the shared results
 * LiveData.
 */
public final class MatchingResultsLoader extends SuspendLambda implements Function2 {
    public final ResultViewModel this$0;
    public final List<String> $values;

    public MatchingResultsLoader(ResultViewModel resultViewModel, List<String> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resultViewModel;
        this.$values = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MatchingResultsLoader(this.this$0, this.$values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MatchingResultsLoader loader = (MatchingResultsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        y1_2.u(obj);
        ResultViewModel resultViewModel = this.this$0;
        androidx.lifecycle.g0_2 liveData = (androidx.lifecycle.g0_2) resultViewModel.resultsLiveData.getValue();
        ResultDao resultDao = (ResultDao) resultViewModel.resultDao.getValue();
        ArrayList arrayList;
        // With no DAO, null is posted and no query is built.
        if (resultDao != null) {
            StringBuilder builder = za0.m("SELECT * FROM scan_result_table where displayValue  in (");
            List<String> list = this.$values;
            // The list size goes to both the builder step and the query, and the loop below binds
            // exactly that many entries.
            int size = list.size();
            d1_2.a(size, builder);
            b2.e0_2 query = b2.e0_2.a(size, builder.append(") ORDER BY dateInMillis DESC").toString());
            // Binding starts at 1, as SQLite argument indexes do; for ["a", "b"], "a" is index 1
            // and "b" is index 2.
            int i2 = 1;
            for (String str : list) {
                // Null entries take a separate bind call. A NULL in an SQL IN list never matches,
                // so rows with a null displayValue are not returned.
                if (str == null) {
                    query.n(i2);
                } else {
                    query.e(i2, str);
                }
                i2++;
            }
            b2.b0_2 database = resultDao.database;
            database.b();
            // Duplicate values in the list still return each matching row only once, since IN
            // tests membership.
            Cursor cursor = t.a_2.k(database, query);
            try {
                int columnIndexOrThrow = gg.d0_2.D(cursor, "rawValues");
                int columnIndexOrThrow2 = gg.d0_2.D(cursor, "rawBytes");
                int columnIndexOrThrow3 = gg.d0_2.D(cursor, "user_Id");
                int columnIndexOrThrow4 = gg.d0_2.D(cursor, "format");
                int columnIndexOrThrow5 = gg.d0_2.D(cursor, "isfavorite");
                int columnIndexOrThrow6 = gg.d0_2.D(cursor, "userNotes");
                int columnIndexOrThrow7 = gg.d0_2.D(cursor, "displayValue");
                int columnIndexOrThrow8 = gg.d0_2.D(cursor, "scannedImagePath");
                int columnIndexOrThrow9 = gg.d0_2.D(cursor, "dateInMillis");
                // Sized to the row count, so the list never grows while rows are added.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    byte[] blob = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getBlob(columnIndexOrThrow2);
                    // user_Id, format, isfavorite and dateInMillis are read without a null check;
                    // the other columns keep NULL as null.
                    int userId = cursor.getInt(columnIndexOrThrow3);
                    ResultModel resultModel = new ResultModel(string, blob, userId);
                    resultModel.setFormat(cursor.getInt(columnIndexOrThrow4));
                    resultModel.setIsfavorite(cursor.getInt(columnIndexOrThrow5) != 0);
                    resultModel.setUserNotes(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                    resultModel.setDisplayValue(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                    resultModel.setScannedImagePath(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                    resultModel.setDateInMillis(cursor.getLong(columnIndexOrThrow9));
                    arrayList.add(resultModel);
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
                query.b();
            }
        } else {
            arrayList = null;
        }
        liveData.j(arrayList);
        return Unit.INSTANCE;
    }
}
