// Stand-in under the R8 name for Firebase Analytics' EventInterceptor (play-services-measurement).
package com.google.android.gms.internal.measurement;

public interface w4_2 {
}
