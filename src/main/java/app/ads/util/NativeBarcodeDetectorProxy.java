/*
 * Proxy type for the remote detector interface; it adds nothing and passes the binder, descriptor
 * and code to md_2.
 */
package app.ads.util;

import android.os.IBinder;

import com.google.android.gms.internal.ads.md_2;

public final class NativeBarcodeDetectorProxy extends md_2 {

    public NativeBarcodeDetectorProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
