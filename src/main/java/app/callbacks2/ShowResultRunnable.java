/*
 * Runnable, meant to be posted for later, that shows the scanner fragment's interstitial for one
 * result. All three kind values end in the same showResultInterstitial call with the same model,
 * and kind only changes the label used in the null checks. Both fields must therefore be non-null,
 * or run throws before anything is shown.
 */
package app.callbacks2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ScannerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowResultRunnable implements Runnable {
    public final int kind;
    public final ScannerFragment fragment;
    public final ResultModel resultModel;

    /**
     * The arguments come in the order fragment, model, kind, which differs from the field order.
     */
    public ShowResultRunnable(ScannerFragment scannerFragment, ResultModel resultModel2, int i) {
        this.kind = i;
        this.fragment = scannerFragment;
        this.resultModel = resultModel2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ResultModel resultModel2 = this.resultModel;
        ScannerFragment scannerFragment = this.fragment;
        // Any kind other than 0 or 1 takes the default branch.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(resultModel2, "$finalResultModel");
                scannerFragment.showResultInterstitial(resultModel2);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(resultModel2, "$resultModel");
                scannerFragment.showResultInterstitial(resultModel2);
                return;
            default:
                Intrinsics.checkNotNullParameter(scannerFragment, "$this_run");
                Intrinsics.checkNotNullParameter(resultModel2, "$resultModel");
                scannerFragment.showResultInterstitial(resultModel2);
                return;
        }
    }
}
