// Stand-in for ML Kit's barcode scanning client factory (BarcodeScanning.getClient), not served
// here: gives a ZXing-backed BarcodeScanner.
package mlscan;

import lifecycle.ExecutorConfig;

public final class MlScanService {
    public BarcodeScanner init(ExecutorConfig options) {
        return new BarcodeScanner();
    }
}
