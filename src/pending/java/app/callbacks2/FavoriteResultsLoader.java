package app.callbacks2;

import android.database.Cursor;

import app.db.ResultDao;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import gg.CoroutineScope;

import app.ads.util.y1_2;

import kf.Unit;

import of.Continuation;

import pf.CoroutineSingletons;

import qf.SuspendLambda;

import wf.Function2;

import java.util.ArrayList;

/**
 * Loads only rows with isfavorite = 1, newest first, into the same results LiveData as the
 * all-results loader.
 */
public final class FavoriteResultsLoader extends SuspendLambda implements Function2 {
    public final ResultViewModel this$0;

    public FavoriteResultsLoader(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteResultsLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteResultsLoader loader = (FavoriteResultsLoader) create((CoroutineScope) obj, (Continuation) obj2);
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
        // With no DAO the LiveData receives null instead of a list. No favorites gives an empty
        // list.
        if (resultDao != null) {
            b2.e0_2 query = b2.e0_2.a(0,
                    "SELECT * FROM scan_result_table where isfavorite = 1 ORDER BY dateInMillis DESC");
            b2.b0_2 database = resultDao.database;
            database.b();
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
                    // text and blob columns keep NULL as null.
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
