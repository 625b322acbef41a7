// Stand-in for Play services' package manager wrapper (play-services-basement) under the name used, handing on to the served InstantApps.
package wrappers;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

public final class PackageWrapper {
    private final Context context;

    private PackageWrapper(Context context) {
        this.context = context;
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(context);
    }

    /** An instant app may not declare the receiver and service. */
    public boolean isRestricted() {
        return InstantApps.isInstantApp(context);
    }
}
