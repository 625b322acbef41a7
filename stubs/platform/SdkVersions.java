// Stand-in for Play services' PlatformVersion checks under the name R8 left.
package platform;

import android.os.Build;

public final class SdkVersions {
    private SdkVersions() {
    }

    /** API 26 (O) or later. */
    public static boolean atLeastNewApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** API 30 (R) or later. */
    public static boolean atLeastLatestApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
