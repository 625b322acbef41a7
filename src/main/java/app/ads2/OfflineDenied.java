package app.ads2;

import app.ads.util.AdException;

/**
 * Single shared denial signalling that the user has no network, described by the message toString
 * returns.
 */
public final class OfflineDenied extends AdException {
    public static final OfflineDenied INSTANCE = new OfflineDenied();

    @Override
    public final String toString() {
        return "Ad request denied: User is offline.";
    }
}
