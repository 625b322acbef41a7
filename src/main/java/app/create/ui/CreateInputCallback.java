package app.create.ui;

import android.content.Context;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What CreateInputClickListener hands to CreateViewModel.saveRawData: gets the stored row with the
 * same data (or null). No row, or duplicates allowed (pref duplicate_qr_key), inserts the new
 * creation (CreationSaveRunnable mode 0); otherwise the stored row is rewritten with the new
 * title and date, keeping its id, favourite and notes (mode 1). Then QRCreatedActivity opens.
 */
public final class CreateInputCallback implements Function1<Object, Unit> {
    public final CreateInputActivity activity;
    public final String data;
    public final String title;
    public final CreateActions type;
    public final CreationModel newCreation;
    public final int mode;

    public CreateInputCallback(CreateInputActivity activity, String data, String title, CreateActions type, CreationModel newCreation, int mode) {
        this.activity = activity;
        this.data = data;
        this.title = title;
        this.type = type;
        this.newCreation = newCreation;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object found) {
        CreationModel stored = (CreationModel) found;
        CreateViewModel viewModel = (CreateViewModel) activity.viewModel.getValue();
        boolean duplicates = activity.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                .getBoolean(activity.getString(R.string.duplicate_qr_key), false);
        if (stored == null || duplicates) {
            viewModel.insert(newCreation);
            activity.runOnUiThread(new CreationSaveRunnable(activity, newCreation, 0));
        } else {
            CreationModel updated = new CreationModel(data, title, type, new Date(), stored.getIsfavorite(), stored.isChecked(),
                    stored.isHeader(), stored.getUserNotes());
            updated.setUser_Id(stored.getUser_Id());
            viewModel.update(updated);
            activity.runOnUiThread(new CreationSaveRunnable(activity, updated, 1));
        }
        return Unit.INSTANCE;
    }
}
