// Stand-in for an R8-merged parcel creator under this name: its kind picks the parcel class, read
// back through app.parcel.SafeParcelCreator.
package app.ads.util;

import app.parcel.SafeParcelCreator;

public final class RecordCreator extends SafeParcelCreator {
    public RecordCreator(int kind) {
        super(typeOf(kind), firstIdOf(kind));
    }

    private static Class<?> typeOf(int kind) {
        switch (kind) {
            case 1:
                return app.ads.util.ParcelableStringRecord.class;
            default:
                throw new IllegalArgumentException("No parcel kind " + kind);
        }
    }

    private static int firstIdOf(int kind) {
        switch (kind) {
            case 1:
                return 1;
            default:
                return 1;
        }
    }
}
