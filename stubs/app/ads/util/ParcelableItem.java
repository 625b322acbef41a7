// Stand-in for an ML Kit barcode parcel that the first commit names but doesn't hold (no member of
// it is called): it is written and read back as a SafeParcelable with no fields.
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.SafeParcelCreator;
import app.util.CompatUtils;

public final class ParcelableItem extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new SafeParcelCreator(ParcelableItem.class, 1);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CompatUtils.writeHeaderEnd(parcel, CompatUtils.writeHeaderStart(parcel, 20293));
    }
}
