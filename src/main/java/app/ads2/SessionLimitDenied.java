package app.ads2;

import app.ads.util.AdException;

/**
 * Single shared denial signalling that the ad session limit is reached, with its message from
 * toString.
 */
public final class SessionLimitDenied extends AdException {
    public static final SessionLimitDenied INSTANCE = new SessionLimitDenied();

    @Override
    public final String toString() {
        return "Ad request denied: Ad session limit reached.";
    }
}
