/*
 * Parcelable holding a single int, written as field 1 inside a CompatUtils header block;
 * unparcelling is left to the creator from ParcelCreatorFactory.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreatorFactory;
import app.parcel.AbstractParcelable;
import app.util.CompatUtils;

public final class IntParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<IntParcelable> CREATOR = new ParcelCreatorFactory(24);

    public final int value;

    public IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This start position must reach writeHeaderEnd after the last field is written, so that
        // the block gets closed.
        int headerStart = CompatUtils.writeHeaderStart(parcel, 20293);
        CompatUtils.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        CompatUtils.writeHeaderEnd(parcel, headerStart);
    }
}
