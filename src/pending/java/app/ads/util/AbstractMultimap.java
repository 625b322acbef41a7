/*
 * Base for multimaps whose equality, hash code and text form all come from one lazily built
 * AsMapView. That view is created from this object cast to AdState, together with its map field.
 */
package app.ads.util;

import java.util.Map;

public abstract class AbstractMultimap implements Multimap {
    public transient AsMapView asMapView;
    public transient KeySetView keySetView;

    /**
     * Creates the view on the first call and caches it. The fields are transient, so after
     * deserialisation they start as null and are rebuilt here. A subclass that is not an AdState
     * fails the cast.
     */
    public final Map asMap() {
        AsMapView result = asMapView;
        return (result == null) ? asMapView = new AsMapView((AdState) this, ((AdState) this).map)
                : result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (object instanceof Multimap adState) {
            return asMap().equals(((AbstractMultimap) adState).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes through the same view that equals compares, so the two stay consistent.
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return ((AsMapView) asMap()).map.toString();
    }
}
