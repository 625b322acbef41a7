/*
 * Shared singleton exception whose toString reports that an ad request was refused while an ad
 * loads.
 */
package app.ads2;

import app.ads.util.AdException;

public final class AdRequestDenied extends AdException {
    public static final AdRequestDenied INSTANCE = new AdRequestDenied();

    @Override
    public final String toString() {
        return "Ad request denied: An ad is currently loading.";
    }
}
