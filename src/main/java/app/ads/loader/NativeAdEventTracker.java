/*
 * Forwards the Yandex SDK's callbacks for one native ad slot to the app's log, analytics events,
 * LiveData observers and the slot's AdAnalyticsTracker. The impression and click handlers both
 * build their names from the ad unit's name() and its config's ad type. They write into state the
 * NativeAdWrapper owns: its impressionTracked flag and its two LiveData fields.
 */
package app.ads.loader;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

import kotlin.Unit;

import app.ads2.AdConfigManager;
import app.ads2.AdUtils;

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
        // For a unit whose name() is N and whose ad type is T, the event logged below is
        // "N_T_impression".
        eventName.append(this.adUnit.name()).append('_');
        AdUtils.logAnalyticsEvent(context, eventName.append(this.adUnit.adConfig.getAdType()).append("_impression").toString());
        StringBuilder message = new StringBuilder();
        message.append(this.adUnit.name()).append('_');
        AdUtils.logError(message.append(this.adUnit.adConfig.getAdType()).append(" onAdImpression").toString(), nativeAdWrapper.tag);
        // The flag is set before observers are notified, so any observer that reads
        // impressionTracked already sees true.
        nativeAdWrapper.impressionTracked = true;
        MutableLiveData event = nativeAdWrapper.onImpression;
        if (event != null) {
            // LiveData.setValue must run on the main thread, so this relies on the SDK delivering
            // the callback there.
            event.setValue(Unit.INSTANCE);
        }
        nativeAdWrapper.getAnalyticsTracker().trackAdImpression();
    }

    /**
     * Leaving and returning to the app are neither logged nor forwarded.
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
        message.append(this.adUnit.name()).append('_');
        // The log text uses a space before "onAdClicked", while the analytics event name below
        // uses underscores, e.g. "N_T_clicked".
        String logMessage = message.append(this.adUnit.adConfig.getAdType()).append(" onAdClicked").toString();
        AdUtils.logError(logMessage, nativeAdWrapper.tag);
        Context context = nativeAdWrapper.context;
        StringBuilder eventName = new StringBuilder();
        eventName.append(this.adUnit.name()).append('_');
        AdUtils.logAnalyticsEvent(context, eventName.append(this.adUnit.adConfig.getAdType()).append("_clicked").toString());
        // Unlike an impression, a click sets no flag on the wrapper.
        MutableLiveData event = nativeAdWrapper.onClicked;
        if (event != null) {
            event.setValue(Unit.INSTANCE);
        }
        nativeAdWrapper.getAnalyticsTracker().trackAdClicked();
    }
}
