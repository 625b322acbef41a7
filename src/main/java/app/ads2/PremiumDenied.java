package app.ads2;

import app.ads.util.AdException;

/**
 * Single shared denial signalling a premium user, described by the message toString returns.
 */
public final class PremiumDenied extends AdException {
    public static final PremiumDenied INSTANCE = new PremiumDenied();

    @Override
    public final String toString() {
        return "Ad request denied: User is premium.";
    }
}
