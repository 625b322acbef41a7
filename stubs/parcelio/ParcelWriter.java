// Stand-in name for the parcel writers of app.util.CompatUtils (SafeParcelWriter's), which it hands on to.
package parcelio;

import android.os.Parcel;

import app.util.CompatUtils;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int writeHeaderStart(Parcel parcel, int id) {
        return CompatUtils.writeHeaderStart(parcel, id);
    }

    public static void writeParcelHeader(Parcel parcel, int id, int size) {
        CompatUtils.writeParcelHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        CompatUtils.writeString(parcel, id, value);
    }

    public static void writeHeaderEnd(Parcel parcel, int start) {
        CompatUtils.writeHeaderEnd(parcel, start);
    }
}
