/*
 * Keeps String-keyed registries of ad objects for every ad kind, plus the application and a list
 * of analytics trackers. loadFullscreenAd and loadBannerAd read the ad type from the config
 * returned by fetchAdConfigFromRemote. They choose a handler from that type and from
 * AdUtils.isRussianUser, wrap it with AdUtils.toOneShotLiveData for the lifecycle owner, and pass
 * it to AdUtils.waitForAdConfig. renderNativeAd shows a loader already stored in nativeViews. The
 * application field must be set before any load call, because getApplication throws while it is
 * null.
 */
package app.ads2;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.ads.loader.ActivityContextHolder;
import app.ads.loader.BannerLoader;
import app.ads.loader.InterstitialAdWrapper;
import app.ads.loader.NativeAdWrapper;
import app.ads.loader.RewardedAdWrapper;
import com.hm.admanagerx.AdConfig;
import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdManagerBase {
    /**
     * Assigned from outside; reading it through getApplication before assignment throws.
     */
    public Application application;
    /**
     * The maps are ConcurrentHashMaps keyed by String; renderNativeAd looks up nativeViews by the
     * config's name().
     */
    public final ConcurrentHashMap<String, AdHolder> appOpenAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, BannerAdsLoader> bannerAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, NativeAdWrapper> yandexNativeAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ActivityAdHolder> interstitialAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, InterstitialAdWrapper> yandexInterstitialAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, RewardedAdWrapper> yandexRewardedAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, NativeAdHolder> nativeAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, BannerLoader> nativeViews = new ConcurrentHashMap<>();
    public final ArrayList<AdAnalyticsTracker> trackers = new ArrayList<>();
    public final ConcurrentHashMap<String, ActivityContextHolder> yandexAppOpenAds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, AdLoaderHolder> rewardedAds = new ConcurrentHashMap<>();

    public final Application getApplication() {
        Application application2 = this.application;
        if (application2 != null) {
            return application2;
        }
        // This call always throws; the following throw null only gives the method a path that ends
        // in a throw.
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    public final void loadFullscreenAd(LifecycleOwner lifecycleOwner, AdConfigManager adConfigManager, Function0<Unit> onAdLoaded, Function1<? super String, Unit> onAdFailed, Function0<Unit> onAdSkipped) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        String name = adConfigManager.name();
        String adType = adConfigManager.adConfig.fetchAdConfigFromRemote(name).getAdType();
        // A String switch compares the hash first and then calls equals. A type other than
        // rewarded, inter or app_open, including one whose hash matches, returns without loading
        // anything and without calling any callback.
        switch (adType.hashCode()) {
            // The last AdLoadHandler argument selects the loader: app_open, inter and rewarded use
            // 0, 1 and 2, and 3, 4 and 5 when isRussianUser is true.
            case -239580146:
                if (adType.equals("rewarded")) {
                    if (AdUtils.isRussianUser(getApplication())) {
                        AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadHandler(adConfigManager, onAdSkipped, this, lifecycleOwner, onAdLoaded, onAdFailed, 5)));
                        return;
                    } else {
                        AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadHandler(adConfigManager, onAdSkipped, this, lifecycleOwner, onAdLoaded, onAdFailed, 2)));
                        return;
                    }
                } else {
                    return;
                }
            case 100361436:
                if (adType.equals("inter")) {
                    if (AdUtils.isRussianUser(getApplication())) {
                        AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadHandler(adConfigManager, onAdSkipped, this, lifecycleOwner, onAdLoaded, onAdFailed, 4)));
                        return;
                    } else {
                        AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadHandler(adConfigManager, onAdSkipped, this, lifecycleOwner, onAdLoaded, onAdFailed, 1)));
                        return;
                    }
                } else {
                    return;
                }
            case 1167692200:
                if (adType.equals("app_open")) {
                    if (AdUtils.isRussianUser(getApplication())) {
                        AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadHandler(adConfigManager, onAdSkipped, this, lifecycleOwner, onAdLoaded, onAdFailed, 3)));
                        return;
                    } else {
                        AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadHandler(adConfigManager, onAdSkipped, this, lifecycleOwner, onAdLoaded, onAdFailed, 0)));
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public final void loadBannerAd(LifecycleOwner lifecycleOwner, AdConfigManager adConfigManager, FrameLayout container, Function0<Unit> onAdLoaded, Function1<? super String, Unit> onAdFailed, Function0<Unit> onAdOpened, Function0<Unit> onAdClicked, Function0<Unit> onAdDismissed) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        String name = adConfigManager.name();
        AdConfig config = adConfigManager.adConfig.fetchAdConfigFromRemote(name);
        String adType = config.getAdType();
        // For banner, BannerLoadLambda runs when isRussianUser is true and AdLoadTask runs
        // otherwise.
        if (Intrinsics.areEqual(adType, "banner")) {
            if (AdUtils.isRussianUser(getApplication())) {
                AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new BannerLoadLambda(adConfigManager, onAdDismissed, container, lifecycleOwner, this, onAdLoaded, onAdFailed, onAdOpened, onAdClicked)));
            } else {
                // The cast to AdManager throws ClassCastException if this instance is a subclass
                // other than AdManager.
                AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadTask(adConfigManager, onAdDismissed, container, lifecycleOwner, (AdManager) this, onAdLoaded, onAdFailed, onAdOpened, onAdClicked)));
            }
        } else if (Intrinsics.areEqual(adType, "native")) {
            if (AdUtils.isRussianUser(getApplication())) {
                // A native config that has a banner size is routed to the banner loader for these
                // users; without one it goes to AdLoadTask in mode 2.
                if (config.getBannerAdSize() != null) {
                    AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new BannerLoadLambda(adConfigManager, onAdDismissed, container, lifecycleOwner, this, onAdLoaded, onAdFailed, onAdOpened, onAdClicked)));
                    return;
                } else {
                    AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadTask(adConfigManager, onAdDismissed, (AdManager) this, container, lifecycleOwner, onAdLoaded, onAdFailed, onAdOpened, onAdClicked, 2)));
                    return;
                }
            } else {
                // Other users always get AdLoadTask in mode 1 for native, whatever the banner
                // size.
                AdUtils.waitForAdConfig(adConfigManager, AdUtils.toOneShotLiveData(lifecycleOwner, new AdLoadTask(adConfigManager, onAdDismissed, (AdManager) this, container, lifecycleOwner, onAdLoaded, onAdFailed, onAdOpened, onAdClicked, 1)));
                return;
            }
        } else {
            // Any other type returns silently, with no callback.
            return;
        }
    }

    public final void renderNativeAd(AdConfigManager adConfigManager, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        BannerLoader bannerLoader = this.nativeViews.get(adConfigManager.name());
        // If no loader is stored under this name, nothing is shown and the container is left as it
        // is.
        if (bannerLoader != null) {
            bannerLoader.showAd(frameLayout);
        }
    }
}
