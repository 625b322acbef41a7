/*
 * Handles cancellation of a scanner dialog by posting TRUE to the fragment view model's
 * scanStopped LiveData, so observers learn that scanning ended.
 */
package app.callbacks2;

import android.content.DialogInterface;

import app.binding.ScannerBinding;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCancelListener implements DialogInterface.OnCancelListener {
    public final ScannerFragment fragment;

    public ScanCancelListener(ScannerFragment scannerFragment) {
        this.fragment = scannerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ScannerBinding scannerBinding = ScannerFragment.binding;
        ScannerFragment scannerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
        // postValue can be called from any thread; observers receive the value on the main thread.
        scannerFragment.getViewModel().scanStopped.postValue(Boolean.TRUE);
    }
}
