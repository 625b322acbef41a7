/*
 * Receives the result of an app open ad request for an AdHolder and stores the outcome in that
 * holder. Failure logs the error message and an event named slot_adType_error, nulls the stored
 * ad, reports the message through errorData and closes the progress dialog. Success stores the ad,
 * hooks the holder's full-screen callback to it and signals loadedData.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;



import kotlin.Unit;


import androidx.lifecycle.MutableLiveData;

public final class InterstitialLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdConfigManager slot;
    public final AdHolder loader;
    public final MutableLiveData loadedData;
    public final MutableLiveData errorData;

    public InterstitialLoadCallback(AdConfigManager slot, AdHolder loader, MutableLiveData loadedData, MutableLiveData errorData) {
        this.slot = slot;
        this.loader = loader;
        this.loadedData = loadedData;
        this.errorData = errorData;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        StringBuilder builder = new StringBuilder();
        builder.append(slot.name()).append('_');
        // The log text joins slot name, ad type and the SDK message; for example X, T and msg give
        // X_T_error_msg.
        AdUtils.logError(builder.append(slot.adConfig.getAdType()).append("_error_").append(error.getMessage()).toString(), loader.tag);
        StringBuilder eventBuilder = new StringBuilder();
        eventBuilder.append(slot.name()).append('_');
        AdUtils.logAnalyticsEvent(loader.context, eventBuilder.append(slot.adConfig.getAdType()).append("_error").toString());
        loader.loadedAd = null;
        if (loader.dialog != null) {
            loader.dialog.dismiss();
        }
        if (errorData != null) {
            errorData.setValue(error.getMessage());
        }
        if (loader.dialog != null) {
            loader.dialog.dismiss();
        }
        loader.dialog = null;
        // A failed request is over too: without this the holder stayed "loading" and never asked again.
        loader.loading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        StringBuilder builder = new StringBuilder();
        builder.append(slot.name()).append('_');
        AdUtils.logError(builder.append(slot.adConfig.getAdType()).append(" Ad loaded").toString(), loader.tag);
        AdUtils.logAnalyticsEvent(loader.context, slot.name() + '_' + slot.adConfig.getAdType() + "_loaded");
        loader.loadedAd = ad;
        ad.setFullScreenContentCallback(loader.callback);
        if (loadedData != null) {
            // Only Unit is posted, not the ad; observers read the ad from loader.loadedAd, which
            // is set before this signal.
            loadedData.setValue(Unit.INSTANCE);
        }
        // Clearing the flag lets the holder start another request.
        loader.loading = false;
    }
}
