/*
 * Holds an integer selector and the EventFormFragment it acts on, as a TimeSetCallback; both are
 * fixed at construction.
 */
package app.barcode.input;

import app.picker.TimeSetCallback;

public final class TimeSetListener implements TimeSetCallback {
    public final int which;
    public final EventFormFragment fragment;

    public TimeSetListener(EventFormFragment eventFormFragment, int which) {
        this.which = which;
        this.fragment = eventFormFragment;
    }
}
