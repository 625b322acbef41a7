package app.callbacks2;

import app.db.ResultDao;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.prefs.AppPreferences;

import gg.CoroutineScope;

import app.ads.util.y1_2;

import kf.Unit;

import of.Continuation;

import pf.CoroutineSingletons;

import qf.SuspendLambda;

import wf.Function2;

/**
 * Updates one stored result through the update adapter. Like the insert, it is skipped when
 * history saving is off or no DAO exists, so edits are then not kept.
 */
public final class SaveResultCoroutine extends SuspendLambda implements Function2 {
    public final ResultViewModel this$0;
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
        SaveResultCoroutine coroutine = (SaveResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        y1_2.u(obj);
        ResultViewModel resultViewModel = this.this$0;
        resultViewModel.getClass();
        // Defaults to true, so an unset preference allows the update.
        if (AppPreferences.from(resultViewModel.application).getBoolean(R.string.pref_save_history_key, true)) {
            ResultDao resultDao = (ResultDao) resultViewModel.resultDao.getValue();
            if (resultDao != null) {
                ResultModel resultModel = this.$result;
                b2.b0_2 database = resultDao.database;
                database.b();
                database.c();
                // h() runs in finally even if the update throws; j() follows only a completed
                // update call.
                try {
                    resultDao.updateAdapter.e(resultModel);
                    database.j();
                } finally {
                    database.h();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
