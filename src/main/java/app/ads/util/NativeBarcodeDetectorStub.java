/*
 * Implements BarcodeDetectorCreator.newBarcodeDetector over a binder. It writes the wrapper
 * binder, a 1 and the options into a parcel from n1 and passes that parcel to W1 with 1. The
 * binder read back from the result becomes a NativeBarcodeDetectorProxy.
 */
package app.ads.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.WrappedObject;

import com.google.android.gms.internal.ads.md_2;

public final class NativeBarcodeDetectorStub extends md_2 implements BarcodeDetectorCreator {

    public NativeBarcodeDetectorStub(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final NativeBarcodeDetectorProxy newBarcodeDetector(WrappedObject wrapper, AdHelper options) throws RemoteException {
        Parcel data = n1();
        int flags = ParcelFlags.DEFAULT_FLAGS;
        data.writeStrongBinder(wrapper);
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = W1(data, 1);
        IBinder binder = reply.readStrongBinder();
        NativeBarcodeDetectorProxy nativeBarcodeDetectorProxy;
        // A null binder in the reply yields null instead of a proxy.
        if (binder == null) {
            nativeBarcodeDetectorProxy = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process.
            // That object is reused only if it is already a NativeBarcodeDetectorProxy; otherwise
            // a new proxy wraps the binder under the same descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            nativeBarcodeDetectorProxy = localInterface instanceof NativeBarcodeDetectorProxy ? (NativeBarcodeDetectorProxy) localInterface
                    : new NativeBarcodeDetectorProxy(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 5);
        }
        // The binder was read out first, so the returned proxy does not depend on the recycled
        // parcel.
        reply.recycle();
        return nativeBarcodeDetectorProxy;
    }
}
