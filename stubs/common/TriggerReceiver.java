// Stand-in for Firebase Analytics' trigger-URI receiver (play-services-measurement-impl) under the name used.
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.MeasurementRuntime;

public final class TriggerReceiver extends BroadcastReceiver {
    private final MeasurementRuntime runtime;

    public TriggerReceiver(MeasurementRuntime runtime, int kind, int unused) {
        this.runtime = runtime;
    }

    /** New trigger URIs are available: the event manager processes them on the worker. */
    @Override
    public void onReceive(Context context, Intent intent) {
        runtime.scheduler.post(runtime.eventManager::processTriggers);
    }
}
