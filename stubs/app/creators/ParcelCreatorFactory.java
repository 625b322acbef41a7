// Stand-in for an R8-merged parcel creator under this name: its kind picks the parcel class, read
// back through app.parcel.SafeParcelCreator.
package app.creators;

import app.parcel.SafeParcelCreator;

/**
 * Kinds 23 to 27 and 29 each pick a parcel class, all with first id 1; any other kind, 28
 * included, makes the constructor throw IllegalArgumentException.
 */
public class ParcelCreatorFactory extends SafeParcelCreator {
    public ParcelCreatorFactory(int kind) {
        super(typeOf(kind), firstIdOf(kind));
    }

    private static Class<?> typeOf(int kind) {
        switch (kind) {
            case 23:
                return app.ads.util.BarcodeData.class;
            case 24:
                return app.ads.util.IntParcelable.class;
            case 25:
                return app.ads.util.ParcelableViewConfig.class;
            case 26:
                return app.ads.util.ParcelableLabelPair.class;
            case 27:
                return app.ads.util.ParcelableLayoutBundle.class;
            case 29:
                return app.ads.util.ResultParcel.class;
            default:
                throw new IllegalArgumentException("No parcel kind " + kind);
        }
    }

    private static int firstIdOf(int kind) {
        switch (kind) {
            case 23:
                return 1;
            case 24:
                return 1;
            case 25:
                return 1;
            case 26:
                return 1;
            case 27:
                return 1;
            case 29:
                return 1;
            default:
                return 1;
        }
    }
}
