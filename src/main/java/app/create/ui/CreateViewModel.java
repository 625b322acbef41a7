package app.create.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import app.callbacks.ContactPickAction;

import kotlinx.coroutines.Dispatchers;

import app.ads.util.ConstantsHolder;
import kotlin.LazyKt;

import app.prefs.AppPreferences;
import app.db.ResultDao;
import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CreateViewModel extends AndroidViewModel {
    public final Application applicationInstance;
    public final Lazy databaseLazy$delegate;
    /** The same lazy DAO, under the name QuerySuspendLambda reads. */
    public final Lazy databaseLazy;

    public CreateViewModel(Application applicationInstance) {
        super(applicationInstance);
        Intrinsics.checkNotNullParameter(applicationInstance, "applicationInstance");
        this.applicationInstance = applicationInstance;
        this.databaseLazy$delegate = LazyKt.lazy(new ContactPickAction(13, this));
        this.databaseLazy = databaseLazy$delegate;
    }

    // Reads the "save history" preference, on by default
    public static final boolean isSaveHistoryEnabled(CreateViewModel createViewModel) {
        return AppPreferences.from(createViewModel.applicationInstance).getBoolean(R.string.pref_save_history_key, true);
    }

    public final void saveRawData(String rawData, Function1 callback) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FindCreationSuspendLambda(this, rawData, callback, null));
    }

    public final void saveCreation(CreationModel creation) {
        Intrinsics.checkNotNullParameter(creation, "creation");
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertCreationSuspendLambda(this, creation, null));
    }

    public final void insertCreation(CreationModel creation) {
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertCreationJob(this, creation, null));
    }

    /** Looks up the stored creation with this data (ActionHandler kind 1); same as saveRawData. */
    public final void findByData(String rawData, Function1 callback) {
        saveRawData(rawData, callback);
    }

    /**
     * Stores a creation: a new one (user_Id 0, as CreationSaveAction passes) is inserted; one that
     * carries the id of a stored row (the notes copy of ActionHandler kind 8) rewrites that row,
     * which the table's INSERT OR IGNORE would otherwise drop.
     */
    public final void insert(CreationModel creation) {
        if (creation.getUser_Id() == 0) {
            insertCreation(creation);
        } else {
            update(creation);
        }
    }

    /** Sets the favourite flag of the stored creation with this user_Id (QuerySuspendLambda). */
    public final void updateFavorite(boolean favorite, int userId) {
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuerySuspendLambda(this, favorite, userId, null));
    }

    /** Sets the favourite flag of the newest stored creation, the one just made (HistoryFlagUpdater). */
    public final void toggleCreationIsFavorite(boolean favorite) {
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HistoryFlagUpdater(this, favorite, null));
    }

    /** Rewrites a stored creation (matched by its user_Id) with this model's values. */
    public final void update(CreationModel creation) {
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> {
            ResultDao resultDao = (ResultDao) databaseLazy$delegate.getValue();
            if (resultDao != null && isSaveHistoryEnabled(this)) {
                resultDao.database.assertNotSuspendingTransaction();
                resultDao.database.beginTransaction();
                try {
                    resultDao.updateCreationAdapter.handle(creation);
                    resultDao.database.setTransactionSuccessful();
                } finally {
                    resultDao.database.endTransaction();
                }
            }
            return Unit.INSTANCE;
        });
    }
}
