package app.ads.loader;

import android.content.Context;

import androidx.lifecycle.g0_2;

import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

import kf.v_2;

import app.ads2.AdConfigManager;
import app.ads2.AdUtils;
import logging.AdLogFormatter;

/**
 * Relays Yandex native-ad callbacks for one ad unit and its wrapper to the app's event log, debug
 * log, listener event and analytics tracker.
 */
public final class NativeAdEventTracker implements NativeAdEventListener {
    public final AdConfigManager adUnit;
    public final NativeAdWrapper slot;

    public NativeAdEventTracker(AdConfigManager adUnit, NativeAdWrapper slot) {
        this.adUnit = adUnit;
        this.slot = slot;
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdEventListener
    public void onImpression(ImpressionData impressionData) {
        NativeAdWrapper nativeAdWrapper = this.slot;
        Context context = nativeAdWrapper.context;
        StringBuilder eventName = new StringBuilder();
        AdLogFormatter.appendAdPrefix(this.adUnit, eventName, '_');
        // The event name is the ad-unit prefix joined by '_', then the ad type, then
        // "_impression".
        AdUtils.logEvent(context, eventName.append(this.adUnit.adConfig.getAdType()).append("_impression").toString());
        StringBuilder message = new StringBuilder();
        AdLogFormatter.appendAdPrefix(this.adUnit, message, '_');
        AdUtils.log(AdLogFormatter.appendAdType(this.adUnit.adConfig, message, " onAdImpression"), nativeAdWrapper.tag);
        // The flag is set before the event fires below, so anything reacting to that event already
        // sees the impression as tracked.
        nativeAdWrapper.impressionTracked = true;
        g0_2 event = nativeAdWrapper.impressionEvent;
        // With no event attached, only logging and analytics run.
        if (event != null) {
            event.i(v_2.a);
        }
        ((AdAnalyticsTracker) nativeAdWrapper.analyticsTracker.getValue()).trackAdImpression();
    }

    /**
     * Nothing is recorded when the user leaves or returns to the app.
     */
    @Override // com.yandex.mobile.ads.nativeads.NativeAdEventListener
    public void onLeftApplication() {
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdEventListener
    public void onReturnedToApplication() {
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdEventListener
    public void onAdClicked() {
        NativeAdWrapper nativeAdWrapper = this.slot;
        StringBuilder message = new StringBuilder();
        AdLogFormatter.appendAdPrefix(this.adUnit, message, '_');
        String logMessage = AdLogFormatter.appendAdType(this.adUnit.adConfig, message, " onAdClicked");
        AdUtils.log(logMessage, nativeAdWrapper.tag);
        Context context = nativeAdWrapper.context;
        StringBuilder eventName = new StringBuilder();
        AdLogFormatter.appendAdPrefix(this.adUnit, eventName, '_');
        AdUtils.logEvent(context, eventName.append(this.adUnit.adConfig.getAdType()).append("_clicked").toString());
        // As with impressions, a missing click event is skipped, but analytics still records the
        // click.
        g0_2 event = nativeAdWrapper.clickEvent;
        if (event != null) {
            event.i(v_2.a);
        }
        ((AdAnalyticsTracker) nativeAdWrapper.analyticsTracker.getValue()).trackAdClicked();
    }
}
