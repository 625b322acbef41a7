package app.ads2;

import adcallback.LoadCallback;

import adsdk.LoadError;

import com.google.android.gms.internal.ads.le_2;

import lang.Unit;

import logformat.AdLogFormatter;

import androidx.lifecycle.g0_2;

/**
 * Receives the result of an interstitial load for one slot. It updates the holder and the optional
 * loadedData and errorData observers.
 */
public final class InterstitialLoadCallback extends LoadCallback {
    public final AdConfigManager slot;
    public final AdHolder loader;
    public final g0_2 loadedData;
    public final g0_2 errorData;

    public InterstitialLoadCallback(AdConfigManager slot, AdHolder loader, g0_2 loadedData, g0_2 errorData) {
        this.slot = slot;
        this.loader = loader;
        this.loadedData = loadedData;
        this.errorData = errorData;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        StringBuilder builder = new StringBuilder();
        AdLogFormatter.appendPrefix(slot, builder, '_');
        // The log line reads "<prefix>_<adType>_error_<message>". The analytics event below drops
        // the message and gives "<prefix>_<adType>_error".
        AdUtils.logError(builder.append(slot.adConfig.getAdType()).append("_error_").append((String) error.message).toString(), loader.tag);
        StringBuilder eventBuilder = new StringBuilder();
        AdLogFormatter.appendPrefix(slot, eventBuilder, '_');
        AdUtils.logAnalyticsEvent(loader.appContext, eventBuilder.append(slot.adConfig.getAdType()).append("_error").toString());
        // A failed load must leave no earlier ad in the holder for a later show to pick up.
        loader.CurrentAd = null;
        if (loader.loadingDialog != null) {
            loader.loadingDialog.dismiss();
        }
        if (errorData != null) {
            errorData.i((String) error.message);
        }
        if (loader.loadingDialog != null) {
            loader.loadingDialog.dismiss();
        }
        loader.loadingDialog = null;
    }

    @Override
    public final void onLoaded(Object interstitialAd) {
        le_2 ad = (le_2) interstitialAd;
        StringBuilder builder = new StringBuilder();
        AdLogFormatter.appendPrefix(slot, builder, '_');
        AdUtils.logError(AdLogFormatter.buildMessage(slot.adConfig, builder, " Ad loaded"), loader.tag);
        AdUtils.logAnalyticsEvent(loader.appContext, com.google.android.material.datepicker.f_2.g(slot, new StringBuilder(), '_', slot.adConfig, "_loaded"));
        // CurrentAd and the holder callback are set before loadedData fires, so an observer that
        // reacts to it finds the ad ready.
        loader.CurrentAd = ad;
        ad.c.b = loader.callback;
        if (loadedData != null) {
            loadedData.i(Unit.INSTANCE);
        }
        loader.loading = false;
    }
}
