// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) long preference under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.SharedPreferences;

public final class LongPreference {
    private final SharedPreferences prefs;
    private final String key;

    public LongPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getLong(key, 0L);
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
