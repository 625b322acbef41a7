/*
 * Single shared denial signalling that configuration has ads switched off, with its message from
 * toString.
 */
package app.ads2;

import app.ads.util.AdException;

public final class AdsDisabledDenied extends AdException {
    public static final AdsDisabledDenied INSTANCE = new AdsDisabledDenied();

    @Override
    public final String toString() {
        return "Ad request denied: Ad are disabled in configuration.";
    }
}
