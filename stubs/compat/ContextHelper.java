// Stand-in for androidx ContextCompat's lock under the name used.
package compat;

public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
