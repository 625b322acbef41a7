// Stand-in for Play services' Preconditions (play-services-basement, served) under the name used; each member hands on to it.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static void state(String message, boolean state) {
        Preconditions.checkState(state, message);
    }
}
