// Stand-in for a Firebase measurement flag-group interface under R8's name t8_2 (not in the build).
package com.google.android.gms.internal.measurement;

public interface t8_2 {
}
