// Stand-in under the R8 name for Firebase Analytics' service call that hands the app info and
// default event parameters to the measurement service (none is connected here).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import measurement.AppInfo;
import measurement.ServiceConnector;

public final class px1 implements Runnable {
    private final ServiceConnector connector;

    public px1(ServiceConnector connector, AppInfo appInfo, Bundle params, int kind, int unused) {
        this.connector = connector;
    }

    @Override
    public void run() {
        connector.recordActivity();
    }
}
