/*
 * Decides whether a URI asks the given div view to download something. It returns true only for a
 * non-null URI whose authority is exactly "download" and that carries a "url" query parameter, and
 * only when the facade is a DivViewWrapper.
 */
package app.ads.util;

import android.net.Uri;

import app.chain.Intrinsics;
import divview.DivViewWrapper;
import facade.DivViewFacade;

public abstract class DownloadUriChecker {
    public static final boolean isDownloadLink(Uri uri, DivViewFacade divViewFacade) {
        Intrinsics.checkNotNullParameter(divViewFacade, "divViewFacade");
        if (uri != null) {
            String authority = uri.getAuthority();
            if (authority != null) {
                if (!Intrinsics.areEqual("download", authority)) {
                    return false;
                } else if (uri.getQueryParameter("url") == null) {
                    return false;
                } else {
                    if (!(divViewFacade instanceof DivViewWrapper)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
