/*
 * Holds six int layout values, a visibility flag and a string label, and writes them to an Android
 * Parcel. Each int is written as a CompatUtils.writeParcelHeader call with its field number,
 * followed by a raw Parcel.writeInt. The boolean is written the same way, as 1 or 0. The label
 * goes through writeString, and all of these writes sit between writeHeaderStart and
 * writeHeaderEnd.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CompatUtils;
import creators.ParcelCreatorFactory;
import parcelables.AbstractParcelable;

public final class ParcelableViewConfig extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableViewConfig> CREATOR = new ParcelCreatorFactory(25);
    public final int width;
    public final int height;
    public final int marginStart;
    public final int marginEnd;
    public final int paddingTop;
    public final int paddingBottom;
    public final boolean visible;
    public final String label;

    /**
     * Parameters are stored by position, and staticString becomes label.
     */
    public ParcelableViewConfig(int width, int height, int marginStart, int marginEnd, int paddingTop, int paddingBottom,
                         boolean visible, String staticString) {
        this.width = width;
        this.height = height;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.visible = visible;
        this.label = staticString;
    }

    @Override
    public final void writeToParcel(Parcel output, int i) {
        int startHeader = CompatUtils.writeHeaderStart(output, 20293);
        // Each header must be followed directly by the int it announces. Moving or dropping a
        // writeInt without its header shifts every later field.
        CompatUtils.writeParcelHeader(output, 1, 4);
        output.writeInt(width);
        CompatUtils.writeParcelHeader(output, 2, 4);
        output.writeInt(height);
        CompatUtils.writeParcelHeader(output, 3, 4);
        output.writeInt(marginStart);
        CompatUtils.writeParcelHeader(output, 4, 4);
        output.writeInt(marginEnd);
        CompatUtils.writeParcelHeader(output, 5, 4);
        output.writeInt(paddingTop);
        CompatUtils.writeParcelHeader(output, 6, 4);
        output.writeInt(paddingBottom);
        CompatUtils.writeParcelHeader(output, 7, 4);
        // visible is stored as an int behind header 7, with 1 for true and 0 for false.
        output.writeInt(visible ? 1 : 0);
        CompatUtils.writeString(output, 8, label);
        CompatUtils.writeHeaderEnd(output, startHeader);
    }
}
