/*
 * Coroutine body launched by CreateViewModel.toggleCreationIsFavorite on the IO dispatcher. When
 * the save-history preference is on and the DAO is available, it binds the favourite flag to the
 * DAO's shared flag-update statement and runs that statement inside a Room transaction. create
 * makes a fresh copy tied to a continuation, and invoke builds that copy and runs invokeSuspend
 * once. The body has no suspension points, so it runs straight through on the dispatcher thread.
 */
package app.create.ui;

import app.ads.util.CommonUtils;
import app.db.ResultDao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HistoryFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final CreateViewModel this$0;

    public HistoryFlagUpdater(CreateViewModel createViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = createViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryFlagUpdater(this.this$0, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        HistoryFlagUpdater historyFlagUpdater = (HistoryFlagUpdater) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        historyFlagUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        CreateViewModel createViewModel = this.this$0;
        // With the preference off (it defaults to on), nothing is written and the coroutine just
        // returns Unit.
        if (CreateViewModel.isSaveHistoryEnabled(createViewModel)) {
            ResultDao resultDao = (ResultDao) createViewModel.databaseLazy$delegate.getValue();
            if (resultDao != null) {
                // Binds the flag and runs the prepared update inside a transaction
                RoomDatabase database = resultDao.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = resultDao.flagUpdateStatement;
                SupportSQLiteStatement boundStatement = statement.acquire();
                // SQLite has no boolean type, so the flag goes into the statement's first
                // parameter as 1 for true and 0 for false.
                boundStatement.bindLong(1, (long) (this.$enabled ? 1 : 0));
                database.beginTransaction();
                int updated;
                try {
                    updated = boundStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // Ending the transaction and handing the statement back to its shared holder
                    // both happen in finally. A failed update therefore still closes the
                    // transaction and leaves the statement reusable; without
                    // setTransactionSuccessful, the update is rolled back.
                    database.endTransaction();
                    statement.release(boundStatement);
                }
                Boxing.boxInt(updated);
            }
        }
        return Unit.INSTANCE;
    }
}
