/*
 * Value object wrapping the ItemList taken from a RectHolder, with equals and hashCode driven only
 * by that list.
 */
package app.ads.util;

import app.holders.RectHolder;
import app.objects.ObjectEquality;

import java.util.Arrays;

public final class FormattedValue {

    public final ItemList value;

    public FormattedValue(RectHolder holder) {
        this.value = (ItemList) holder.items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FormattedValue)) {
            return false;
        }
        return ObjectEquality.equal(this.value, ((FormattedValue) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null list gives 31, and any other list gives 31 plus
        // the list's own hashCode.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
