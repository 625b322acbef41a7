package app.create.ui;

import app.ads.util.CommonUtils;
import app.db.ResultDao;

import b2.b0_2;
import b2.g0_2;

import f2.g_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HistoryFlagUpdater extends SuspendLambda implements Function2 {
    public final boolean $enabled;
    public final CreateViewModel this$0;

    public HistoryFlagUpdater(CreateViewModel createViewModel, boolean z, Continuation continuation) {
        this.this$0 = createViewModel;
        this.$enabled = z;
        super(2, continuation);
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
        if (CreateViewModel.isSaveHistoryEnabled(createViewModel)) {
            ResultDao resultDao = (ResultDao) createViewModel.databaseLazy$delegate.getValue();
            if (resultDao != null) {
                // Binds the flag and runs the prepared update inside a transaction
                b0_2 database = resultDao.database;
                database.b();
                g0_2 statement = resultDao.flagUpdateStatement;
                g_2 boundStatement = statement.a();
                boundStatement.k(1, (long) (this.$enabled ? 1 : 0));
                database.c();
                int updated;
                try {
                    updated = boundStatement.w();
                    database.j();
                } finally {
                    database.h();
                    statement.c(boundStatement);
                }
                Boxing.boxInt(updated);
            }
        }
        return Unit.INSTANCE;
    }
}
