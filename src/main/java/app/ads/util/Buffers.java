/*
 * Static bounds helpers: one validates an offset and count against a size, the other compares two
 * byte ranges.
 */
package app.ads.util;

import app.chain.NullChecks;

public abstract class Buffers {
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is non-negative only when both values are, and size - offset >= byteCount avoids
        // overflowing offset + byteCount; e.g. size 10, offset 4, byteCount 7 fails since 6 < 7.
        if ((offset | byteCount) >= 0L && offset <= size && size - offset >= byteCount) return;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("size=");
        stringBuilder.append(size);
        stringBuilder.append(" offset=");
        stringBuilder.append(offset);
        stringBuilder.append(" byteCount=");
        stringBuilder.append(byteCount);
        throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
    }

    public static final boolean regionMatches(int offset, int offset2, int byteCount, byte[] a, byte[] b) {
        NullChecks.checkNotNull(a, "a");
        NullChecks.checkNotNull(b, "b");

        // A zero or negative byteCount returns true without reading; an index beyond either array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < byteCount; ++i) {
            if (a[i + offset] != b[i + offset2]) return false;
        }
        return true;
    }
}
