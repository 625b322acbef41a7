/*
 * Inserts one scan result into the database as a new row, provided the history-saving preference
 * is enabled, with true as its default. invoke creates a fresh instance and runs invokeSuspend
 * straight away. The body looks up the DAO through the view model and performs the insert inside a
 * Room transaction. Nothing is written when the preference is off or the DAO is missing.
 */
package app.callbacks2;

import app.db.ResultDao;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.prefs.AppPreferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SaveResultsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel this$0;
    /**
     * Despite the plural name this holds a single model; the body wraps it in a one-element array
     * for the insert adapter.
     */
    public final ResultModel $models;

    public SaveResultsCoroutine(ResultViewModel resultViewModel, ResultModel resultModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resultViewModel;
        this.$models = resultModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // New instance for the same view model and model; the scope argument is dropped.
        return new SaveResultsCoroutine(this.this$0, this.$models, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value; the insert has finished when invoke
        // returns.
        SaveResultsCoroutine coroutine = (SaveResultsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.this$0;
        resultViewModel.getClass();
        // Results are stored only while history saving is enabled
        if (AppPreferences.from(resultViewModel.application).getBoolean(R.string.pref_save_history_key, true)) {
            ResultDao resultDao = (ResultDao) resultViewModel.database.getValue();
            if (resultDao != null) {
                // The insert adapter takes an array, so the single model is wrapped as a
                // one-element array.
                ResultModel[] models = {this.$models};
                androidx.room.RoomDatabase database = resultDao.database;
                // Room's check that this blocking write is not issued from inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction();
                // If insert throws, the success mark is never set and endTransaction rolls back,
                // leaving no partial row.
                database.beginTransaction();
                try {
                    resultDao.insertResultAdapter.insert(models);
                    database.setTransactionSuccessful();
                } finally {
                    // The transaction is always closed, on both the normal and the exception path.
                    database.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
