// Stand-in under the R8 name for Guava's ToStringHelper value holder (shaded): one value and the next holder.
package com.google.android.gms.internal.ads;

public final class xt1 {
    public Object d;
    public xt1 e;

    public xt1(Object value) {
        this.d = value;
    }
}
