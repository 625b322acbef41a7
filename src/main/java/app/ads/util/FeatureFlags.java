package app.ads.util;

/**
 * Holds a global boolean switch.
 */
public abstract class FeatureFlags {
    /**
     * Defaults to false until assigned. It is a single static value shared by every caller in the
     * process.
     */
    public static boolean enabled;
}
