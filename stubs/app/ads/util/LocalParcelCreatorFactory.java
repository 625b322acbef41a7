// Stand-in for an R8-merged parcel creator under this name: its kind picks the parcel class, read
// back through app.parcel.SafeParcelCreator.
package app.ads.util;

import app.parcel.SafeParcelCreator;

public final class LocalParcelCreatorFactory extends SafeParcelCreator {
    public LocalParcelCreatorFactory(int kind) {
        super(typeOf(kind), firstIdOf(kind));
    }

    private static Class<?> typeOf(int kind) {
        switch (kind) {
            case 15:
                return app.ads.util.VersionedName.class;
            default:
                throw new IllegalArgumentException("No parcel kind " + kind);
        }
    }

    private static int firstIdOf(int kind) {
        switch (kind) {
            case 15:
                return 2;
            default:
                return 1;
        }
    }
}
