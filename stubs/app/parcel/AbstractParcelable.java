// Stand-in name for Play services' AbstractSafeParcelable (served).
package app.parcel;

public abstract class AbstractParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
