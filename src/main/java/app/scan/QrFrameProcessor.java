/*
 * Barcode frame processor that gets its scanner from the service registry once, at construction.
 * Errors are only logged. stop shuts down the inherited task executor and then closes the scanner.
 */
package app.scan;

import android.content.Context;
import android.util.Log;

import app.callbacks2.ResultViewModel;
import app.camera.FrameProcessor;

import lifecycle.ExecutorConfig;

import mlscan.BarcodeScanner;
import mlscan.MlScanService;

import registry.ServiceRegistry;

/**
 * The camera's frame processor: scans each frame for barcodes; the results go to the scanner's
 * view model (DispatchLambda tag 3).
 */
public final class QrFrameProcessor extends FrameProcessor {
    public final Context context;
    /**
     * Where the scan results go.
     */
    public final ResultViewModel viewModel;
    public final BarcodeScanner scanner;

    public QrFrameProcessor(Context context, ResultViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        // One scanner per processor, so each new processor opens its own scanner, and stop must
        // close it.
        this.scanner = ((MlScanService) ServiceRegistry.getInstance().get(MlScanService.class)).init(new ExecutorConfig(0, null));
    }

    @Override
    public void onError(Exception exception) {
        Log.e("QrFrameProcessor", "Barcode detection failed", exception);
    }

    @Override
    public void stop() {
        taskExecutor.shutdown();
        scanner.close();
    }
}
