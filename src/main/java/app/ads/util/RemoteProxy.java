/*
 * Binder proxy typed as RemoteInterface; passes binder, descriptor and code unchanged to its
 * superclass.
 */
package app.ads.util;

import android.os.IBinder;

import com.google.android.gms.internal.ads.md_2;

public final class RemoteProxy extends md_2 implements RemoteInterface {
    public RemoteProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
