/*
 * Writes an updated scan result to the database, but only while the history preference is on; that
 * preference defaults to true when unset. invoke creates a fresh instance and runs invokeSuspend
 * at once with Unit. The body reads the preference from the view model's application, takes the
 * DAO, and runs the update inside a Room transaction. If the DAO is missing, nothing is written.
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

public final class SaveResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel this$0;
    /**
     * The result to write; create passes it on to each new instance.
     */
    public final ResultModel $result;

    public SaveResultCoroutine(ResultViewModel resultViewModel, ResultModel resultModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resultViewModel;
        this.$result = resultModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveResultCoroutine(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously; it contains no suspension point, so the update finishes
        // before invoke returns.
        SaveResultCoroutine coroutine = (SaveResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
        // Reads the history-saving setting; true is the fallback, so a fresh install saves
        // results.
        if (AppPreferences.from(resultViewModel.application).getBoolean(R.string.pref_save_history_key, true)) {
            ResultDao resultDao = (ResultDao) resultViewModel.database.getValue();
            if (resultDao != null) {
                ResultModel resultModel = this.$result;
                androidx.room.RoomDatabase database = resultDao.database;
                // Guards against running this blocking write inside a suspending transaction.
                database.assertNotSuspendingTransaction();
                // Begin, mark successful, end: if handle throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the update back.
                database.beginTransaction();
                try {
                    resultDao.updateResultAdapter.handle(resultModel);
                    database.setTransactionSuccessful();
                } finally {
                    // Always ends the transaction so the database is not left holding an open one.
                    database.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
