/*
 * Holds one banner AdView and its configuration, decides through checkAdStatus whether a banner
 * may be shown, and moves that view into a caller's container. checkAdStatus returns a shared
 * AdException value, where ReadyToGoDenied means go ahead. showAd acts on that answer: it either
 * clears and hides the container, or moves the banner into it and records a show. adConfig,
 * adConfigManager and adView are public fields set from outside, and adConfig must be set before
 * checkAdStatus or the tracker is used.
 */
package app.ads2;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;


import com.hm.admanagerx.AdConfig;
import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker;

import app.ads.util.AdException;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.lifecycle.MutableLiveData;

public final class BannerAdsLoader {
    public final Context appContext;
    public AdConfigManager adConfigManager;
    public final String TAG = "BannerAdsLoaderX";

    public MutableLiveData loadedData;
    public MutableLiveData errorData;
    public MutableLiveData shownData;
    public MutableLiveData closedData;

    public AdRequest adRequest;
    public AdSize adSize;
    public AdView adView;

    public AdConfig adConfig;
    public final Lazy analyticsTracker;

    public boolean isAdLoaded;
    public boolean isAdShown;

    public BannerAdsLoader(Application appContext) {
        this.appContext = appContext;

        // The tracker is built on the first getAnalyticsTracker call, so its name (slot name,
        // underscore, ad type) uses adConfigManager and adConfig as they are at that moment, not
        // at construction.
        this.analyticsTracker = LazyKt.lazy(() -> new AdAnalyticsTracker(adConfigManager.name() + "_" + adConfig.getAdType()));
    }

    public final AdAnalyticsTracker getAnalyticsTracker() {
        return (AdAnalyticsTracker) this.analyticsTracker.getValue();
    }

    /**
     * Checks run as offline, premium, disabled, then loading, so the first failing one decides; a
     * premium user who is offline gets OfflineDenied.
     */
    public final AdException checkAdStatus() {
        if (!AdUtils.isNetworkAvailable(this.appContext)) {
            return OfflineDenied.INSTANCE;
        }

        if (AdUtils.isPremiumUser(this.appContext)) {
            return PremiumDenied.INSTANCE;
        }

        if (!this.adConfig.isAdShow()) {
            return AdsDisabledDenied.INSTANCE;
        }

        AdView view = this.adView;
        // A banner that is still loading is not ready to be shown.
        if (view != null && view.isLoading()) {
            return AdRequestDenied.INSTANCE;
        }
        return ReadyToGoDenied.INSTANCE;
    }

    public static void showAd(BannerAdsLoader bannerAdsLoader, FrameLayout frameLayout2) {
        AdException adException = bannerAdsLoader.checkAdStatus();
        if (!Intrinsics.areEqual(adException, ReadyToGoDenied.INSTANCE)) {
            if (frameLayout2 != null) {
                frameLayout2.removeAllViews();
            }
            if (frameLayout2 != null) {
                // 8 is View.GONE, so a refused banner leaves no empty space in the layout.
                frameLayout2.setVisibility(8);
            }
        } else if (bannerAdsLoader.adView != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);

            if (frameLayout2 != null) {
                frameLayout2.removeAllViews();
            }

            if (bannerAdsLoader.adView != null) {
                ViewGroup containerParent;

                ViewParent parent = bannerAdsLoader.adView.getParent();

                // Detach the ad view from its previous container.
                if (parent instanceof ViewGroup) {
                    containerParent = (ViewGroup) parent;
                } else {
                    containerParent = null;
                }

                if (containerParent != null) {
                    containerParent.removeView(bannerAdsLoader.adView);
                }

            }

            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.VISIBLE);
            }

            if (frameLayout2 != null) {
                // addView throws IllegalStateException if the view still has a parent, which is
                // why the banner is detached first.
                frameLayout2.addView(bannerAdsLoader.adView, layoutParams);
            }

            bannerAdsLoader.getAnalyticsTracker().trackAdShow();


        }
    }
}
