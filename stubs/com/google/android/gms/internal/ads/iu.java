// Stand-in under the R8 name for a Google Mobile Ads internal ad request; ads are not rebuilt.
package com.google.android.gms.internal.ads;

public final class iu {
}
