/*
 * Click handler that moves a SeekBar one step down in mode 0 or one step up in any other mode. The
 * mode is fixed in the constructor.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.binding.ScannerBinding;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarStepListener implements View.OnClickListener {
    public final int mode;
    public final SeekBar seekBar;

    /**
     * The same class serves both step buttons; the int decides the direction.
     */
    public SeekBarStepListener(SeekBar seekBar, int i) {
        this.mode = i;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar = this.seekBar;
        switch (this.mode) {
            case 0:
                ScannerBinding scannerBinding = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(progressBar, "$this_run");
                // ProgressBar clamps the new value to its range, so pressing minus at 0 keeps it
                // at 0; plus at the maximum likewise stays put.
                progressBar.setProgress(progressBar.getProgress() - 1);
                progressBar.getProgress();
                return;
            default:
                ScannerBinding scannerBinding2 = ScannerFragment.binding;
                Intrinsics.checkNotNullParameter(progressBar, "$this_run");
                progressBar.setProgress(progressBar.getProgress() + 1);
                progressBar.getProgress();
                return;
        }
    }
}
