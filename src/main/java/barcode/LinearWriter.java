/*
 * Fixes a quiet zone of 9 for every linear writer; final keeps subclasses from changing it.
 */
package barcode;

public abstract class LinearWriter extends BarcodeWriter {

    @Override
    public final int getQuietZone() {
        return 9;
    }

}
