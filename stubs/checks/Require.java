// Stand-in under the name the first commit's files use for Play services' Preconditions (served); hands on to it.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Require {
    private Require() {
    }

    public static <T> T nonNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }
}
