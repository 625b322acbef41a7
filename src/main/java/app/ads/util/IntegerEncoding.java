package app.ads.util;

/**
 * Encoding modes of an integer field.
 */
public enum IntegerEncoding {
    /**
     * Every encoder in this package uses DEFAULT for all of its tags.
     */
    DEFAULT,

    SIGNED,

    FIXED
}
