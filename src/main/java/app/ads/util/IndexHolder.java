package app.ads.util;

/**
 * Exposes an integer index.
 */
public interface IndexHolder {

    /**
     * No range is fixed here; callers decide what counts as a valid index.
     */
    int getIndex();

}
