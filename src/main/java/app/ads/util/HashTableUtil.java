package app.ads.util;

/**
 * Static utility methods pertaining to open-addressed hash
 * tables.
 */
public abstract class HashTableUtil {

    /**
     * Only the first size slots are checked. The message names the first null index found.
     */
    public static void checkElementsNotNull(int size, Object[] elements) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
        }
    }

    /**
     * Checks that {@code n} is non-negative.
     */
    public static void checkNonNegative(int n, String name) {
        if (n < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name)
                    .append(" cannot be negative but was: ")
                    .append(n).toString());
        }
    }

    public static Object newHashTableArray(int size) {
        // Non-powers of two are rejected. For example, 12 fails because highestOneBit(12) is 8.
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(new StringBuilder(52)
                    .append("must be power of 2 between 2^1 and 2^30: ").append(size).toString());
        }
        // The narrowest array that can address the table is chosen: 256 gives a byte[], 512 up to
        // 65536 gives a short[], and anything larger gives an int[].
        if (size <= (1 << Byte.SIZE)) {
            return new byte[size];
        } else if (size <= (1 << Short.SIZE)) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

    /**
     * Keeps the bits of {@code mask} outside {@code indexMask} and takes the bits of
     * {@code value} inside it.
     */
    public static int selectBits(int mask, int value, int indexMask) {
        // For example, selectBits(0xF0, 0x05, 0x0F) keeps 0xF0 from mask and takes 0x05 from
        // value, giving 0xF5.
        return (mask & ~indexMask) | (value & indexMask);
    }

    /**
     * Removes an entry with given {@code object} and {@code entryKey}. Returns
     * the index of the removed entry if it was found, or -1 if no matching
     * entry was found.
     */
    public static int removeFromHashTable(Object object, Object entryKey, int mask, Object table, int[] next,
                                   Object[] keys, Object[] values) {
        int hashCode = hashKey(object);
        // The low bits pick the bucket. The high bits, hashCode & ~mask, are kept in next[] and
        // compared without rehashing keys.
        int tableIndex = hashCode & mask;
        int newNext;
        int entryIndex = getEntryAt(tableIndex, table);
        if (entryIndex == 0) {
            // There are no entries with an object in this bucket.
            return -1;
        }
        int hash = hashCode & ~mask;
        int lastEntryIndex = -1;
        int entryHash;
        // Walk the bucket's chain looking for a matching entry.
        do {
            // Stored entry numbers are 1-based because 0 marks an empty bucket or the end of a
            // chain.
            int index = entryIndex - 1;
            entryHash = next[index];
            if ((entryHash & ~mask) == hash && ActionHandler.equalKeys(object, keys[index])
                    && (values == null || ActionHandler.equalKeys(entryKey, values[index]))) {
                newNext = entryHash & mask;
                if (lastEntryIndex == -1) {
                    // we need to update the root link from table[]
                    setEntryAt(tableIndex, newNext, table);
                } else {
                    // we need to update the link from the chain
                    next[lastEntryIndex] = (int) HashTableUtil.selectBits(next[lastEntryIndex], newNext, mask);
                }
                return index;
            }
            lastEntryIndex = index;
        } while ((entryIndex = entryHash & mask) != 0);
        return -1;
    }

    /**
     * Smears a hash code across the available range.
     */
    public static int smearHash(int start) {
        return (int) (0x1b873593 * Integer.rotateLeft((int) (start * 0xcc9e2d51L), 15));
    }

    /**
     * Smeared hash of a possibly null key.
     */
    public static int hashKey(Object object) {
        // A null key hashes as 0, so it gets a bucket like any other key.
        return smearHash(object == null ? 0 : object.hashCode());
    }

    /**
     * Returns the entry value at the specified index of given {@code table}, widening
     * the value if necessary.
     */
    public static int getEntryAt(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking undoes sign extension, so byte and short slots read back as 0 to 255 and 0
            // to 65535.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * Sets the entry value at the specified index of given {@code table}.
     */
    public static void setEntryAt(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
