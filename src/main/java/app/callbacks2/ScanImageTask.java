/*
 * Holds one of two jobs for the image-scan screen, picked by which constructor builds the task.
 * State 0 reads the bitmap shown in the preview's ivImage, rescales it and stores it in the
 * activity's scaledBitmap. State 1 captures ivImage as a bitmap and submits it to the ML scan
 * service. Success and failure of that scan are handled by listeners posted to the main thread.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity;

import app.binding.ImageScanBinding;
import app.ui.handlers.ActionHandler;
import app.util2.AppUtils;
import callbacks.ResultCallbackWrapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import completion.CompleteListener;
import imaging.InputImage;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import lifecycle.ExecutorConfig;
import logging.ErrorLogListener;
import mlscan.MlScanService;
import registry.ServiceRegistry;

public final class ScanImageTask implements Runnable {
  /**
   * Chooses the branch in run: 0 means rescale, 1 means scan. Only the constructors set it.
   */
  public final int state;

    public final ImageScanActivity activity;
    public final ImageScanBinding preview;


  /**
   * Activity-first argument order selects the rescaling job.
   */
  public ScanImageTask(ImageScanActivity imageScanActivity, ImageScanBinding imageScanBinding) {
    this.state = 0;
        this.activity = imageScanActivity;
        this.preview = imageScanBinding;
    }

  /**
   * Binding-first argument order selects the scanning job.
   */
  public ScanImageTask(ImageScanBinding imageScanBinding, ImageScanActivity imageScanActivity) {
    this.state = 1;
        this.preview = imageScanBinding;
        this.activity = imageScanActivity;
    }

  @Override
    public final void run() {
        Bitmap bitmap = null;
        switch (this.state) {
      case 0:
                ImageScanActivity this_run = this.activity;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                ImageScanBinding scannerBinding = this.preview;
                Intrinsics.checkNotNullParameter(scannerBinding, "$this_apply");
                Drawable drawable = scannerBinding.ivImage.getDrawable();
                Bitmap bitmap2 = null;
                // A drawable that is not a BitmapDrawable, or one holding no bitmap, leaves bitmap
                // null.
                BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                if (bitmapDrawable != null && (bitmap2 = bitmapDrawable.getBitmap()) != null) {
                    // scale to a height of 720 while keeping the aspect ratio
                    bitmap = Bitmap.createScaledBitmap(bitmap2, MathKt.roundToInt(720 * ((float) bitmap2.getWidth() / bitmap2.getHeight())), 720, false);
                }
                // scaledBitmap is overwritten even when no bitmap was found, which clears any
                // earlier value to null.
                this_run.scaledBitmap = bitmap;
                return;

      default:
                ImageScanBinding imageScanBinding = this.preview;
                Intrinsics.checkNotNullParameter(imageScanBinding, "$this_apply");
                ImageScanActivity imageScanActivity = this.activity;
                Intrinsics.checkNotNullParameter(imageScanActivity, "this$0");
                ImageView ivImage = imageScanBinding.ivImage;
                Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
                // The scan input is the view's rendered content, not the scaledBitmap from state
                // 0.
                Bitmap captureViewBitmap = AppUtils.captureViewBitmap(ivImage);
                InputImage inputImage = new InputImage(captureViewBitmap);
                // The scan service comes from the registry and is set up with a fresh
                // ExecutorConfig before it processes the image.
                Task process = ((MlScanService) ServiceRegistry.getInstance().get(MlScanService.class)).init(new ExecutorConfig(0, null)).process(inputImage);
                Executor executor = TaskExecutors.MAIN_THREAD;
                // The captured bitmap goes to the success handler along with the activity so the
                // result can be tied to the image.
                process.addOnSuccessListener(executor, new ResultCallbackWrapper(2, new ActionHandler(imageScanActivity, 6, captureViewBitmap)));
                process.addOnFailureListener(executor, new ErrorLogListener(21, imageScanActivity));
                // The completion listener has no executor argument, unlike the two listeners
                // above.
                process.addOnCompleteListener(new CompleteListener(0));
                return;
        }
    }
}
