package app.create.ui;

import app.ads.util.CommonUtils;
import app.db.ResultDao;

import b2.b0_2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InsertCreationJob extends SuspendLambda implements Function2 {
    public final CreationModel $creation;
    public final CreateViewModel this$0;

    public InsertCreationJob(CreateViewModel createViewModel, CreationModel creationModel, Continuation continuation) {
        this.this$0 = createViewModel;
        this.$creation = creationModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertCreationJob(this.this$0, this.$creation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        InsertCreationJob insertCreationJob = (InsertCreationJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        insertCreationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        CreateViewModel createViewModel = this.this$0;
        if (CreateViewModel.isSaveHistoryEnabled(createViewModel)) {
            ResultDao resultDao = (ResultDao) createViewModel.databaseLazy$delegate.getValue();
            if (resultDao != null) {
                CreationModel creationModel = this.$creation;
                b0_2 database = resultDao.database;
                database.b();
                database.c();
                try {
                    resultDao.creationInsertAdapter.e(creationModel);
                    database.j();
                } finally {
                    database.h();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
