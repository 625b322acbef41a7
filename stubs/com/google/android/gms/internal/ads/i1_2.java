// Stand-in for a media parser's bit reader (ParsableBitArray) R8 left under this name: reads bits
// most significant first from a byte array.
package com.google.android.gms.internal.ads;

public class i1_2 {
    private final byte[] data;
    private final int limitBits;
    private int position;

    public i1_2(byte[] data) {
        this.data = data;
        this.limitBits = data.length * 8;
    }

    /** Bits left to read. */
    public int a() {
        return limitBits - position;
    }

    /** Reads n bits (n up to 32) as an int. */
    public int g(int n) {
        int value = 0;
        for (int i = 0; i < n; i++) {
            value = (value << 1) | (x() ? 1 : 0);
        }
        return value;
    }

    /** Skips one bit. */
    public void u() {
        v(1);
    }

    /** Skips n bits. */
    public void v(int n) {
        if (n > a()) {
            throw new IllegalStateException();
        }
        position += n;
    }

    /** Reads one bit. */
    public boolean x() {
        if (a() < 1) {
            throw new IllegalStateException();
        }
        boolean bit = (data[position >> 3] & (0x80 >> (position & 7))) != 0;
        position++;
        return bit;
    }
}
