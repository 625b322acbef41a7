/*
 * Holds one global mutable boolean switch, false until something sets it.
 */
package app.ads.util;

public abstract class FeatureFlags2 {
    public static boolean enabled;
}
