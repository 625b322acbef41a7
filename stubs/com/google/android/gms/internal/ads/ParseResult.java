// Stand-in for the protobuf decoder's register holder (the last int, long or object that a read
// produced), under the R8 name that LayoutUtils' wire readers use.
package com.google.android.gms.internal.ads;

public final class ParseResult {
    public int intValue;
    public long longValue;
    public Object value;
}
