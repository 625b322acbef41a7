/*
 * Returns two size measures by testing the runtime type of this. A RectShape gives its width and
 * height, and a CircleShape gives twice its radius for both.
 */
package app.ads.util;

import app.sizes.CircleShape;
import app.sizes.RectShape;

public abstract class CircleMetrics {

    public float getRadius() {
        if (this instanceof RectShape) {
            return ((RectShape) this).width;
        }
        if (this instanceof CircleShape) {
            return ((CircleShape) this).radius * 2;
        }
        // Any other subclass throws t1_2.
        throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
    }

    public float getDiameter() {
        if (this instanceof RectShape) {
            return ((RectShape) this).height;
        }
        if (this instanceof CircleShape) {
            return ((CircleShape) this).radius * 2;
        }
        throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
    }
}
