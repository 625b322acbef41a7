/*
 * Runs one of four scanner-screen actions on the fragment, chosen by actionId. Id 0 fits the
 * viewfinder frame to the overlay's size. Id 1 captures the preview image and sends it to the ML
 * scanning service. Id 2 opens the system picker for a single image. Any other id runs the
 * registered scan callback, resumes scanning, vibrates and advances the scan mode.
 * ScannerClickListener posts ids 3 and 2 through the fragment's ScanEventCallback.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Vibrator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils.ViewFinderOverlay;

import app.binding.ScannerBinding;
import callbacks.ResultCallbackWrapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import completion.CompleteListener;
import finder.FinderState;
import imaging.InputImage;
import java.util.concurrent.Executor;
import lifecycle.ExecutorConfig;
import mlscan.MlScanService;
import registry.ServiceRegistry;
import app.ui.handlers.ActionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.prefs.AppPreferences;
import app.util2.AppUtils;
import app.vibration.VibrationPattern;

public final class ScannerActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); every id other than 0, 1 and 2 takes the default branch, so 3
     * gets no case of its own.
     */
    public final int actionId;
    public final ScannerFragment fragment;

    public ScannerActionRunnable(ScannerFragment scannerFragment, int i) {
        this.actionId = i;
        this.fragment = scannerFragment;
    }

    @Override
    public final void run() {
        Object systemService;
        int i = this.actionId;
        Vibrator vibrator = null;
        ScannerFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ScannerBinding scannerBinding = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewFinderOverlay viewFinderOverlay = fragment.overlay;
                if (viewFinderOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlay");
                    throw null;
                }
                try {
                    // The overlay size is cached only while both fields are 0, and later runs
                    // reuse it even if the view is resized. If the view is not laid out yet,
                    // getWidth and getHeight give 0, the frame collapses to a point, and the next
                    // call measures again.
                    if (viewFinderOverlay.overlayHeight == 0.0f && viewFinderOverlay.overlayWidth == 0.0f) {
                        viewFinderOverlay.overlayWidth = viewFinderOverlay.getWidth();
                        viewFinderOverlay.overlayHeight = viewFinderOverlay.getHeight();
                    }
                    float f3 = viewFinderOverlay.overlayWidth;
                    float f4 = viewFinderOverlay.overlayHeight;
                    float f5 = 2;
                    // Frame of 65% width and 35% height, centred horizontally and at height / 2.5
                    float centerX = f3 / f5;
                    double centerY = f4 / 2.5;
                    // Worked example for a 1000 x 2000 overlay: centerX 500, centerY 800,
                    // halfWidth 325, halfHeight 350, giving left 175, top 450, right 825, bottom
                    // 1150.
                    float halfWidth = 65 * f3 / 100 / f5;
                    double halfHeight = 35 * f4 / 100 / f5;
                    RectF rectF = new RectF(centerX - halfWidth, (float) (centerY - halfHeight), centerX + halfWidth, (float) (centerY + halfHeight));
                    viewFinderOverlay.scanningRect = rectF;
                    // The same RectF is shared, so the drawn frame and FinderState.rect
                    // always agree.
                    FinderState.rect = rectF;
                    viewFinderOverlay.invalidate();
                    return;
                } catch (Exception unused) {
                    // Any exception while computing or assigning the frame is swallowed and
                    // nothing is redrawn.
                    return;
                }
            case 1:
                ScannerBinding scannerBinding2 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScannerBinding scannerBinding3 = ScannerFragment.binding;
                ImageView imageView;
                // bitmap is null when the binding or previewImage is missing.
                fragment.bitmap = (scannerBinding3 == null || (imageView = scannerBinding3.previewImage) == null) ? null : AppUtils.captureViewBitmap(imageView);
                Bitmap bitmap = fragment.bitmap;
                // If the capture gave null, this throws before any scanning starts, so this branch
                // needs previewImage in the binding.
                Intrinsics.checkNotNull(bitmap);
                InputImage image = new InputImage(bitmap);
                ExecutorConfig options = new ExecutorConfig(0, null);
                // The ML service is fetched from ServiceRegistry and configured with a fresh
                // ExecutorConfig on every run; process returns a Task that completes
                // asynchronously.
                Task task = ((MlScanService) ServiceRegistry.getInstance().get(MlScanService.class)).init(options).process(image);
                ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(3, new ActionHandler(fragment, 7, bitmap));
                task.getClass();
                // Success goes to ActionHandler id 7, which holds the captured bitmap, and failure
                // goes to PermissionResultHandler id 2; both run on the main thread executor.
                Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(mainExecutor, resultCallbackWrapper);
                task.addOnFailureListener(mainExecutor, new PermissionResultHandler(fragment, 2));
                // Added without an executor, so Play services Tasks runs this listener on the main
                // thread as well.
                task.addOnCompleteListener(new CompleteListener(1));
                return;
            case 2:
                ScannerBinding scannerBinding4 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    // Only one image can be chosen; flag value 2 is
                    // Intent.FLAG_GRANT_WRITE_URI_PERMISSION for the returned content URI.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    intent.addFlags(2);
                    try {
                        // The chosen image returns to the activity's onActivityResult with request
                        // code 3230, so the handler there must check this same code.
                        activity.startActivityForResult(intent, 3230);
                        return;
                    } catch (Exception unused2) {
                        // A start failure, such as ActivityNotFoundException when no app handles
                        // GET_CONTENT, is ignored; a detached fragment with no activity does
                        // nothing at all.
                        return;
                    }
                }
                return;
            default:
                ScannerBinding scannerBinding5 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The shared callback from AppUtils runs first if one is set, then scanning
                // resumes, then vibration and the mode change follow.
                Function0 action = AppUtils.getScanActionCallback();
                if (action != null) {
                    action.invoke();
                }
                fragment.resumeScanning();
                Context context = fragment.getContext();
                if (context != null) {
                    // API 26 and up vibrate with the VibrationEffect from VibrationPattern, while
                    // older devices use a fixed 500 ms vibrate. A missing service, or one that is
                    // not a Vibrator, skips vibration without error.
                    if (Build.VERSION.SDK_INT >= 26) {
                        systemService = context.getSystemService("vibrator");
                        if (!(systemService instanceof Vibrator)) {
                            systemService = null;
                        }
                        Vibrator vibrator2 = (Vibrator) systemService;
                        if (vibrator2 != null) {
                            vibrator = vibrator2;
                        }
                        if (vibrator != null) {
                            vibrator.vibrate(VibrationPattern.createEffect());
                        }
                    } else {
                        systemService = context.getSystemService("vibrator");
                        if (!(systemService instanceof Vibrator)) {
                            systemService = null;
                        }
                        Vibrator vibrator3 = (Vibrator) systemService;
                        if (vibrator3 != null) {
                            vibrator = vibrator3;
                        }
                        if (vibrator != null) {
                            vibrator.vibrate(500L);
                        }
                    }
                }
                // Cycle the scan mode: batch -> manual -> single -> batch
                Context context2 = fragment.requireContext();
                SharedPreferences sharedPreferences = context2.getSharedPreferences("prefName", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                String string = context2.getString(R.string.pref_batch_scanning_key);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Both flags are written on every pass. If both are somehow on, batch wins this
                // first check and the result is batch off, manual on.
                if (sharedPreferences.getBoolean(string, false)) {
                    AppPreferences preferences = AppPreferences.from(fragment.requireContext());
                    preferences.putBoolean("pref_batch_scanning", false);
                    AppPreferences.from(fragment.requireContext()).putBoolean("pref_manual_scanning", true);
                } else {
                    Context context3 = fragment.requireContext();
                    SharedPreferences sharedPreferences2 = context3.getSharedPreferences("prefName", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    String string2 = context3.getString(R.string.pref_manual_scanning_key);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    if (sharedPreferences2.getBoolean(string2, false)) {
                        AppPreferences.from(fragment.requireContext()).putBoolean("pref_batch_scanning", false);
                        AppPreferences.from(fragment.requireContext()).putBoolean("pref_manual_scanning", false);
                    } else {
                        AppPreferences.from(fragment.requireContext()).putBoolean("pref_batch_scanning", true);
                        AppPreferences.from(fragment.requireContext()).putBoolean("pref_manual_scanning", false);
                    }
                }
                // Called last, after both flags have been written.
                fragment.configureScanMode();
                return;
        }
    }
}
