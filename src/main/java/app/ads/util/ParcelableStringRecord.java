/*
 * An immutable record of seven strings that writes itself to a Parcel as numbered string fields
 * inside one header block; CREATOR supplies instances when reading.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CompatUtils;
import parcel.AbstractParcelable;

public final class ParcelableStringRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableStringRecord> CREATOR = new RecordCreator(1);

    public final String first;

    public final String second;

    public final String third;

    public final String fourth;

    public final String fifth;

    public final String sixth;

    public final String seventh;

    public ParcelableStringRecord(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to writeHeaderEnd after the last field, so any new
        // field belongs between these two calls; flags is not used.
        int writeHeaderStart = CompatUtils.writeHeaderStart(parcel, 20293);
        // Ids 1 to 7 fix each field's slot in the parcel, so renumbering changes the written
        // layout.
        CompatUtils.writeString(parcel, 1, this.first);
        CompatUtils.writeString(parcel, 2, this.second);
        CompatUtils.writeString(parcel, 3, this.third);
        CompatUtils.writeString(parcel, 4, this.fourth);
        CompatUtils.writeString(parcel, 5, this.fifth);
        CompatUtils.writeString(parcel, 6, this.sixth);
        CompatUtils.writeString(parcel, 7, this.seventh);
        CompatUtils.writeHeaderEnd(parcel, writeHeaderStart);
    }
}
