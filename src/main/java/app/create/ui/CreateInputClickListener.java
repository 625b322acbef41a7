/*
 * Handles taps on the create-input screen. Mode 0 clears the input. Any other mode reads the form
 * fragment, checks it, and trial-encodes its trimmed text in a barcode format chosen from the
 * current CreateActions ordinal. If that works, it hides the keyboard, builds a CreationModel and
 * hands its formatted data to CreateViewModel.saveRawData, with a CreateInputCallback carrying the
 * same values. Invalid or oversized input gets a raised toast instead.
 */
package app.create.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;

import app.barcode.input.BaseFragment;

import app.util2.AppUtils;

import com.google.zxing.BarcodeFormat;

import writer.BarcodeWriter;

import checks.NullChecks;

import text.StringUtils;

public final class CreateInputClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 clears the input, and every other value runs the create flow.
     */
    public final int mode;
    public final CreateInputActivity activity;

    public CreateInputClickListener(CreateInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View it) {

        switch (mode) {
            case 0:
                CreateInputActivity.clearInput(activity);
                break;
            default:
                String urlStr;
                String title;
                BarcodeFormat myFormat;

                int i2 = CreateInputActivity.REQUEST_CODE;
                CreateInputActivity createInputActivity = activity;


                NullChecks.checkNotNullParameter(createInputActivity, "this$0");
                // The form is found by its fragment tag, so if no fragment with that tag is
                // attached the click does nothing.
                BaseFragment form = (BaseFragment) createInputActivity.getSupportFragmentManager().findFragmentByTag("create_form_input");
                if (!(form == null)) {

                    // The 1100 limit is checked on the untrimmed text. For example, 1099
                    // characters made up of content plus spaces pass, and the trimmed string is
                    // what gets encoded and saved.
                    if (form.isValid() && form.getFormName().length() < 1100) {
                        urlStr = StringUtils.trim(form.getFormName()).toString();
                        title = form.getScreenTitle();
                        CreateActions type = createInputActivity.getMType();
                        NullChecks.checkNotNullParameter(type, "mType");
                        // Maps the action's ordinal to a BarcodeFormat by index. Ordinals 20, 21
                        // and 23 share index 7. Every ordinal outside 20 to 33 falls to index 11.
                        switch (type.ordinal()) {
                            case 20:
                            case 21:
                            case 23:
                                myFormat = BarcodeFormat.values()[7];
                                break;
                            case 22:
                                myFormat = BarcodeFormat.values()[6];
                                break;
                            case 24:
                                myFormat = BarcodeFormat.values()[15];
                                break;
                            case 25:
                                myFormat = BarcodeFormat.values()[14];
                                break;
                            case 26:
                                myFormat = BarcodeFormat.values()[2];
                                break;
                            case 27:
                                myFormat = BarcodeFormat.values()[3];
                                break;
                            case 28:
                                myFormat = BarcodeFormat.values()[4];
                                break;
                            case 29:
                                myFormat = BarcodeFormat.values()[8];
                                break;
                            case 30:
                                myFormat = BarcodeFormat.values()[10];
                                break;
                            case 31:
                                myFormat = BarcodeFormat.values()[1];
                                break;
                            case 32:
                                myFormat = BarcodeFormat.values()[5];
                                break;
                            case 33:
                                myFormat = BarcodeFormat.values()[0];
                                break;
                            default:
                                myFormat = BarcodeFormat.values()[11];
                                break;
                        }
                        // Encodes once at 200 by 100 and discards the result, only to learn
                        // whether the chosen format accepts the text. If it fails, the exception
                        // message is shown and the method returns before the keyboard is hidden or
                        // anything is saved.
                        BarcodeWriter barcodeWriter = new BarcodeWriter(17);
                        try {
                            barcodeWriter.encode(urlStr, myFormat, 200, 100, null);
                        } catch (Exception e) {
                            // Concatenating with "" turns a null exception message into the text
                            // "null" instead of failing.
                            Toast.makeText(createInputActivity, "" + e.getMessage(), 0).show();
                            return;
                        }
                        AppUtils.hideKeyboardFromActivity(createInputActivity);

                        // Stamps the creation with the current time. The model's formatted data,
                        // not the raw text, is the key passed to saveRawData.
                        CreationModel creationModel = new CreationModel(urlStr, title, type, new Date(), false, false, false, null);
                        ((CreateViewModel) createInputActivity.viewModel.getValue()).saveRawData(creationModel.getFormattedData(), new CreateInputCallback(createInputActivity, urlStr, title, type, creationModel,0));

                    } else {
                        // Invalid form content shows content_toast. Valid content that is 1100
                        // characters or longer shows big_content.
                        Toast message = Toast.makeText(createInputActivity, !form.isValid() ? R.string.content_toast : R.string.big_content, 1);
                        float f = Resources.getSystem().getDisplayMetrics().density;
                        // Converts a 250 dp offset to pixels with the system density, so density
                        // 3.0 moves the toast down 750 pixels.
                        message.setGravity(48, 0, (int) (250 * f));
                        message.show();
                    }



                }
                break;
        }
    }
}
