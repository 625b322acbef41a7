/*
 * Handles the outcome of a rewarded-ad load by updating the shared AdLoaderHolder. On success it
 * stores the ad, attaches the holder's full-screen callback and posts the ad to the optional
 * loaded LiveData. On failure it clears the stored ad, posts the error message to the optional
 * failed LiveData and dismisses any dialog the holder keeps. Both paths log an analytics event
 * named from the config name and ad type, clear the holder's loading flag and notify the holder's
 * tracker.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import com.hm.admanagerx.AdConfig;

/**
 * Each instance serves one holder and one config; either LiveData target may be null, and it is
 * then skipped.
 */
public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final AdConfigManager config;
    public final AdLoaderHolder owner;
    public final androidx.lifecycle.MutableLiveData onFailed;
    public final androidx.lifecycle.MutableLiveData onLoaded;

    public AdLoadCallback(AdLoaderHolder adLoaderHolder, AdConfigManager adConfigManager, androidx.lifecycle.MutableLiveData loadedTarget, androidx.lifecycle.MutableLiveData failedTarget) {
        this.owner = adLoaderHolder;
        this.config = adConfigManager;
        this.onLoaded = loadedTarget;
        this.onFailed = failedTarget;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.config.name()).append('_');
        // For a config whose name() is R and whose ad type is rewarded, the logged text is
        // R_rewarded_ followed by the SDK's error message, and the analytics event below is
        // R_rewarded_failed.
        String message = sb.append(this.config.adConfig.getAdType()).append('_').append(adError.getMessage()).toString();
        AdLoaderHolder adLoaderHolder = this.owner;
        AdUtils.logError(message, adLoaderHolder.tag);
        Context context = adLoaderHolder.context;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.config.name()).append('_');
        sb2.append(this.config.adConfig.getAdType());
        sb2.append("_failed");
        AdUtils.logAnalyticsEvent(context, sb2.toString());
        // The holder is left with no ad after a failed load, even if an earlier load had stored
        // one.
        adLoaderHolder.loadedAd = null;
        androidx.lifecycle.MutableLiveData failedTarget = this.onFailed;
        if (failedTarget != null) {
            failedTarget.setValue(adError.getMessage());
        }
        Dialog dialog = adLoaderHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The reference is cleared whether or not a dialog was present, so the holder never keeps
        // a dialog past a failed load.
        adLoaderHolder.dialog = null;
        adLoaderHolder.loading = false;
        adLoaderHolder.getAnalyticsTracker().trackAdLoadFailed();
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoaderHolder adLoaderHolder = this.owner;
        Context context = adLoaderHolder.context;
        StringBuilder sb2 = new StringBuilder();
        AdConfigManager adConfigManager = this.config;
        sb2.append(adConfigManager.name()).append('_');
        AdConfig adConfig = adConfigManager.adConfig;
        sb2.append(adConfig.getAdType());
        sb2.append("_loaded");
        AdUtils.logAnalyticsEvent(context, sb2.toString());
        AdUtils.logError(adConfigManager.name() + '_' + adConfig.getAdType() + " Ad loaded", adLoaderHolder.tag);
        adLoaderHolder.loadedAd = ad;
        // The callback is attached before the ad is posted, so an observer that shows the ad at
        // once already has the holder's full-screen callback in place.
        ad.setFullScreenContentCallback(adLoaderHolder.callback);
        androidx.lifecycle.MutableLiveData loadedTarget = this.onLoaded;
        if (loadedTarget != null) {
            loadedTarget.setValue(ad);
        }
        // The loading flag is cleared only after observers of the loaded target have run.
        adLoaderHolder.loading = false;
        adLoaderHolder.getAnalyticsTracker().trackAdLoaded();
    }
}
