/*
 * Holds one shared instance, created once when the class is first initialized.
 */
package vision.mlkit;

import logging.TagLogger;

public final class MLKitImageUtils {
    public static final MLKitImageUtils INSTANCE;

    static {
        new TagLogger("MLKitImageUtils", "", 1);
        MLKitImageUtils instance = new MLKitImageUtils();
        INSTANCE = instance;
    }
}
