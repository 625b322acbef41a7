/*
 * Shows every ad analytics tracker the shared AdManager holds in a vertical list. On creation it
 * inflates the layout, clears the manager's tracker list and refills it from the manager's four ad
 * maps in a fixed order: AdLoaderHolder values, then ActivityAdHolder, then NativeAdHolder, then
 * BannerAdsLoader values. That same list then backs the ActionsListAdapter attached to the
 * RecyclerView.
 */
package com.hm.admanagerx.adsanalysis;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads2.ActivityAdHolder;
import app.ads2.AdLoaderHolder;
import app.ads2.AdManager;
import app.ads2.BannerAdsLoader;
import app.ads2.NativeAdHolder;


public final class MainActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    
    public MainActivity() {
        super();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup returns null and the not-null
        // check below throws a NullPointerException.
        setContentView(R.layout.activity_main);
        View view = findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Rebuild the tracker list from every kind of ad the manager holds.
        AdManager manager = AdManager.instance;
        ArrayList<AdAnalyticsTracker> trackers = manager.trackers;
        // The list belongs to the manager, so it is emptied first; without this, each new
        // onCreate, such as after a rotation, would append the same trackers again.
        trackers.clear();

        ConcurrentHashMap loaderHolders = manager.rewardedAds;
        ArrayList<AdAnalyticsTracker> loaderTrackers = new ArrayList<>();
        // ConcurrentHashMap iteration is weakly consistent, so ads added meanwhile need not
        // appear, and entry order within one map is unspecified. Holders that are null or return
        // no tracker are skipped.
        for (Object item : loaderHolders.entrySet()) {
            AdLoaderHolder holder = (AdLoaderHolder) ((Map.Entry) item).getValue();
            AdAnalyticsTracker tracker = holder != null ? holder.getAnalyticsTracker() : null;
            if (tracker != null) {
                loaderTrackers.add(tracker);
            }
        }
        // Each kind is gathered into its own list and appended whole, so all loader-holder
        // trackers come before the activity, native and banner ones.
        trackers.addAll(loaderTrackers);

        ConcurrentHashMap activityHolders = manager.interstitialAds;
        ArrayList<AdAnalyticsTracker> activityTrackers = new ArrayList<>();
        for (Object item : activityHolders.entrySet()) {
            ActivityAdHolder holder = (ActivityAdHolder) ((Map.Entry) item).getValue();
            AdAnalyticsTracker tracker = holder != null ? holder.getAnalyticsTracker() : null;
            if (tracker != null) {
                activityTrackers.add(tracker);
            }
        }
        trackers.addAll(activityTrackers);

        ConcurrentHashMap nativeHolders = manager.nativeAds;
        ArrayList<AdAnalyticsTracker> nativeTrackers = new ArrayList<>();
        for (Object item : nativeHolders.entrySet()) {
            NativeAdHolder holder = (NativeAdHolder) ((Map.Entry) item).getValue();
            AdAnalyticsTracker tracker = holder != null ? holder.getAnalyticsTracker() : null;
            if (tracker != null) {
                nativeTrackers.add(tracker);
            }
        }
        trackers.addAll(nativeTrackers);

        ConcurrentHashMap bannerLoaders = manager.bannerAds;
        ArrayList<AdAnalyticsTracker> bannerTrackers = new ArrayList<>();
        for (Object item : bannerLoaders.entrySet()) {
            BannerAdsLoader loader = (BannerAdsLoader) ((Map.Entry) item).getValue();
            AdAnalyticsTracker tracker = loader != null ? loader.getAnalyticsTracker() : null;
            if (tracker != null) {
                bannerTrackers.add(tracker);
            }
        }
        trackers.addAll(bannerTrackers);

        // The adapter is handed the manager's list object itself.
        ActionsListAdapter adapter = new ActionsListAdapter(trackers);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setAdapter(adapter);
    }
}
