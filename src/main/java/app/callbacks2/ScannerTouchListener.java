/*
 * Provides two touch behaviours for the live camera scanner, picked by the mode passed in. Mode 0
 * switches the camera to continuous-video focus when a finger goes down. Any other mode hit-tests
 * the touch point against the bounding boxes of the barcodes currently held by the fragment. On a
 * hit it marks ScanState.tapped, posts the selected barcode with the fragment's bitmap to the view
 * model, and runs the camera callback from AppUtils.
 */
package app.callbacks2;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import app.camera.CameraSource;
import app.home.callbacks.ScanState;
import app.scan.ScanUiEvent;
import app.util2.AppUtils;
import barcode.BarcodeResult;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScannerTouchListener implements View.OnTouchListener {
  /**
   * 0 selects the focus behaviour; every other value selects barcode hit-testing.
   */
  public final int mode;

    public final ScannerFragment scanner;


  public ScannerTouchListener(ScannerFragment scannerFragment, int i) {
    this.mode = i;
        this.scanner = scannerFragment;
    }

  @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                ScannerFragment.Companion companion = ScannerFragment.Companion;
                Intrinsics.checkNotNullParameter(this.scanner, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN; other actions are not consumed in this
                // mode.
                if (event.getActionMasked() == 0) {
                    CameraSource cameraSource = this.scanner.cameraSource;
                    if (cameraSource != null) {
                        try {
                            Camera camera = cameraSource.getCamera();
                            // The parameters stay null when there is no open camera, and then
                            // nothing is changed.
                            Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
                            if (parameters != null) {
                                // The parameters are changed on a copy, which only takes effect
                                // once setParameters is called below.
                                parameters.setFocusMode("continuous-video");
                            }
                            Camera camera2 = cameraSource.getCamera();
                            if (camera2 != null) {
                                camera2.setParameters(parameters);
                            }
                        } catch (Throwable th) {
                            // Camera errors are wrapped and dropped, so a failing camera still
                            // leaves the touch consumed.
                            ResultKt.createFailure(th);
                        }
                    }
                    // The down event is consumed even when there is no camera source.
                    return true;
                }
                return false;
            default:
                ScannerFragment.Companion companion2 = ScannerFragment.Companion;
                Intrinsics.checkNotNullParameter(this.scanner, "this$0");
                // Only a press is tested, using the event coordinates truncated to whole pixels.
                if (event.getAction() == 0) {
                    Point point = new Point();
                    point.x = (int) event.getX();
                    point.y = (int) event.getY();
                    // An empty barcode list skips the test, and the event is still consumed below.
                    if (true ^ this.scanner.barcodes.isEmpty()) {
                        int size = this.scanner.barcodes.size();
                        for (int i = 0; i < size; i++) {
                            Object obj = this.scanner.barcodes.get(i);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            BarcodeResult barcodeResult = (BarcodeResult) obj;
                            // Barcodes without a bounding box can never be tapped.
                            Rect rect = barcodeResult.getBoundingBox();
                            if (rect != null) {
                                int i2 = point.x;
                                int i3 = point.y;
                                Rect rect2 = rect;
                                // The bounds are exclusive on every side. With left 10 and right
                                // 100, x = 10 misses while x = 11 hits.
                                if (i2 > rect2.left && i2 < rect2.right && i3 > rect2.top && i3 < rect2.bottom) {
                                    ScanState.tapped = true;
                                    // Without a frame bitmap no selection event is posted, but
                                    // tapped is still set and the callback still runs.
                                    if (this.scanner.bitmap != null) {
                                        this.scanner.getViewModel().selectedResult.setValue(new ScanUiEvent(this.scanner.bitmap, barcodeResult, true));
                                    }
                                    // The callback is fetched at tap time, and a null callback is
                                    // skipped.
                                    Function0 action = AppUtils.getCameraCallback();
                                    if (action != null) {
                                        action.invoke();
                                    }
                                    // The first matching box in list order wins, so overlapping
                                    // boxes resolve to the earliest barcode.
                                    return true;
                                }
                            }
                        }
                    }
                }
                // Every event is consumed in this mode, whether or not a barcode was hit.
                return true;
        }
    }
}
