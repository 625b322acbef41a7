// Stand-in for Play services' dynamite module selection result under R8's name kx1 (not in the
// build): the chosen version b and its source c.
package com.google.android.gms.internal.ads;

public class kx1 {
    public int b;
    public int c;
}
