// Stand-in for Firebase Analytics' string preference (play-services-measurement-impl) under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package prefs;

import android.content.SharedPreferences;

public final class StringPreference {
    private final SharedPreferences prefs;
    private final String key;

    public StringPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getString(key, null);
    }

    public void set(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
