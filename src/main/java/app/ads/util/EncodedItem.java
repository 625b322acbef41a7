package app.ads.util;

/**
 * Marker annotation whose class the encoders in this package pass to their field descriptors.
 */
public @interface EncodedItem {
}
