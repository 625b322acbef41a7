// Stand-in for a Google Mobile Ads internal request handler under the name used; ads are not rebuilt, so a request gets no ad.
package adhandling;

import com.google.android.gms.internal.ads.iu;

public final class AdRequestHandler {
    public static void process(AdRequestHandler handler, iu request) {
    }
}
