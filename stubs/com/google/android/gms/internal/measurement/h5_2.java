// Stand-in under the R8 name for Firebase Analytics' TCF preference listener (play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import measurement.EventManager;

public final class h5_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final EventManager manager;

    public h5_2(int kind, EventManager manager) {
        this.manager = manager;
    }

    /** A change of an IAB TCF key refreshes the TCF state on the worker. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_") && manager.tcfTask != null) {
            manager.runtime.scheduler.post(manager.tcfTask::execute);
        }
    }
}
