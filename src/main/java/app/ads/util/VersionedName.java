/*
 * Mutable parcelable pairing an int version with a String name, written as fields 2 and 3 inside
 * one CompatUtils header block.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.util.CompatUtils;

public final class VersionedName extends AbstractParcelable {

    public static final Parcelable.Creator<VersionedName> CREATOR = new LocalParcelCreatorFactory(15);

    /**
     * Both fields are public and non-final, and no constructor is declared, so callers set them
     * directly.
     */
    public int version;

    public String name;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = CompatUtils.writeHeaderStart(parcel, 20293);
        CompatUtils.writeParcelHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        CompatUtils.writeString(parcel, 3, this.name);
        CompatUtils.writeHeaderEnd(parcel, headerStart);
    }
}
