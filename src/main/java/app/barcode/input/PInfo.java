/*
 * A serializable record for one installed app: its display name, its icon and its package name,
 * with value-based equality.
 */
package app.barcode.input;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.Objects;

public final class PInfo implements Serializable {
    public String appname;
    public Drawable icon;
    public String pname;

    /**
     * Two records are equal only when all three fields are equal. Each field is compared with
     * Objects.equals, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PInfo)) {
            return false;
        }
        PInfo other = (PInfo) o;
        return Objects.equals(appname, other.appname)
                && Objects.equals(icon, other.icon)
                && Objects.equals(pname, other.pname);
    }

    /**
     * The result is (appname hash × 31 + icon hash, or 0 when icon is null) × 31 + pname hash. For
     * example, hashes 1 and 2 with no icon give (31 + 0) × 31 + 2 = 963.
     */
    @Override
    public final int hashCode() {
        int result = appname.hashCode() * 31;
        result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        return pname.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PInfo(appname=" + appname + ", icon=" + icon + ", pname=" + pname + ')';
    }
}
