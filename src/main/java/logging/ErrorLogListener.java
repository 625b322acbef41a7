package logging;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity;

/**
 * Failure listener of the gallery image scan: logs the error and reports that no barcode was
 * found, which closes the progress dialog.
 */
public final class ErrorLogListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public ErrorLogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("ImageScan", "Barcode detection failed", e);
        ((ImageScanActivity) target).onNoBarcodeFound();
    }
}
