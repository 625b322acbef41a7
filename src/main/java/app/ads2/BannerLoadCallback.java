/*
 * Receives the result of an interstitial ad request on behalf of an ActivityAdHolder and writes it
 * back into that holder. Both outcomes log an analytics event named after the slot and ad type,
 * clear the holder's loading flag and record the result with the holder's analytics tracker.
 * Failure also dismisses and drops the holder's progress dialog.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class BannerLoadCallback extends InterstitialAdLoadCallback {
    public final ActivityAdHolder loader;
    public final AdConfigManager slot;
    public final MutableLiveData loadedData;
    public final MutableLiveData errorData;

    public BannerLoadCallback(ActivityAdHolder loader, AdConfigManager slot, MutableLiveData loadedData, MutableLiveData errorData) {
        this.loader = loader;
        this.slot = slot;
        this.loadedData = loadedData;
        this.errorData = errorData;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Context context = loader.context;


        StringBuilder builder = new StringBuilder();
        builder.append(slot.name()).append('_');
        AdUtils.logAnalyticsEvent(context, builder.append(slot.adConfig.getAdType()).append("_failed").toString());
        slot.name();
        slot.adConfig.getAdType();
        String errorText = error.toString();
        Intrinsics.checkNotNullExpressionValue(errorText, "toString(...)");
        AdUtils.logError(errorText, loader.tag);

        loader.loadedAd = null;
        if (errorData != null) {
            errorData.setValue(error.getMessage());
        }

        Dialog progressDialog = loader.dialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        loader.dialog = null;

        loader.loading = false;
        loader.getAnalyticsTracker().trackAdLoadFailed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd xAd) {
        StringBuilder builder = new StringBuilder();
        builder.append(slot.name()).append('_');
        AdUtils.logAnalyticsEvent(loader.context, builder.append(slot.adConfig.getAdType()).append("_loaded").toString());
        AdUtils.logError(slot.name() + '_' + slot.adConfig.getAdType() + " Ad loaded", loader.tag);
        loader.loadedAd = xAd;

        // The holder's full-screen callback is attached before the ad is published, so show and
        // dismiss events of this ad reach the holder.
        xAd.setFullScreenContentCallback(loader.callback);

        if (loadedData != null) {
            // Observers receive the InterstitialAd object itself; LiveData.setValue must run on
            // the main thread.
            loadedData.setValue(xAd);
        }
        loader.loading = false;

        loader.getAnalyticsTracker().trackAdLoaded();
    }

}
