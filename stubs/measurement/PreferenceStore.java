// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) preference store under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicReference;

import prefs.StringPreference;

public final class PreferenceStore extends RuntimeModule {
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public SharedPreferences sharedPreferences;
    public final LongPreference firstOpenTime;
    public final LongPreference sessionIdPref;
    public final StringPreference consentSnapshot;
    public final StringPreference instanceIdPref;
    public final StringPreference rolloutState;
    /** allow_personalized_ads as last set; null when none is. */
    public final AtomicReference<Boolean> adPersonalization = new AtomicReference<>();
    public final BundlePreference eventParams;
    public final BooleanPreference initCompleted;

    public PreferenceStore(MeasurementRuntime runtime) {
        super(runtime);
        SharedPreferences prefs = prefs();
        firstOpenTime = new LongPreference(prefs, "first_open_time");
        sessionIdPref = new LongPreference(prefs, "session_id");
        consentSnapshot = new StringPreference(prefs, "consent_snapshot");
        instanceIdPref = new StringPreference(prefs, "app_instance_id");
        rolloutState = new StringPreference(prefs, "previous_os_version");
        eventParams = new BundlePreference(prefs, "default_event_parameters");
        initCompleted = new BooleanPreference(prefs, "init_completed");
    }

    public void onInitialize() {
        sharedPreferences = prefs();
    }

    public SharedPreferences prefs() {
        return getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences defaultPrefs() {
        return getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public ConsentSettings getConsent() {
        return ConsentSettings.parse(prefs().getString("consent_settings", null),
                prefs().getInt("consent_source", ConsentSettings.UNSET_SOURCE));
    }

    public void setConsent(ConsentSettings consent) {
        prefs().edit().putString("consent_settings", consent.serialize()).putInt("consent_source", consent.source).apply();
    }

    public boolean acceptsSource(int source) {
        return ConsentSettings.canOverride(source, getConsent().source);
    }

    public void setDeferredCollection(boolean deferred) {
        prefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** Trigger timestamps by source, stored as "source=millis" pairs. */
    public SparseArray<Long> triggerTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        String stored = prefs().getString("trigger_timestamps", "");
        for (String pair : stored.split(",")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                timestamps.put(Integer.parseInt(pair.substring(0, equals)), Long.parseLong(pair.substring(equals + 1)));
            }
        }
        return timestamps;
    }

    public void saveTriggerTimestamps(SparseArray<Long> timestamps) {
        StringBuilder stored = new StringBuilder();
        for (int i = 0; i < timestamps.size(); i++) {
            stored.append(i == 0 ? "" : ",").append(timestamps.keyAt(i)).append('=').append(timestamps.valueAt(i));
        }
        prefs().edit().putString("trigger_timestamps", stored.toString()).apply();
    }

    /**
     * Firebase Analytics lets FirebaseAnalytics.setSessionTimeoutDuration change its 30-minute
     * default, but this stub always uses a fixed 30-minute cutoff.
     */
    public boolean isSessionExpired(long now) {
        return now - prefs().getLong("last_pause_time", 0L) > SESSION_TIMEOUT_MILLIS;
    }

    public static final class BooleanPreference {
        private final SharedPreferences prefs;
        private final String key;

        BooleanPreference(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** String values of a bundle, stored as "key=value" lines. */
    public static final class BundlePreference {
        private final SharedPreferences prefs;
        private final String key;

        BundlePreference(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            for (String line : prefs.getString(key, "").split("\n")) {
                int equals = line.indexOf('=');
                if (equals > 0) {
                    bundle.putString(line.substring(0, equals), line.substring(equals + 1));
                }
            }
            return bundle;
        }
    }
}
