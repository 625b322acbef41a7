/*
 * Immutable, parcelable record of one detected barcode. It holds two int format codes, the display
 * and raw text, the raw bytes and corner points, and nine optional typed payloads such as email,
 * phone, Wi-Fi, URL or driver licence data. The constructor only stores references. writeToParcel
 * writes every field as a numbered entry inside one CompatUtils header block.
 */
package app.ads.util;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreatorFactory;
import app.parcel.AbstractParcelable;
import app.util.CompatUtils;

public final class BarcodeData extends AbstractParcelable {

    public static final Parcelable.Creator<BarcodeData> CREATOR = new ParcelCreatorFactory(23);


    public final int format;

    public final String displayValue;

    public final String rawValue;

    /**
     * Stored as passed, not copied, so later writes to the caller's array show up here and in the
     * parcel.
     */
    public final byte[] rawBytes;

    /**
     * Also kept by reference; it is written as a parcelable array under field 5.
     */
    public final Point[] cornerPoints;

    public final int valueFormat;

    public final ResultParcel contactInfo;

    public final EmailParcel email;

    public final PhoneParcel phone;

    public final SmsParcel sms;

    public final WifiParcel wifi;

    public final UrlParcel url;

    public final ParcelableLabelPair geoPoint;

    public final ParcelableLayoutBundle calendarEvent;

    public final DriverLicenseParcel driverLicense;

    /**
     * Performs no validation or copying, so the object is only as immutable as the arrays handed
     * in.
     */
    public BarcodeData(int format, String displayValue, String rawValue, byte[] rawBytes, Point[] cornerPoints, int valueFormat, ResultParcel contactInfo, EmailParcel email, PhoneParcel phone, SmsParcel sms, WifiParcel wifi, UrlParcel url, ParcelableLabelPair geoPoint, ParcelableLayoutBundle calendarEvent, DriverLicenseParcel driverLicense) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueFormat = valueFormat;
        this.contactInfo = contactInfo;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to writeHeaderEnd on the last line, so every field
        // write must stay between these two calls.
        int headerStart = CompatUtils.writeHeaderStart(parcel, 20293);
        // Int fields get a separate header call before parcel.writeInt, while strings, arrays and
        // parcelables pass their field number straight to a CompatUtils writer.
        CompatUtils.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        CompatUtils.writeString(parcel, 2, this.displayValue);
        CompatUtils.writeString(parcel, 3, this.rawValue);
        CompatUtils.writeByteArray(parcel, 4, this.rawBytes);
        CompatUtils.writeParcelableArray(parcel, 5, this.cornerPoints, flags);
        CompatUtils.writeParcelHeader(parcel, 6, 4);
        parcel.writeInt(this.valueFormat);
        // Payloads 7 to 15 follow declaration order; renumbering or reordering them changes the
        // layout written to the parcel.
        CompatUtils.writeParcelable(parcel, 7, this.contactInfo, flags);
        CompatUtils.writeParcelable(parcel, 8, this.email, flags);
        CompatUtils.writeParcelable(parcel, 9, this.phone, flags);
        CompatUtils.writeParcelable(parcel, 10, this.sms, flags);
        CompatUtils.writeParcelable(parcel, 11, this.wifi, flags);
        CompatUtils.writeParcelable(parcel, 12, this.url, flags);
        CompatUtils.writeParcelable(parcel, 13, this.geoPoint, flags);
        CompatUtils.writeParcelable(parcel, 14, this.calendarEvent, flags);
        CompatUtils.writeParcelable(parcel, 15, this.driverLicense, flags);
        CompatUtils.writeHeaderEnd(parcel, headerStart);
    }
}
