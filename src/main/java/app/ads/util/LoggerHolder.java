/*
 * Sets DEFAULT_LEVEL to 0 and looks up this class's named logger at load time.
 */
package app.ads.util;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
