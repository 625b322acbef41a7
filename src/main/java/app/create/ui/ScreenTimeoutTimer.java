/*
 * A 15-second countdown that ticks every second and, when it finishes, calls one of four targets
 * chosen by mode. Mode 0 calls onTimeout on a CreateInputActivity, mode 1 on a ScanResultActivity,
 * and mode 2 calls loadNativeAd on a ScanResultFragment. Any other mode calls restartScanner on a
 * ScannerFragment. Each tick only logs the whole seconds left.
 */
package app.create.ui;

import android.os.CountDownTimer;
import android.util.Log;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import app.binding.ScannerBinding;

import app.scanresult.ScanResultFragment;

public final class ScreenTimeoutTimer extends CountDownTimer {

    public final int mode;
    /**
     * Must be an instance of the type that mode expects, or the cast in onFinish throws
     * ClassCastException.
     */
    public final Object metod;

    public ScreenTimeoutTimer(int mode, Object metod) {
        // The 15000 ms total with a 1000 ms interval gives about fifteen onTick calls before
        // onFinish.
        super(15000L, 1000);
        this.mode = mode;
        this.metod = metod;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                CreateInputActivity activity = (CreateInputActivity)metod;
                int i = CreateInputActivity.REQUEST_CODE;
                activity.onTimeout();
                break;

            case 1:
                ScanResultActivity activity1 = (ScanResultActivity)metod;
                int j = ScanResultActivity.REQUEST_NONE;
                ((ScanResultActivity)activity1).onTimeout();
                break;

            case 2:
                ScanResultFragment scanResultFragment = (ScanResultFragment)metod;
                int k = ScanResultFragment.DEFAULT_INDEX;
                ((ScanResultFragment)scanResultFragment).loadNativeAd();
                break;

            default:
                ScannerFragment scannerFragment = (ScannerFragment)metod;
                ScannerBinding binding1 = ScannerFragment.binding;
                scannerFragment.restartScanner();
        }
    }

    @Override
    public final void onTick(long j2) {
        switch (mode) {
            case 0:
                // Integer division drops the remainder, so 14500 ms left is logged as 14.
                Log.d("onTick", "--->resultFragment tikker: " + (j2 / 1000));
                break;
            case 1:
                Log.d("onTick", "--->resultFragment tikker: " + (j2 / 1000));
                break;
            case 2:
                Log.d("onTick", "--->resultFragment tikker: " + (j2 / 1000));
                break;
            default:
                Log.d("onTick", "---> MianQrScannerFragment: " + (j2 / 1000));
                break;
        }
    }
}
