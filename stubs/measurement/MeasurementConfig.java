// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) config (manifest meta-data and flags) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MeasurementConfig {
    private final Context context;
    /** The package named by debug.firebase.analytics.app; no such property is set here. */
    public String debugAppProperty;
    public ConfigSource configSource;

    public MeasurementConfig(Context context) {
        this.context = context;
    }

    public boolean isEnabled(String appId, FeatureFlag flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public Boolean readBoolean(String key) {
        Bundle metaData = metaData();
        return metaData == null || !metaData.containsKey(key) ? null : metaData.getBoolean(key);
    }

    public ConsentStatus readConsentFlag(String key, boolean ignored) {
        return ConsentStatus.of(readBoolean(key));
    }

    /** No remote config here asks to skip the receiver and service checks. */
    public boolean skipsRegistrationCheck() {
        return false;
    }

    private Bundle metaData() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
