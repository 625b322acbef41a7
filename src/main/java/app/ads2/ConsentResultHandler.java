/*
 * Continues after the consent step by starting a remote-config fetch with a handler for the screen
 * that asked. The listener must be an ActivityCallback. Its index picks the target: 0 means the
 * host is a SplashActivity and gets a SplashConfigHandler, and any other value means a
 * HomeActivity and gets a HomeResultHandler. The FormError argument, null or not, is never read.
 */
package app.ads2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.SplashActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import app.click.ActivityCallback;
import app.click.SplashConfigHandler;
import com.google.android.ump.FormError;
import app.home.callbacks.HomeResultHandler;

public final class ConsentResultHandler {
    public final ConsentManager owner;
    public final OnConsentGatheringCompleteListener listener;

    public ConsentResultHandler(ConsentManager consentManager, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        this.owner = consentManager;
        this.listener = onConsentGatheringCompleteListener;
    }

    public final void proceedAfterConsent(FormError formError) {
        ConsentManager this$0 = this.owner;
        OnConsentGatheringCompleteListener onConsentGatheringCompleteListener = this.listener;
        // A null owner or listener fails here, before consent state is checked.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        // Both outcomes continue the same way: the calling screen starts the ads.
        if (this$0.consentInformation.canRequestAds()) {
            // A listener of any other OnConsentGatheringCompleteListener type throws
            // ClassCastException, and so does a host whose class does not match its index.
            ActivityCallback callback = (ActivityCallback) onConsentGatheringCompleteListener;
            AppCompatActivity activity = callback.host;
            // For example, index 0 with a splash host calls fetchRemoteConfig(new
            // SplashConfigHandler(host, 0)), and index 1 or any other value builds a
            // HomeResultHandler instead.
            switch (callback.index) {
                case 0:
                    AdManager.fetchRemoteConfig(new SplashConfigHandler((SplashActivity) activity, 0));
                    break;
                default:
                    AdManager.fetchRemoteConfig(new HomeResultHandler((HomeActivity) activity, 0));
                    break;
            }
        } else {
            ActivityCallback callback = (ActivityCallback) onConsentGatheringCompleteListener;
            AppCompatActivity activity = callback.host;
            switch (callback.index) {
                case 0:
                    AdManager.fetchRemoteConfig(new SplashConfigHandler((SplashActivity) activity, 0));
                    break;
                default:
                    AdManager.fetchRemoteConfig(new HomeResultHandler((HomeActivity) activity, 0));
                    break;
            }
        }
    }
}
