// Stand-in for ML Kit's / Play services' thread check (isMainThread) under the name used.
package app.ads.util;

import android.os.Looper;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
