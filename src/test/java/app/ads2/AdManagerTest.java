/*
 * Robolectric tests drive the AdManager singleton through banner, native, interstitial and
 * app-open requests and record every callback as a string in events. setUp first reports a
 * validated Wi-Fi network, then initializes the manager synchronously and builds an activity and a
 * container. note and failed make Kotlin callbacks that append to events, and requestBanner makes
 * a request and drains the main looper before the test asserts. The loads here end in a "No fill."
 * failure, so the tests check failure paths, denials, tracker counts and the analysis list.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AdState;
import com.hm.admanagerx.adsanalysis.AdAnalyticsTracker;
import com.hm.admanagerx.adsanalysis.MainActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Assertions compare the whole list, so they check both which callbacks fired and their order.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private AppCompatActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The network is marked connected before initialize runs; a test that needs to be offline
        // calls online(false) itself.
        online(true);
        // Synchronous initialization with no action, so every test starts from an initialized
        // manager; the async test clears the flag on its own.
        AdManager.instance.initialize(app, false, null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
    }

    /**
     * With true, the capabilities carry Wi-Fi transport plus internet and validated capabilities;
     * with false they stay empty, which the offline test relies on for OfflineDenied.
     */
    private void online(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The capabilities replace those of the current active network, so later connectivity
        // checks read this state.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private kotlin.jvm.functions.Function0<Unit> note(String what) {
        return () -> {
            events.add(what);
            return Unit.INSTANCE;
        };
    }

    private kotlin.jvm.functions.Function1<String, Unit> failed() {
        return message -> {
            events.add("failed: " + message);
            return Unit.INSTANCE;
        };
    }

    private void requestBanner(AdConfigManager slot) {
        // The two nulls leave those callback parameters unset; "skipped" is what a denied request
        // reports, and "loaded" never fires in these tests.
        AdManager.instance.loadBannerAd(activity, slot, container, note("loaded"), failed(), null, null, note("skipped"));
        // idle runs every main-looper task that is already due, so callbacks posted by the load
        // have fired before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asyncInitialisationRunsTheActionAndTheRequestsQueuedBeforeIt() {
        // With the static flag cleared, the request below arrives before initialization, and the
        // empty list shows that it is held rather than answered.
        AdManager.initialized = false;
        requestBanner(AdConfigManager.BANNER_AD_SCANNER);
        assertEquals(List.of(), events);
        // With async true, both the action and the held request run only as the looper advances;
        // after three seconds of looper time the action comes before the queued request's failure.
        AdManager.instance.initialize(app, true, note("initialised"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(AdManager.initialized);
        assertEquals(List.of("initialised", "failed: No fill."), events);
    }

    @Test
    public void synchronousInitialisationRunsTheAction() {
        // With async false, the action has run and the flag is set by the time initialize returns,
        // with no idling needed.
        AdManager.instance.initialize(app, false, note("initialised"));
        assertTrue(AdManager.initialized);
        assertEquals(List.of("initialised"), events);
    }

    @Test
    public void bannerRequestFailsWithNoFillAndHidesItsContainer() {
        requestBanner(AdConfigManager.BANNER_AD_SCANNER);
        assertEquals(List.of("failed: No fill."), events);
        assertEquals(View.GONE, container.getVisibility());
        // Loaders are keyed by the slot's enum name, and one failed load counts once in its
        // tracker.
        assertEquals(1, AdManager.instance.bannerAds.get("BANNER_AD_SCANNER").getAnalyticsTracker().getFailed());
    }

    @Test
    public void nativeRequestFailsWithNoFill() {
        AdManager.instance.loadBannerAd(activity, AdConfigManager.NATIVE_AD_SCAN_RESULT, container, note("loaded"), failed(), null, null, note("skipped"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed: No fill."), events);
        // A native slot lands in nativeAds even though loadBannerAd was called, and no fill leaves
        // loadedAd null.
        assertNull(AdManager.instance.nativeAds.get("NATIVE_AD_SCAN_RESULT").loadedAd);
    }

    @Test
    public void interstitialFailsWithNoFillAndTheWaitingActionStillRuns() {
        AdManager.instance.loadFullscreenAd(activity, AdConfigManager.INTER_AD_QR_SCAN, note("loaded"), failed(), note("skipped"));
        shadowOf(Looper.getMainLooper()).idle();
        // showAd runs with no ad loaded, yet "next" still fires after the load failure, so a
        // caller waiting on it is not left stuck.
        AdManager.showAd(AdManager.instance, activity, AdConfigManager.INTER_AD_QR_SCAN, null, null, note("next"), null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed: No fill.", "next"), events);
    }

    @Test
    public void offlineBannerRequestIsDenied() {
        online(false);
        requestBanner(AdConfigManager.BANNER_AD_CREATE_RESULT);
        BannerAdsLoader loader = AdManager.instance.bannerAds.get("BANNER_AD_CREATE_RESULT");
        assertEquals(List.of("skipped"), events);
        // The denial comes from checkAdStatus returning the OfflineDenied singleton, and zero
        // requests in the tracker show that no load was tried.
        assertSame(OfflineDenied.INSTANCE, loader.checkAdStatus());
        assertEquals(0, loader.getAnalyticsTracker().getRequests());
    }

    @Test
    public void disabledSlotIsDenied() {
        AdConfigManager slot = AdConfigManager.NATIVE_AD_EXIT;
        // adConfig belongs to a shared enum constant, so this change would carry into other tests;
        // the finally block restores it.
        slot.adConfig.setAdShow(false);
        try {
            AdManager.instance.loadBannerAd(activity, slot, container, note("loaded"), failed(), null, null, note("skipped"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("skipped"), events);
            // A disabled slot creates no holder at all, so the status is checked on a fresh loader
            // given the same config.
            assertNull(AdManager.instance.nativeAds.get(slot.name()));
            BannerAdsLoader loader = new BannerAdsLoader(app);
            loader.adConfig = slot.adConfig;
            assertSame(AdsDisabledDenied.INSTANCE, loader.checkAdStatus());
        } finally {
            slot.adConfig.setAdShow(true);
        }
    }

    @Test
    public void analysisScreenListsARowPerHolder() {
        requestBanner(AdConfigManager.BANNER_AD_SCANNER);
        AdManager.instance.loadFullscreenAd(activity, AdConfigManager.INTER_AD_SPLASH, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        AdManager m = AdManager.instance;
        // Holders from the four maps are summed; the analysis screen must show exactly one row per
        // holder, and the two requests above give at least two.
        int holders = m.rewardedAds.size() + m.interstitialAds.size() + m.nativeAds.size() + m.bannerAds.size();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(holders, list.getAdapter().getItemCount());
        assertTrue(holders >= 2);
    }
    @Test
    public void returningToTheForegroundAsksForTheAppOpenAd() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        AdState.setShownOpenAd(app, false);
        // The process is first moved to STARTED and the shown-open-ad flag cleared; this call
        // creates the holder whose request count serves as the baseline.
        AdManager.showAppOpenAd(AdManager.instance, activity, AdConfigManager.APP_LEVEL_OPEN_AD);
        shadowOf(Looper.getMainLooper()).idle();
        AdHolder holder = AdManager.instance.appOpenAds.get("APP_LEVEL_OPEN_AD");
        AdAnalyticsTracker tracker = holder.getAnalyticsTracker();
        int requests = tracker.getRequests();

        // A stop followed by a start of the process lifecycle counts as a return to the
        // foreground; within 50 ms of looper time it must add exactly one request.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals(requests + 1, tracker.getRequests());
        // No fill: the request is over and no ad is held.
        assertFalse(holder.loading);
        assertNull(holder.loadedAd);
    }
}
