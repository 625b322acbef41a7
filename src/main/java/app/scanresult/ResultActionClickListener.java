/*
 * Serves several ScanResultActivity buttons, with the constructor's type choosing the action. 0
 * goes back and closes the activity; 1 prints the result as a barcode image; 2 passes the activity
 * to onConfirmClicked; 3 opens the notes dialog. 4 opens this app's system settings page and then
 * closes the permission dialog, and any other value only closes that dialog. Types 4 and above
 * need permDialog to be assigned before the click.
 */
package app.scanresult;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.print.PrintHelper;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import app.callbacks.MultiActionCallback;
import com.google.zxing.Result;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ResultActionClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance; any value other than 0 to 4 falls to the default branch.
     */
    public final int type;
    public final ScanResultActivity activity;

    public ResultActionClickListener(ScanResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String value = null;
        ScanResultActivity scanResultActivity = this.activity;
        switch (this.type) {
            case 0: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // onBackPressed runs first so that back handling on the activity gets its turn.
                // finish then closes the activity whatever that handling did.
                scanResultActivity.onBackPressed();
                scanResultActivity.finish();
                return;
            }
            case 1: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // Any exception from encoding or printing is caught below and ends the click with
                // the "Print error." toast.
                try {
                    // The text comes from the parsed result. If the result or its text is missing,
                    // no bitmap is built and the error toast below shows.
                    Result formattedValues = scanResultActivity.getResultModel().getFormattedValues();
                    if (formattedValues != null) {
                        value = formattedValues.getText();
                    }
                    // The barcode is built again from the text in the result's own format, not
                    // copied from the screen.
                    Bitmap bitmap = value != null ? AppUtils.createBarcodeBitmap(value, scanResultActivity.getResultModel().getFormat()) : null;
                    if (bitmap == null) {
                        Toast.makeText(scanResultActivity, "Print error.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Timestamp for the print job name: day, short month name and year, then a
                    // 12-hour time with an AM/PM marker, in the device's locale.
                    String date = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault()).format(new Date());
                    Context mContext = scanResultActivity.getMContext();
                    // With no context the printer stays null, and the click ends below without a
                    // toast or a print.
                    PrintHelper bitmapPrinter = mContext != null ? new PrintHelper(mContext) : null;
                    if (bitmapPrinter != null) {
                        // Scale mode 1 is PrintHelper.SCALE_MODE_FIT, which fits the whole bitmap
                        // on the page without cropping.
                        bitmapPrinter.setScaleMode(1);
                    }
                    if (bitmapPrinter != null) {
                        // The job name is the fixed prefix plus the timestamp, so two prints in
                        // the same minute share a name.
                        bitmapPrinter.printBitmap("QR Scanner-Print_" + date, bitmap);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Toast.makeText(scanResultActivity, "Print error.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2:
                ScanResultActivity.onConfirmClicked(scanResultActivity);
                return;
            case 3: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                scanResultActivity.isDeleteModeEnabled();
                // Prefers the activity's resultModel field and falls back to getResultModel()
                // while that field is null.
                ResultModel resultModel = scanResultActivity.resultModel;
                if (resultModel == null) {
                    resultModel = scanResultActivity.getResultModel();
                }
                // The dialog gets the current notes text, the view model, a null fourth argument,
                // the chosen model and a MultiActionCallback of kind 4 bound to the activity.
                AppUtils.showNotesDialog(scanResultActivity, scanResultActivity.userNotes, scanResultActivity.getViewModel(), null, resultModel, new MultiActionCallback(4, scanResultActivity));
                return;
            }
            case 4: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // Targets the system details page for this package, built from the activity's
                // package name.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uriFromParts = Uri.fromParts("package", scanResultActivity.getPackageName(), null);
                intent.setData(uriFromParts);
                scanResultActivity.activityResultLauncher.launch(intent);
                // The dialog closes only after settings have been launched. If permDialog was
                // never assigned, the uninitialized-property exception is thrown after the
                // settings screen has already opened.
                Dialog dialog = scanResultActivity.permDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
            }
            default: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // The same dismissal as type 4, without opening settings.
                Dialog dialog = scanResultActivity.permDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
            }
        }
    }
}
