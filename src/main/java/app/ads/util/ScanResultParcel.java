/*
 * Parcelable record of a width, a height, four edge positions, a visibility flag and a label, with
 * CREATOR for reading it back.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CompatUtils;
import parcel.AbstractParcelable;

public final class ScanResultParcel extends AbstractParcelable {
    public int width;

    public int height;

    public int left;

    public int top;

    public int right;

    public int bottom;

    public boolean visible;

    public String label;

    public static final Parcelable.Creator<ScanResultParcel> CREATOR = new ParcelCreator(8);

    /**
     * Writes the fields under ids 2 to 9 in declaration order, each int behind a header giving
     * size 4, and the boolean as int 1 or 0; writeHeaderEnd closes the block begun by
     * writeHeaderStart, and a reader must use the same ids.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = CompatUtils.writeHeaderStart(parcel, 20293);
        CompatUtils.writeParcelHeader(parcel, 2, 4);
        parcel.writeInt(this.width);
        CompatUtils.writeParcelHeader(parcel, 3, 4);
        parcel.writeInt(this.height);
        CompatUtils.writeParcelHeader(parcel, 4, 4);
        parcel.writeInt(this.left);
        CompatUtils.writeParcelHeader(parcel, 5, 4);
        parcel.writeInt(this.top);
        CompatUtils.writeParcelHeader(parcel, 6, 4);
        parcel.writeInt(this.right);
        CompatUtils.writeParcelHeader(parcel, 7, 4);
        parcel.writeInt(this.bottom);
        CompatUtils.writeParcelHeader(parcel, 8, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        CompatUtils.writeString(parcel, 9, this.label);
        CompatUtils.writeHeaderEnd(parcel, headerStart);
    }
}
