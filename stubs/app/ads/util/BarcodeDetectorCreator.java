// Stand-in for the Play services vision INativeBarcodeDetectorCreator interface (not in the build).
package app.ads.util;

import android.os.IInterface;
import android.os.RemoteException;

import app.binder.WrappedObject;

public interface BarcodeDetectorCreator extends IInterface {
    NativeBarcodeDetectorProxy newBarcodeDetector(WrappedObject wrapper, AdHelper options) throws RemoteException;
}
