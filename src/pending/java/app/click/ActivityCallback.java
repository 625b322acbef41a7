package app.click;

import h.q_2;

import consent.ConsentListener;

// Consent callback holding the host activity and a variant index.
public final class ActivityCallback implements ConsentListener {
    public final int index;
    public final q_2 host;

    /**
     * The splash screen passes itself as host with index 0.
     */
    public ActivityCallback(final q_2 host, final int index) {
        this.index = index;
        this.host = host;
    }

}
