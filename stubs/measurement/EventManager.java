// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) event manager (the consent, trigger and session front) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.w4_2;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import session.SessionIdProvider;

public final class EventManager extends RuntimeModule {
    public SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public DelayedTask tcfTask;
    public final ConsentTracker consentTracker;
    public w4_2 eventInterceptor;
    public boolean registeringTrigger;
    public int triggerBackoff = 1;
    public final Map<String, String> userProperties = new HashMap<>();
    private final Queue<TriggerUri> pendingTriggers = new ArrayDeque<>();
    private final SessionIdProvider sessionProvider;
    private ConsentSettings consent;
    private String instanceId;

    public EventManager(MeasurementRuntime runtime) {
        super(runtime);
        consentTracker = new ConsentTracker(runtime);
        sessionProvider = new SessionIdProvider(runtime);
    }

    public void applyConsent(ConsentSettings settings, long timestamp, boolean refresh) {
        preferences().setConsent(settings);
        consent = settings;
    }

    public void setInitialConsent(ConsentSettings settings) {
        consent = settings;
    }

    public void applyDmaConsent(DmaConsent settings, boolean refresh) {
        preferences().prefs().edit().putString("dma_consent_settings", settings.serialized).apply();
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp) {
        userProperties.put(name, value);
        if ("allow_personalized_ads".equals(name)) {
            preferences().adPersonalization.set(Boolean.valueOf(value));
        }
    }

    /**
     * Only the worker-thread check is kept here, so the TCF preferences are not read and a TCF
     * change leaves consent as it was, whereas Firebase Analytics derives consent from the stored
     * TCF strings.
     */
    public void refreshTcf() {
        checkOnWorkerThread();
    }

    public void startCollection() {
        checkOnWorkerThread();
    }

    public void setInstanceId(String id) {
        instanceId = id;
    }

    public Queue<TriggerUri> pendingTriggers() {
        return pendingTriggers;
    }

    /** Trigger URIs are registered with the platform's ad services, which aren't here: they are dropped. */
    public void processTriggers() {
        checkOnWorkerThread();
        if (!registeringTrigger) {
            pendingTriggers.clear();
        }
    }

    public SessionIdProvider sessionProvider() {
        return sessionProvider;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
        preferences().prefs().edit().putBoolean("measurement_enabled", enabled == null || enabled).apply();
    }
}
