package app.ads2;

import app.ads.util.AdException;

/**
 * Shared value that marks the go-ahead rather than a refusal; BannerAdsLoader.checkAdStatus
 * returns it when all checks pass.
 */
public final class ReadyToGoDenied extends AdException {
    public static final ReadyToGoDenied INSTANCE = new ReadyToGoDenied();

    @Override
    public final String toString() {
        return "Ad request denied: Ad Ready to Go.";
    }
}
