package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.chain.Intrinsics;
import app.click.ActivityCallback;
import app.errors.ErrorLogListener;
import app.listeners.ConsentUpdateListener;
import app.params.ConsentRequestParams;
import app.prefs.AppPreferences;
import app.tasks.ConsentTask;
import app.util.ConsentHelper;
import app.util.ConsentInformation;
import app.util.ConsentInfoProvider;
import app.util.MathUtils;

/**
 * Holds the consent information taken from ConsentHelper for the given context.
 */
public final class ConsentManager {
    public static final AppPreferences Companion = new AppPreferences(19, 0);
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInfoProvider provider = (ConsentInfoProvider) ConsentHelper.getInstance(context).provider;
        ConsentInformation consentInformation2 = (ConsentInformation) provider.get();
        // Throws at construction if the provider returns null, so consentInformation is never null
        // afterwards.
        Intrinsics.checkNotNullExpressionValue(consentInformation2, "getConsentInformation(...)");
        this.consentInformation = consentInformation2;
    }

    /**
     * Builds request params with no under-age tag, no app id and no debug settings. The listener
     * is not null-checked here.
     */
    public final void requestConsent(Activity activity, ActivityCallback onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentRequestParams params = new ConsentRequestParams();
        params.tagUnderAge = false;
        params.appId = null;
        params.debugSettings = null;
        ConsentInformation consentInformation2 = this.consentInformation;
        ConsentUpdateListener consentUpdateListener = new ConsentUpdateListener(activity, this, onConsentGatheringCompleteListener, 8);
        ErrorLogListener errorLogListener = new ErrorLogListener(17, onConsentGatheringCompleteListener);
        // requestStarted is set under the lock before the task is queued, so it is already true
        // when the update runs.
        synchronized (consentInformation2.lock) {
            consentInformation2.requestStarted = true;
        }
        MathUtils mathUtils = consentInformation2.updater;
        mathUtils.getClass();
        ConsentTask task = new ConsentTask(mathUtils, activity, params, consentUpdateListener, errorLogListener, 2);
        // Returns without waiting; the queued task carries both listeners.
        mathUtils.executor.execute(task);
    }
}
