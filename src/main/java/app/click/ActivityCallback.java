package app.click;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.FormError;

import app.ads2.OnConsentGatheringCompleteListener;

// Consent callback holding the host activity and a variant index.
public final class ActivityCallback implements OnConsentGatheringCompleteListener {
    public final int index;
    public final AppCompatActivity host;

    /**
     * The splash screen passes itself as host with index 0.
     */
    public ActivityCallback(final AppCompatActivity host, final int index) {
        this.index = index;
        this.host = host;
    }

    /** ConsentResultHandler goes on from host and index; nothing else is done here. */
    @Override
    public void consentGatheringComplete(FormError error) {
    }
}
