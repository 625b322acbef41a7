// Stand-in name for core's ComplexColorCompat (served): a plain color, or a color state list or
// gradient inflated from a color resource.
package color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

public final class ComplexColorValue {
    public final int color;
    public final Shader shader;
    public final ColorStateList colorStateList;

    public ComplexColorValue(int color, int unused, Shader shader, ColorStateList colorStateList) {
        this.color = color;
        this.shader = shader;
        this.colorStateList = colorStateList;
    }

    /** Inflates the resource through ComplexColorCompat; null where it holds no color. */
    public static ComplexColorValue inflate(Resources resources, int id, Resources.Theme theme) throws Exception {
        ComplexColorCompat compat = ComplexColorCompat.inflate(resources, id, theme);
        return compat == null ? null : new ComplexColorValue(compat.getColor(), 0, compat.getShader(), null);
    }
}
