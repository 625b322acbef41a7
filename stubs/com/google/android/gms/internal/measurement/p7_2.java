// Stand-in for a Firebase measurement flag-group interface under R8's name p7_2 (not in the build).
package com.google.android.gms.internal.measurement;

public interface p7_2 {
}
