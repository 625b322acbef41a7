/*
 * Wraps the User Messaging Platform's consent information in a process-wide singleton and runs the
 * consent flow. requestConsent requests a consent-info update and then loads and shows the form if
 * one is required. Each outcome, whether the form finishes, the form fails or the update fails,
 * creates a ConsentResultHandler that continues with the caller's listener.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    /**
     * Marked volatile so that the unlocked first read in getInstance sees a fully built manager or
     * null.
     */
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        // The ConsentInformation is fetched once, at construction, from the context given to the
        // first getInstance call.
        ConsentInformation consentInformation2 = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation2, "getConsentInformation(...)");
        this.consentInformation = consentInformation2;
    }

    public final void requestConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // No under-age tag and no debug settings.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        ConsentInformation consentInformation2 = this.consentInformation;
        // After the update the form is shown if one is required; either way, or on an update
        // error, ConsentResultHandler goes on.
        consentInformation2.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        formError -> new ConsentResultHandler(this, onConsentGatheringCompleteListener).proceedAfterConsent(formError)),
                requestError -> new ConsentResultHandler(this, onConsentGatheringCompleteListener).proceedAfterConsent(requestError));
    }

    /** One instance per process; SplashActivity and the home screen share it. */
    public static ConsentManager getInstance(Context context) {
        ConsentManager manager = instance;
        if (manager == null) {
            synchronized (ConsentManager.class) {
                // The field is read again under the lock so that two threads that both saw null
                // create only one manager.
                manager = instance;
                if (manager == null) {
                    // Only the first caller's context is used; contexts passed in later calls are
                    // ignored.
                    manager = new ConsentManager(context);
                    instance = manager;
                }
            }
        }
        return manager;
    }
}
