/*
 * Calls showResult on the image-scan activity for one stored ResultModel, for use as a Runnable
 * such as one posted to the UI thread.
 */
package app.callbacks2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowResultTask implements Runnable {
  /**
   * Chooses only which label the null checks report; every branch then calls showResult with the
   * same arguments.
   */
  public final int action;

    public final ImageScanActivity activity;
    public final ResultModel resultModel;


  public ShowResultTask(ImageScanActivity imageScanActivity, ResultModel resultModel, int i) {
    this.action = i;
        this.activity = imageScanActivity;
        this.resultModel = resultModel;
    }

  @Override
    public final void run() {
        int i = this.action;
        ResultModel resultModel = this.resultModel;
        ImageScanActivity activity = this.activity;
        // Values other than 0, 1 and 2 go to the default branch, which behaves the same apart from
        // the check labels.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(resultModel, "$resultModel");
                activity.showResult(resultModel);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(resultModel, "$finalResultModel");
                activity.showResult(resultModel);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(resultModel, "$resultModel");
                activity.showResult(resultModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$this_run");
                Intrinsics.checkNotNullParameter(resultModel, "$resultModel");
                activity.showResult(resultModel);
                return;
        }
    }
}
