/*
 * Handles the outcome of the scanner's permission request, a return from another activity, and a
 * scan failure for one ScannerFragment. On a permission result it reconfigures scanning if the
 * camera is granted. Otherwise it builds and shows a non-cancelable permission dialog, stored in
 * the fragment's permDialog field. Later activity results re-check the camera and reshow that
 * stored dialog. onFailure hides the loading view, marks the scan as stopped and shows the scan
 * error.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;

import app.binding.ScannerBinding;
import app.util2.AppUtils;

import com.nined.fcm.services.FcmFireBaseMessagingService;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import common.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

/**
 * Scanner permission callbacks. Mode 0 takes a map of permission results, any other mode takes an
 * activity result, and onFailure handles a scan failure.
 */
public final class PermissionResultHandler<O> implements ActivityResultCallback<O>, OnFailureListener {
    /**
     * Chosen at construction; it picks which branch of onActivityResult runs, so it must match the
     * kind of result the callback is registered for.
     */
    public final int mode;
    /**
     * Fragment whose dialog, view model and scan setup these callbacks drive.
     */
    public final ScannerFragment fragment;

    public PermissionResultHandler(ScannerFragment scannerFragment, int i) {
        this.mode = i;
        this.fragment = scannerFragment;
    }

    /**
     * Casts the result to a Map in mode 0 or to an ActivityResult otherwise; a mismatched
     * registration fails with ClassCastException.
     */
    @Override
    public final void onActivityResult(O obj) {
        ScannerFragment scannerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Map map = (Map) obj;
                ScannerBinding scannerBinding = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "result");
                // Whether every requested permission was granted; the camera permission is checked directly below
                Iterator it = map.values().iterator();
                boolean allGranted = true;
                while (it.hasNext()) {
                    boolean granted = (Boolean) it.next();
                    allGranted = allGranted && granted;
                }
                Context context = scannerFragment.getContext();
                // The grant is read from the system (0 is PERMISSION_GRANTED) rather than from the
                // map. A missing context is treated as not granted and leads to the dialog.
                if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    scannerFragment.configureScanMode();
                    // Below API level 33 no notification permission is needed, so channels are
                    // created straight away and the method returns.
                    if (Build.VERSION.SDK_INT < 33) {
                        Intent intent = FcmFireBaseMessagingService.intent;
                        NotificationHelper.createChannels();
                        return;
                    }
                    Context context2 = scannerFragment.getContext();
                    // On API 33 and later, nothing more happens if the context is gone or
                    // notifications are already allowed.
                    if (context2 == null || AppUtils.hasPermissions(context2, "android.permission.POST_NOTIFICATIONS")) {
                        return;
                    }
                    // Asks for the notification permission under request code 112; the answer
                    // arrives through the activity's permission callback, not through this class.
                    ActivityCompat.requestPermissions(scannerFragment.requireActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 112);
                    return;
                }
                // Each denied result builds a new dialog and replaces the one stored in the
                // fragment, so the default branch later reshows the most recent one.
                Dialog dialog = new Dialog(scannerFragment.requireContext(), R.style.DialogSheet);
                scannerFragment.permDialog = dialog;
                dialog.setContentView(R.layout.layout_dialog_permission);
                Dialog dialog2 = scannerFragment.permDialog;
                // These checks mirror Kotlin lateinit access; they throw only if permDialog has
                // not been set.
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
                TextView textView = (TextView) dialog2.findViewById(R.id.btn_setting_id);
                Dialog dialog3 = scannerFragment.permDialog;
                if (dialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
                // The user cannot dismiss the dialog with back or an outside tap; only the two
                // buttons wired below can act on it.
                dialog3.setCancelable(false);
                textView.setOnClickListener(new ScannerClickListener(scannerFragment, 6));
                Dialog dialog4 = scannerFragment.permDialog;
                if (dialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
                dialog4.findViewById(R.id.crosspermissionid).setOnClickListener(new ScannerClickListener(scannerFragment, 7));
                Dialog dialog5 = scannerFragment.permDialog;
                if (dialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
                // Avoids calling show twice on a dialog that is already visible.
                if (!dialog5.isShowing()) {
                    Dialog dialog6 = scannerFragment.permDialog;
                    if (dialog6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                        throw null;
                    }
                    dialog6.show();
                }
                Dialog dialog7 = scannerFragment.permDialog;
                if (dialog7 != null) {
                    // Dismissal routes to DialogDismissListener, which creates notification
                    // channels on API levels below 33.
                    dialog7.setOnDismissListener(new DialogDismissListener());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("permDialog");
                    throw null;
                }
            default:
                // Used after returning from another activity: a camera grant made there
                // reconfigures scanning; otherwise the stored dialog is shown again if one exists,
                // and nothing happens if it does not.
                ActivityResult activityResult = (ActivityResult) obj;
                ScannerBinding scannerBinding2 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                if (ContextCompat.checkSelfPermission(scannerFragment.requireContext(), "android.permission.CAMERA") == 0) {
                    scannerFragment.configureScanMode();
                    return;
                }
                Dialog dialog8 = scannerFragment.permDialog;
                if (dialog8 != null) {
                    dialog8.show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ScannerBinding scannerBinding = ScannerFragment.binding;
        ScannerFragment scannerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        ScannerBinding scannerBinding2 = ScannerFragment.binding;
        // binding is static and may be null once the view is gone, so the loading view is looked
        // up defensively.
        View view = scannerBinding2 != null ? scannerBinding2.loadingView : null;
        if (view != null) {
            // 8 is View.GONE: the loading view is hidden and takes no layout space.
            view.setVisibility(8);
        }
        // Tells observers of scanStopped that scanning ended before the error is shown.
        scannerFragment.getViewModel().scanStopped.postValue(Boolean.TRUE);
        scannerFragment.showScanError();
    }
}
