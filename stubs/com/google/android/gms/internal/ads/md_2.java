// Stand-in for the Play services AIDL proxy base R8 left under this name: it holds the remote binder
// and its interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class md_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public md_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
