/*
 * Opens QRCreatedActivity for a just-saved creation, with the creation object and
 * is_first_time_key set to true as extras. Before launching, it sets the AdState creation flag to
 * true and the result flag to false. Launching goes through CreateInputActivity.launchIntent
 * rather than startActivity directly.
 */
package app.create.ui;

import android.content.Intent;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity;

import app.ads.util.AdState;

import checks.NullChecks;

public final class CreationSaveRunnable implements Runnable{

    /**
     * Only chooses a branch, and both branches run the same steps.
     */
    public final int mode;

    public final CreateInputActivity activity;
    public final CreationModel creation;

    public CreationSaveRunnable(CreateInputActivity activity, CreationModel creation, int mode){
        this.mode = mode;
        this.activity = activity;
        this.creation = creation;
    }
    @Override
    public void run() {
        // The two cases differ only in the parameter names reported by the null checks, so any
        // mode opens the same screen.
        switch (mode) {
            case 0:
                CreateInputActivity activity = this.activity;
                CreationModel creation = this.creation;
                NullChecks.checkNotNullParameter(activity, "this$0");
                NullChecks.checkNotNullParameter(creation, "$newCreation");

                // Both ad-state flags are written before the intent is launched, so the next
                // screen can read the updated state.
                AdState.setCreationFlag(activity, true);

                AdState.setResultFlag(activity, false);

                Intent intent = new Intent(activity, QRCreatedActivity.class);
                // The creation travels inside the intent under creation_object_key, so
                // CreationModel must be storable as an intent extra.
                intent.putExtra("creation_object_key", creation);
                intent.putExtra("is_first_time_key", true);
                CreateInputActivity.launchIntent(activity,intent);

                break;
            default:
                CreateInputActivity activity2 = this.activity;
                CreationModel creation2 = this.creation;
                NullChecks.checkNotNullParameter(activity2, "this$0");
                NullChecks.checkNotNullParameter(creation2, "$creation1");

                AdState.setCreationFlag(activity2, true);

                AdState.setResultFlag(activity2, false);

                Intent intent2 = new Intent(activity2, QRCreatedActivity.class);
                intent2.putExtra("creation_object_key", creation2);
                intent2.putExtra("is_first_time_key", true);
                CreateInputActivity.launchIntent(activity2,intent2);
        }
    }
}
