/*
 * Holds a kind and an index copied from a PairBuilder at construction. equals compares both with
 * Equality.equal after the same-reference and type checks. hashCode hashes them with
 * Arrays.hashCode together with two fixed null slots, so the hash depends only on kind and index.
 */
package app.ads.util;

import java.util.Arrays;

import compat.Equality;
import pairs.PairBuilder;

public final class PairKey {
    public final PairKind kind;

    public final Integer index;

    public PairKey(PairBuilder builder) {
        // The builder's fields are cast, so they must hold a PairKind and an Integer, or null;
        // anything else throws ClassCastException.
        kind = (PairKind) builder.kind;
        index = (Integer) builder.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey that = (PairKey) obj;
        return Equality.equal(kind, that.kind) &&
                Equality.equal(index, that.index) &&
                Equality.equal(null, null) &&
                Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{kind, index, null, null});
    }
}
