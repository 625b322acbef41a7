package typetoken;

import java.lang.reflect.Type;
import java.util.Objects;

import typeutil.TypeUtils;

/**
 * Represents a (potentially) generic {@link Type}.
 */
@SuppressWarnings("unused")
public final class TypeToken {
    /**
     * A normalized (canonical?) form of {@link #$type}.
     */
    public final Type $type;

    /**
     * The raw or "erased" type of the {@link #$type}.
     */
    public final Class<?> $clip;

    /**
     * A hash code made from the canonical representation of {@link #$type}.
     */
    public final int $hash;

    /**
     * Initializes a new TypeToken from a representation of a type.
     *
     * @param $type The type to wrap.
     */
    public TypeToken(Type $type) {
        // Null is rejected up front, before canonicalize sees the argument.
        Objects.requireNonNull($type);
        // The raw type and the hash are both taken from the canonical form, not the argument, so
        // hashCode stays consistent with equals, which also compares canonical forms.
        this.$type = TypeUtils.canonicalize($type);
        this.$clip = TypeUtils.getRawType(this.$type);
        // Computed once; all fields are final, so the cached hash never goes stale.
        this.$hash = this.$type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeToken && TypeUtils.typesEqual($type, ((TypeToken) obj).$type);
    }

    @Override
    public final int hashCode() {
        return $hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString($type);
    }
}
