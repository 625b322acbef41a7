package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;

import logformat.AdLogFormatter;

import com.google.android.gms.internal.ads.kn;

import adcallback.LoadCallback;

import app.chain.Intrinsics;

import adsdk.LoadError;

import adclient.AdCallbackWrapper;
import adclient.AdInstance;

import adlog.AdLog;

import adresult.AdLoadResult;

import androidx.lifecycle.g0_2;

/**
 * Receives the result of a banner load for one slot. It updates the activity holder, its tracker
 * and the optional observers.
 */
public final class BannerLoadCallback extends LoadCallback {
    public final ActivityAdHolder loader;
    public final AdConfigManager slot;
    public final g0_2 loadedData;
    public final g0_2 errorData;

    public BannerLoadCallback(ActivityAdHolder loader, AdConfigManager slot, g0_2 loadedData, g0_2 errorData) {
        this.loader = loader;
        this.slot = slot;
        this.loadedData = loadedData;
        this.errorData = errorData;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        Context context = loader.context;


        StringBuilder builder = new StringBuilder();
        AdLogFormatter.appendPrefix(slot, builder, '_');
        // The event name is "<prefix>_<adType>_failed". The full error text goes to the log
        // separately below.
        AdUtils.logAnalyticsEvent(context, builder.append(slot.adConfig.getAdType()).append("_failed").toString());
        slot.name();
        slot.adConfig.getAdType();
        String errorText = error.toString();
        Intrinsics.checkNotNullExpressionValue(errorText, "toString(...)");
        AdUtils.logError(errorText, loader.tag);

        // On failure the current ad is cleared, the progress dialog is dismissed and dropped, and
        // loading is reset.
        loader.CurrentAd = null;
        if (errorData != null) {
            errorData.i((String) error.message);
        }

        Dialog progressDialog = loader.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        loader.progressDialog = null;

        loader.loading = false;
        loader.getAnalyticsTracker().trackAdLoadFailed();
    }

    @Override
    public final void onLoaded(Object thumbnailAd) {
        AdLoadResult xAd = (AdLoadResult) thumbnailAd;
        StringBuilder builder = new StringBuilder();
        AdLogFormatter.appendPrefix(slot, builder, '_');
        AdUtils.logAnalyticsEvent(loader.context, builder.append(slot.adConfig.getAdType()).append("_loaded").toString());
        AdUtils.logError(com.google.android.material.datepicker.f_2.g(slot, new StringBuilder(), '_', slot.adConfig, " Ad loaded"), loader.tag);
        loader.CurrentAd = xAd;

        try {
            // A RemoteException here is only logged. The ad still counts as loaded, and observers
            // are still notified.
            AdInstance instance = ((kn) xAd).c;
            if (instance != null) {
                // The callback is attached before loadedData fires, so the ad already reports to
                // the holder when observers receive it.
                instance.setContentCallback(new AdCallbackWrapper(loader.callback));
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }

        if (loadedData != null) {
            // Observers get the loaded ad object itself, whereas the interstitial path passes only
            // Unit.
            loadedData.i(xAd);
        }
        loader.loading = false;

        loader.getAnalyticsTracker().trackAdLoaded();
    }

}
