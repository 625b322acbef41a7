package app.callbacks2;

import android.database.Cursor;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import app.ads.util.CommonUtils;
import data.ScanDatabase;
import gg.d0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Coroutine body that loads every saved creation, newest first, and posts the list to the
 * favorites LiveData.
 */
public final class CreationHistoryLoader extends SuspendLambda implements Function2 {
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
        // Never suspends. With no database, null is posted instead of a list, so observers must
        // accept null.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        androidx.lifecycle.g0_2 liveData = resultViewModel.getFavorites();
        ScanDatabase scanDatabase = (ScanDatabase) resultViewModel.database.getValue();
        ArrayList arrayList = null;
        if (scanDatabase != null) {
            b2.e0_2 query = b2.e0_2.a(0, "SELECT * FROM creation_result_table ORDER BY dateInMillis DESC");
            scanDatabase.database.b();
            Cursor cursor = t.a_2.k(scanDatabase.database, query);
            try {
                int formattedDataIndex = d0_2.D(cursor, "formattedData");
                int userIdIndex = d0_2.D(cursor, "user_Id");
                int titleIndex = d0_2.D(cursor, "title");
                int favoriteIndex = d0_2.D(cursor, "isfavorite");
                int notesIndex = d0_2.D(cursor, "userNotes");
                int typeIndex = d0_2.D(cursor, "_type");
                int dateIndex = d0_2.D(cursor, "dateInMillis");
                // Sized from the row count. An empty table yields an empty list, not null.
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    CreationModel creationModel = new CreationModel(cursor.isNull(formattedDataIndex) ? null : cursor.getString(formattedDataIndex), cursor.getInt(userIdIndex));
                    creationModel.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    // isfavorite is stored as an integer, and any non-zero value reads as true.
                    creationModel.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                    creationModel.setUserNotes(cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex));
                    creationModel.set_type(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    creationModel.setDateInMillis(cursor.getLong(dateIndex));
                    arrayList2.add(creationModel);
                }
                arrayList = arrayList2;
            } finally {
                cursor.close();
                query.b();
            }
        }
        // Posted on every path that does not throw, so observers always see a result for each
        // load.
        liveData.j(arrayList);
        return Unit.INSTANCE;
    }
}
