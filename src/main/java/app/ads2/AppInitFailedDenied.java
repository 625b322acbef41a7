/*
 * Single shared denial signalling that app-level ads initialization failed, described by the
 * message toString returns.
 */
package app.ads2;

import app.ads.util.AdException;

public final class AppInitFailedDenied extends AdException {
    public static final AppInitFailedDenied INSTANCE = new AppInitFailedDenied();

    @Override
    public final String toString() {
        return "Ad request denied: App level ads initialization failed.";
    }
}
