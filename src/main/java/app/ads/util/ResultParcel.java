/*
 * Immutable parcelable holding an int code and three strings, written as numbered fields: code 1,
 * title 2, name 3, summary 4.
 */
package app.ads.util;

import android.os.Parcel;
import android.os.Parcelable;
import creators.ParcelCreatorFactory;
import parcelables.AbstractParcelable;
import parcelio.ParcelWriter;

public final class ResultParcel extends AbstractParcelable {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreatorFactory(29);

    public final int code;
    public final String name;
    public final String title;
    public final String summary;

    /**
     * Parameter order is code, title, name, summary, matching the field numbers rather than the
     * declaration order.
     */
    public ResultParcel(final int code, final String title, final String name, final String summary) {
        this.code = code;
        this.title = title;
        this.name = name;
        this.summary = summary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The start position returned here is kept in n and passed to writeHeaderEnd; the int
        // field gets an explicit 4-byte header before writeInt.
        n = ParcelWriter.writeHeaderStart(parcel, 20293);
        ParcelWriter.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.summary);
        ParcelWriter.writeHeaderEnd(parcel, n);
    }

}
