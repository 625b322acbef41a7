package app.create.ui;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import app.callbacks.ContactPickAction;

import gg.l0_2;

import app.ads.util.ConstantsHolder;
import app.ads.util.MiscUtilsKt;
import app.ads.util.ProductListUtils;

import app.prefs.PreferenceHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CreateViewModel extends androidx.lifecycle.a_2 {
    public final Application applicationInstance;
    public final Lazy databaseLazy$delegate;

    public CreateViewModel(Application applicationInstance) {
        Intrinsics.checkNotNullParameter(applicationInstance, "applicationInstance");
        super();
        this.applicationInstance = applicationInstance;
        this.databaseLazy$delegate = ProductListUtils.lazy(new ContactPickAction(13, this));
    }

    // Reads the "save history" preference, on by default
    public static final boolean isSaveHistoryEnabled(CreateViewModel createViewModel) {
        return PreferenceHelper.getInstance(createViewModel.applicationInstance).getBoolean(R.string.pref_save_history_key, true);
    }

    public final void saveRawData(String rawData, wf.l_2 callback) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), l0_2.b, null, new FindCreationSuspendLambda(this, rawData, callback, null), 2);
    }

    public final void saveCreation(CreationModel creation) {
        Intrinsics.checkNotNullParameter(creation, "creation");
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), l0_2.b, null, new InsertCreationSuspendLambda(this, creation, null), 2);
    }

    public final void insertCreation(CreationModel creation) {
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), l0_2.b, null, new InsertCreationJob(this, creation, null), 2);
    }
}
