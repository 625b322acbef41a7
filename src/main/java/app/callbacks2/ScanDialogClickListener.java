/*
 * Click handler with two actions for the manual barcode entry dialog, chosen by which constructor
 * built it. Mode 0 pastes clipboard text into the code field. Mode 1 checks that the field is not
 * empty, turns its text into a ResultModel dated now, and saves it through the fragment's view
 * model with a SaveModelCallback. After that attempt it dismisses the fragment's customScanDialog.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.binding.ScannerBinding;
import app.util2.AppUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.util.Date;

public final class ScanDialogClickListener implements View.OnClickListener {
    /**
     * Fixed by constructor: (EditText, ScannerFragment) gives 1, the submit action;
     * (ScannerFragment, EditText) gives 0, the paste action.
     */
    public final int mode;
    public final EditText editText;
    public final ScannerFragment fragment;

    public ScanDialogClickListener(EditText editText, ScannerFragment scannerFragment) {
        this.mode = 1;
        this.editText = editText;
        this.fragment = scannerFragment;
    }

    @Override
    public final void onClick(View view) {
        ScannerFragment scannerFragment = this.fragment;
        EditText editText = this.editText;
        switch (this.mode) {
            case 0:
                ScannerBinding scannerBinding = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$et_code");
                Context context = scannerFragment.getContext();
                // No context, or no clipboard text, leaves the field unchanged.
                CharSequence clipboardText = context != null ? AppUtils.getClipboardText(context) : null;
                if (clipboardText != null) {
                    editText.setText(clipboardText);
                    // Moves the cursor to the end of the pasted text.
                    editText.setSelection(editText.length());
                    return;
                }
                return;
            default:
                ScannerBinding scannerBinding2 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(editText, "$et_code");
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                String obj = editText.getText().toString();
                // The check is on the raw length, so input of only spaces passes and is saved.
                if (obj.length() == 0) {
                    editText.setError(scannerFragment.requireContext().getString(R.string.enter_barcode));
                    return;
                }
                // Calls the shared callback if one is registered, before the save is attempted.
                Function0 callback = AppUtils.getOnNotesChanged();
                if (callback != null) {
                    callback.invoke();
                }
                // Any exception while building or saving the result is printed and swallowed, so
                // the dialog below is still dismissed.
                try {
                    Date currentDate = AppUtils.getCurrentDate();
                    Result parsedValue = new Result(obj, null, null, BarcodeFormat.values()[4]);
                    ResultModel resultModel = new ResultModel(obj, null, 4, "TEXT", parsedValue, null, currentDate, false, false, false, null);
                    // The save is keyed by the raw text; SaveModelCallback receives the fragment
                    // and the built model to act on the outcome.
                    scannerFragment.getViewModel().saveScan(resultModel.getRawValues(), new SaveModelCallback(scannerFragment, resultModel));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog dialog = scannerFragment.customScanDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    // Reached only if customScanDialog was never assigned, as with Kotlin lateinit
                    // access.
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
        }
    }

    /**
     * Parameter order selects the paste mode; swapping the arguments silently changes the
     * behaviour.
     */
    public ScanDialogClickListener(ScannerFragment scannerFragment, EditText editText) {
        this.mode = 0;
        this.fragment = scannerFragment;
        this.editText = editText;
    }
}
