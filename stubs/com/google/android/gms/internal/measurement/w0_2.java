// Stand-in under the R8 name for Firebase Analytics' IBundleReceiver (play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface w0_2 {
    void i0(Bundle bundle) throws RemoteException;
}
