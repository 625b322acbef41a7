package app.ads.util;

public abstract class ParcelFlags {

    /**
     * Always 0. It is assigned in the static block, so it is not a compile-time constant, and
     * reading it initializes this class.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Touches the class loader once when the class is initialized.
        ParcelFlags.class.getClassLoader();
    }
}
