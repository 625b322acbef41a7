// Stand-in for the barcode detector options parcel R8 left under this name (the detector creator writes it).
package app.ads.util;

import android.os.Parcelable;

public interface AdHelper extends Parcelable {
}
