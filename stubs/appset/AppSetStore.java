// Stand-in for Play services app set's id store (play-services-appset) under the name used.
package appset;

import android.content.Context;

public final class AppSetStore {
    public final Context context;

    public AppSetStore(Context context) {
        this.context = context;
    }

    public static void updateLastUsed(Context context) throws AppSetException {
        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                .putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }
}
