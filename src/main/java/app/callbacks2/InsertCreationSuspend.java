/*
 * Hands the captured CreationModel to the DAO's deleteCreationAdapter inside a Room transaction,
 * as a coroutine body. The view model supplies the DAO. create and invoke produce a fresh instance
 * per launch, and invokeSuspend runs straight through without suspending. It returns Unit whether
 * or not a DAO exists.
 */
package app.callbacks2;

import androidx.room.RoomDatabase;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import kotlin.ResultKt;
import app.db.ResultDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InsertCreationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Entity passed unchanged to the adapter's handle method.
     */
    public final CreationModel creationModel;
    public final ResultViewModel database;

    public InsertCreationSuspend(ResultViewModel resultViewModel, CreationModel creationModel, Continuation continuation) {
        super(2, continuation);
        this.database = resultViewModel;
        this.creationModel = creationModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertCreationSuspend(this.database, this.creationModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((InsertCreationSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultDao database = ResultViewModel.getDatabase(this.database);
        // With no DAO the adapter is never called.
        if (database != null) {
            CreationModel creationModel = this.creationModel;
            RoomDatabase sqlDatabase = database.database;
            // Room asserts the caller is not inside a suspending transaction before it opens a
            // blocking one here.
            sqlDatabase.assertNotSuspendingTransaction();
            sqlDatabase.beginTransaction();
            try {
                // handle returns an int count from the adapter; the transaction commits only if it
                // returns without throwing.
                int resourceId = database.deleteCreationAdapter.handle(creationModel);
                sqlDatabase.setTransactionSuccessful();
                Boxing.boxInt(resourceId);
            } finally {
                // endTransaction in the finally block closes the transaction on every path,
                // rolling back if success was never marked.
                sqlDatabase.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
