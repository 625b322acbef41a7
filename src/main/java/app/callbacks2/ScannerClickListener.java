/*
 * Handles clicks on the scanner screen, with actionId choosing the action, and uses the fragment
 * as the shared state: its binding, dialogs, camera source, preferences and the cpram camera id.
 * Id 0 opens the manual-entry dialog and pauses scanning, and id 5 later resumes scanning and
 * dismisses that dialog. Id 1 switches cameras and id 2 toggles the torch. Ids 3 and 4 post
 * ScannerActionRunnable ids 3 and 2, ids 6 and 7 open the app's settings page, and any other id
 * dismisses manualDialog.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.camera.CameraSourcePreview;

import app.binding.ScannerBinding;
import app.camera.CameraSource;
import app.ads.util.AdState;
import app.ads.util.CharCounter;
import app.scan.ScanEventCallback;
import app.barcode.input.InputTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import java.util.regex.Pattern;

public final class ScannerClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; ids above 7, and negative ids, take the default branch.
     */
    public final int actionId;
    public final ScannerFragment fragment;

    public ScannerClickListener(ScannerFragment scannerFragment, int i) {
        this.actionId = i;
        this.fragment = scannerFragment;
    }

    @Override
    public final void onClick(View view) {
        View view2;
        TextView textView;
        int i = this.actionId;
        ScannerFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Dialog for typing a code by hand
                ScannerBinding scannerBinding = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Scanning is paused while the dialog is open. A new Dialog replaces
                // customScanDialog on every click, so id 5 and the lookups below act on the latest
                // one.
                fragment.getViewModel().scanEnabled.postValue(Boolean.FALSE);
                (fragment.customScanDialog = new Dialog(fragment.requireContext(), R.style.DialogSheet)).setContentView(R.layout.custom_scanning_dialog);
                Dialog dialog2 = fragment.customScanDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                View findViewById = dialog2.findViewById(R.id.et_code);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                final EditText editText = (EditText) findViewById;
                Dialog dialog3 = fragment.customScanDialog;
                if (dialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                View findViewById2 = dialog3.findViewById(R.id.tv_counter);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                TextView textView2 = (TextView) findViewById2;
                Dialog dialog4 = fragment.customScanDialog;
                if (dialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                View findViewById3 = dialog4.findViewById(R.id.tv_clipboard);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                final TextView textView3 = (TextView) findViewById3;
                editText.post(editText::requestFocus);
                // Ties the entry field to the tv_counter label.
                CharCounter.attach(editText, textView2);
                Context context = fragment.getContext();
                CharSequence clipboardText;
                if (context != null && (clipboardText = AppUtils.getClipboardText(context)) != null) {
                    // Example: clipboard text "12345" shows the tv_clipboard chip, while "12a4" or
                    // an empty string hides it, because matches needs the whole text and [0-9]+
                    // needs at least one digit.
                    Pattern compile = Pattern.compile("[0-9]+");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    // Offer the clipboard content only when it is all digits
                    if (compile.matcher(clipboardText).matches()) {
                        textView3.setVisibility(0);
                        textView3.setText(clipboardText);
                        // Moves the cursor to the end of whatever the field holds.
                        editText.setSelection(editText.length());
                    }
                }
                // The two ScanDialogClickListener instances pass their arguments in opposite
                // order, which selects different constructors. This one serves the clipboard chip,
                // and the other serves btn_scan.
                textView3.setOnClickListener(new ScanDialogClickListener(fragment, editText));
                // InputTextWatcher id 1 reacts to edits, and ClearTextAction id 0 is bound to
                // touches on the field.
                editText.addTextChangedListener(new InputTextWatcher(fragment, 1, editText));
                AppUtils.setOnTouchAction(editText, new ClearTextAction(editText, 0));
                Dialog dialog5 = fragment.customScanDialog;
                if (dialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                dialog5.findViewById(R.id.btn_scan).setOnClickListener(new ScanDialogClickListener(editText, fragment));
                Dialog dialog6 = fragment.customScanDialog;
                if (dialog6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                // The cancel button reuses this class with id 5, which resumes scanning and
                // dismisses this dialog.
                dialog6.findViewById(R.id.btn_cancel).setOnClickListener(new ScannerClickListener(fragment, 5));
                Dialog dialog7 = fragment.customScanDialog;
                if (dialog7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                // Cancelling by back press or outside touch goes to ScanCancelListener rather than
                // through id 5.
                dialog7.setOnCancelListener(new ScanCancelListener(fragment));
                Dialog dialog8 = fragment.customScanDialog;
                if (dialog8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                dialog8.show();
                return;
            case 1:
                // Switch between the back ("0") and front ("1") camera
                ScannerBinding scannerBinding2 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScannerBinding scannerBinding3 = ScannerFragment.binding;
                // The flash button is deselected up front; a camera restart below also sets the
                // flash mode to off.
                if (scannerBinding3 != null && (view2 = scannerBinding3.flashButton) != null) {
                    view2.setSelected(false);
                }
                String str = fragment.cpram;
                // Example: cpram "0" stores "1" and shows Front, and "1" stores "0" and shows
                // Back. Any other value, null included, falls back to "0" and Back.
                if (Intrinsics.areEqual(str, "0")) {
                    SharedPreferences sharedPreferences = fragment.prefs;
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit != null) {
                        edit.putString(fragment.getString(R.string.cameraPram), "1");
                    }
                    if (edit != null) {
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so the getString below already sees the new id.
                        edit.apply();
                    }
                    ScannerBinding scannerBinding4 = ScannerFragment.binding;
                    textView = scannerBinding4 != null ? scannerBinding4.tvCamera : null;
                    if (textView != null) {
                        textView.setText("Front");
                    }
                } else if (Intrinsics.areEqual(str, "1")) {
                    SharedPreferences sharedPreferences2 = fragment.prefs;
                    SharedPreferences.Editor edit2 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                    if (edit2 != null) {
                        edit2.putString(fragment.getString(R.string.cameraPram), "0");
                    }
                    if (edit2 != null) {
                        edit2.apply();
                    }
                    ScannerBinding scannerBinding5 = ScannerFragment.binding;
                    textView = scannerBinding5 != null ? scannerBinding5.tvCamera : null;
                    if (textView != null) {
                        textView.setText("Back");
                    }
                } else {
                    SharedPreferences sharedPreferences3 = fragment.prefs;
                    SharedPreferences.Editor edit3 = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    if (edit3 != null) {
                        edit3.putString(fragment.getString(R.string.cameraPram), "0");
                    }
                    if (edit3 != null) {
                        edit3.apply();
                    }
                    ScannerBinding scannerBinding6 = ScannerFragment.binding;
                    textView = scannerBinding6 != null ? scannerBinding6.tvCamera : null;
                    if (textView != null) {
                        textView.setText("Back");
                    }
                }
                String str2 = fragment.cpram;
                SharedPreferences sharedPreferences4 = fragment.prefs;
                // When prefs is null, no edit happened and this read yields null, so checkNotNull
                // throws; the branch needs prefs to be set.
                String string = sharedPreferences4 != null ? sharedPreferences4.getString(fragment.getString(R.string.cameraPram), "0") : null;
                Intrinsics.checkNotNull(string);
                // cpram is updated and the camera restarted only when the stored id differs from
                // it. The restart is stop, then start on the preview's SurfaceHolder, and a null
                // anywhere along that chain skips the start.
                if (!Intrinsics.areEqual(str2, string)) {
                    SharedPreferences sharedPreferences5 = fragment.prefs;
                    String string2 = sharedPreferences5 != null ? sharedPreferences5.getString(fragment.getString(R.string.cameraPram), "0") : null;
                    Intrinsics.checkNotNull(string2);
                    fragment.cpram = string2;
                    CameraSource cameraSource = fragment.cameraSource;
                    if (cameraSource != null) {
                        cameraSource.stop();
                    }
                    CameraSourcePreview cameraSourcePreview = fragment.preview;
                    if (cameraSourcePreview != null) {
                        SurfaceView surfaceView = cameraSourcePreview.getSurfaceView();
                        if (surfaceView != null) {
                            SurfaceHolder holder = surfaceView.getHolder();
                            if (holder != null) {
                                CameraSource cameraSource2 = fragment.cameraSource;
                                if (cameraSource2 != null) {
                                    cameraSource2.start(holder);
                                }
                            }
                        }
                    }
                    CameraSource cameraSource3 = fragment.cameraSource;
                    // hasFlash is compared to Boolean.TRUE, so null, false or a missing camera all
                    // hide the flash controls (8 is View.GONE, 0 is View.VISIBLE).
                    if (cameraSource3 == null || !Intrinsics.areEqual(cameraSource3.hasFlash(), Boolean.TRUE)) {
                        ScannerBinding scannerBinding7 = ScannerFragment.binding;
                        Group group = scannerBinding7 != null ? scannerBinding7.flashGroup : null;
                        if (group != null) {
                            group.setVisibility(8);
                        }
                    } else {
                        ScannerBinding scannerBinding8 = ScannerFragment.binding;
                        Group group2 = scannerBinding8 != null ? scannerBinding8.flashGroup : null;
                        if (group2 != null) {
                            group2.setVisibility(0);
                        }
                    }
                    ScannerBinding scannerBinding9 = ScannerFragment.binding;
                    ProgressBar progressBar = scannerBinding9 != null ? scannerBinding9.zoomSeekbar : null;
                    if (progressBar != null) {
                        // Zoom goes back to 0 for the newly started camera.
                        progressBar.setProgress(0);
                    }
                    ScannerBinding scannerBinding10 = ScannerFragment.binding;
                    // The flash mode is set to off only when the binding and its flashButton
                    // exist; otherwise the mode is left as it was.
                    if (scannerBinding10 != null && (view = scannerBinding10.flashButton) != null) {
                        view.setSelected(false);
                        CameraSource cameraSource4 = fragment.cameraSource;
                        if (cameraSource4 != null) {
                            cameraSource4.setFlashMode("off");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ScannerBinding scannerBinding11 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScannerBinding scannerBinding12 = ScannerFragment.binding;
                if (scannerBinding12 != null) {
                    View view3 = scannerBinding12.flashButton;
                    if (view3 != null) {
                        // The button's selected state stands for torch on: selected switches to
                        // "off" and unselected switches to "torch". The selected state flips even
                        // when cameraSource is null.
                        if (view3.isSelected()) {
                            view3.setSelected(false);
                            CameraSource cameraSource5 = fragment.cameraSource;
                            if (cameraSource5 != null) {
                                cameraSource5.setFlashMode("off");
                                return;
                            }
                            return;
                        }
                        view3.setSelected(true);
                        CameraSource cameraSource6 = fragment.cameraSource;
                        if (cameraSource6 != null) {
                            cameraSource6.setFlashMode("torch");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ScannerBinding scannerBinding13 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScanEventCallback scanEventCallback = fragment.handling;
                if (scanEventCallback != null) {
                    // Runnable id 3 takes ScannerActionRunnable's default branch; nothing happens
                    // when handling is null.
                    scanEventCallback.execute(new ScannerActionRunnable(fragment, 3));
                    return;
                }
                return;
            case 4:
                ScannerBinding scannerBinding14 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context2 = fragment.getContext();
                if (context2 != null) {
                    // The flag is cleared with setShownOpenAd before the image picker opens
                    // through runnable id 2.
                    AdState.setShownOpenAd(context2, false);
                }
                ScanEventCallback scanEventCallback2 = fragment.handling;
                if (scanEventCallback2 != null) {
                    scanEventCallback2.execute(new ScannerActionRunnable(fragment, 2));
                    return;
                }
                return;
            case 5:
                ScannerBinding scannerBinding15 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().scanEnabled.postValue(Boolean.TRUE);
                Dialog dialog9 = fragment.customScanDialog;
                if (dialog9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customScanDialog");
                    throw null;
                }
                dialog9.dismiss();
                return;
            case 6:
                ScannerBinding scannerBinding16 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context3 = fragment.getContext();
                if (context3 != null) {
                    AdState.setShownOpenAd(context3, false);
                }
                // Targets this app's details page in system settings, with the URI built as
                // package:<name>. The package name is null when the fragment has no context.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context4 = fragment.getContext();
                intent.setData(Uri.fromParts("package", context4 != null ? context4.getPackageName() : null, null));
                // Launched through the fragment's getRequestPermissions launcher, so the return
                // from settings reaches that launcher's callback.
                fragment.getRequestPermissions().launch(intent);
                // permDialog must be assigned before this click, or
                // UninitializedPropertyAccessException is thrown after settings has already been
                // launched.
                Dialog dialog10 = fragment.permDialog;
                if (dialog10 != null) {
                    dialog10.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
            // Follows the same steps as id 6.
            case 7:
                ScannerBinding scannerBinding17 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context5 = fragment.getContext();
                if (context5 != null) {
                    AdState.setShownOpenAd(context5, false);
                }
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context6 = fragment.getContext();
                intent2.setData(Uri.fromParts("package", context6 != null ? context6.getPackageName() : null, null));
                fragment.getRequestPermissions().launch(intent2);
                Dialog dialog11 = fragment.permDialog;
                if (dialog11 != null) {
                    dialog11.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
            default:
                ScannerBinding scannerBinding18 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // manualDialog must be assigned before this click, or
                // UninitializedPropertyAccessException is thrown.
                Dialog dialog12 = fragment.manualDialog;
                if (dialog12 != null) {
                    dialog12.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("manualDialog");
                    throw null;
                }
        }
    }
}
