package app.ads2;

import android.app.Dialog;
import android.content.Context;

import app.adsbase.AdLoadCallbackBase;
import app.adserrors.LoadError;
import app.chain.Intrinsics;
import app.logging.AdLogFormatter;
import com.google.android.gms.internal.ads.rt;
import com.hm.admanagerx.AdConfig;

/**
 * Load result handler for one AdLoaderHolder. It updates the holder's state, logs, and forwards to
 * the optional loaded and failed targets.
 */
public final class AdLoadCallback extends AdLoadCallbackBase {
    public final AdConfigManager config;
    public final AdLoaderHolder owner;
    public final androidx.lifecycle.g0_2 onFailed;
    public final androidx.lifecycle.g0_2 onLoaded;

    public AdLoadCallback(AdLoaderHolder adLoaderHolder, AdConfigManager adConfigManager, androidx.lifecycle.g0_2 loadedTarget, androidx.lifecycle.g0_2 failedTarget) {
        this.owner = adLoaderHolder;
        this.config = adConfigManager;
        this.onLoaded = loadedTarget;
        this.onFailed = failedTarget;
    }

    @Override
    public final void onAdFailedToLoad(LoadError adError) {
        StringBuilder sb = new StringBuilder();
        AdLogFormatter.appendPrefix(this.config, sb, '_');
        // Log message is the prefix from appendPrefix, then the ad type, '_', and the error text,
        // e.g. prefix then "inter_" then the message.
        String message = sb.append(this.config.adConfig.getAdType()).append('_').append((String) adError.message).toString();
        AdLoaderHolder adLoaderHolder = this.owner;
        AdUtils.logError(message, adLoaderHolder.logTag);
        Context context = adLoaderHolder.context;
        StringBuilder sb2 = new StringBuilder();
        AdLogFormatter.appendPrefix(this.config, sb2, '_');
        sb2.append(this.config.adConfig.getAdType());
        sb2.append("_failed");
        AdUtils.logAnalyticsEvent(context, sb2.toString());
        // The stored ad is cleared before the failure target receives the message.
        adLoaderHolder.ad = null;
        androidx.lifecycle.g0_2 failedTarget = this.onFailed;
        if (failedTarget != null) {
            failedTarget.i((String) adError.message);
        }
        Dialog dialog = adLoaderHolder.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // loadingDialog is nulled even when it was already null, so a later load starts with no
        // dialog reference.
        adLoaderHolder.loadingDialog = null;
        // isLoading is reset only after the target and dialog are handled.
        adLoaderHolder.isLoading = false;
        adLoaderHolder.getAdTracker().trackAdLoadFailed();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        rt ad = (rt) obj;
        // Throws if the loaded object is not an rt or is null, before any holder state changes.
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoaderHolder adLoaderHolder = this.owner;
        Context context = adLoaderHolder.context;
        StringBuilder sb2 = new StringBuilder();
        AdConfigManager adConfigManager = this.config;
        AdLogFormatter.appendPrefix(adConfigManager, sb2, '_');
        AdConfig adConfig = adConfigManager.adConfig;
        sb2.append(adConfig.getAdType());
        sb2.append("_loaded");
        AdUtils.logAnalyticsEvent(context, sb2.toString());
        AdUtils.logError(com.google.android.material.datepicker.f_2.g(adConfigManager, new StringBuilder(), '_', adConfig, " Ad loaded"), adLoaderHolder.logTag);
        // The ad is stored and the holder's contentCallback assigned on it before loadedTarget
        // receives it.
        adLoaderHolder.ad = ad;
        ad.d.b = adLoaderHolder.contentCallback;
        androidx.lifecycle.g0_2 loadedTarget = this.onLoaded;
        if (loadedTarget != null) {
            loadedTarget.i(ad);
        }
        // isLoading is cleared last, after the ad is stored and forwarded.
        adLoaderHolder.isLoading = false;
        adLoaderHolder.getAdTracker().trackAdLoaded();
    }
}
