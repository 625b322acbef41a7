/*
 * Four public constant int arrays of attribute ids, with no methods or other state. PLATFORM_ATTRS
 * holds ids from the android namespace, and the other three hold ids of one shared numeric range.
 */
package app.attrs;

/**
 * Arrays of attribute ids used when reading styled attributes.
 */
public abstract class ViewStyleIds {

    /**
     * Holds 7 ids. SECONDARY_ATTRS holds 2 and EXTRA_ATTRS holds 26. The order within each array
     * is kept exactly as listed.
     */
    public static final int[] PRIMARY_ATTRS = {
            2130904067, 2130904069, 2130904080, 2130904081,
            2130904092, 2130904093, 2130904098
    };

    public static final int[] SECONDARY_ATTRS = {
            2130903425, 2130903426
    };

    /** Platform-level attrs from the android namespace. */
    public static final int[] PLATFORM_ATTRS = {
            16842927, 16843639
    };

    public static final int[] EXTRA_ATTRS = {
            2130904066, 2130904068, 2130904070, 2130904071,
            2130904072, 2130904073, 2130904074, 2130904075,
            2130904076, 2130904077, 2130904078, 2130904079,
            2130904082, 2130904083, 2130904084, 2130904085,
            2130904086, 2130904087, 2130904088, 2130904089,
            2130904090, 2130904091, 2130904095, 2130904097,
            2130904099, 2130904100
    };
}
