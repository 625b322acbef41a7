package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in the SharedPreferences file "prefName", which other code also
 * opens by that name.
 */
public final class AppPreferences {
    public final Context context;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("prefName", Context.MODE_PRIVATE);
    }

    public static AppPreferences from(Context context) {
        return new AppPreferences(context);
    }

    public final void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The key is the text of the given string resource.
     */
    public final boolean getBoolean(int keyId, boolean defaultValue) {
        return this.preferences.getBoolean(this.context.getString(keyId), defaultValue);
    }
}
