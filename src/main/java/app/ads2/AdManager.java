/*
 * Coordinates ads for the app through one shared AdManager: it routes show and load requests to
 * per-slot loaders kept in concurrent maps keyed by AdConfigManager.name(), and fetches remote
 * config with a callback. The static show helpers write an ad type string into the config's
 * adConfig and then hand off to the base class's load methods. showAd, showAdInLayout and
 * showCachedAdInLayout only read those maps, so a slot must be loaded and registered before it can
 * be shown. AdUtils.isRussianUser picks between the Yandex wrapper maps and the other maps on
 * every show path. initialize stores the Application, which later isRussianUser calls get back
 * through getApplication().
 */
package app.ads2;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.android.gms.internal.ads.jv1;
import com.hm.admanagerx.AdConfig;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import app.ads.loader.ActivityContextHolder;
import app.ads.loader.InterstitialAdWrapper;
import app.ads.loader.NativeAdWrapper;
import app.ads.loader.RewardedAdWrapper;
import app.ads.loader.YandexRewardedListener;

import completion.CompleteListener;
import configstore.ConfigContainer;
import configstore.ConfigFetchHandler;
import configstore.ConfigMetadata;
import executors.UiExecutor;
import fetch.FetchCallable;
import listeners.ResultContinuation;
import listeners.ValueContinuation;
import remoteconfig.ActivateListener;
import tasks.ConfigTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Holds no fields of its own here; the loader maps, the application reference and the load methods
 * it calls all come from AdManagerBase.
 */
public final class AdManager extends AdManagerBase {

    /**
     * Static, so it is shared by every caller. It is cleared at the start of each initialize call
     * and set to true here only in the synchronous path.
     */
    public static boolean initialized;

    /**
     * Eagerly built singleton; the static helpers still take an AdManager argument and work only
     * on the one they are given.
     */
    public static final AdManager instance = new AdManager();

    /**
     * Writes the type "app_open" into the shared adConfig, so the next loadFullscreenAd, and any
     * later showAd for the same manager, sees that type. The three trailing nulls leave the load
     * callbacks unset.
     */
    public static void showAppOpenAd(AdManager adManager, LifecycleOwner lifecycleOwner, AdConfigManager adConfigManager) {
        // Dereferences adManager so that a null manager throws before any work is done.
        adManager.getClass();
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // setAdType changes the AdConfigManager's adConfig in place, so the change lasts beyond
        // this call for every user of the same manager object.
        adConfigManager.adConfig.setAdType("app_open");
        adManager.loadFullscreenAd(lifecycleOwner, adConfigManager, null, null, null);
    }

    /**
     * Shows a banner by loading it into frameLayout. defaultsMask picks which optional callbacks
     * are forced to null before they are passed on.
     */
    public static void showBanner(AdManager adManager, LifecycleOwner lifecycleOwner, AdConfigManager adConfigManager, FrameLayout frameLayout, Function0<Unit> action, Function0<Unit> action2, int defaultsMask) {
        // Bit 8 drops action and bit 64 drops action2. For example, a mask of 72 passes null for
        // both, and a mask of 0 passes both through.
        Function0<Unit> action3 = (defaultsMask & 8) != 0 ? null : action;
        Function0<Unit> action4 = (defaultsMask & 64) != 0 ? null : action2;
        adManager.getClass();
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        adConfigManager.adConfig.setAdType("banner");
        // The banner path passes null for the two callback slots that showNative fills, the String
        // callback and action6.
        adManager.loadBannerAd(lifecycleOwner, adConfigManager, frameLayout, action3, null, null, action4, null);
    }

    // Applies the remote config settings and defaults, then fetches and activates the config.
    public static void fetchRemoteConfig(Function1<? super Boolean, Unit> booleanAction) {
        // Used as the executor for the defaults continuation and for the result continuation in
        // the fetch chain below.
        UiExecutor uiExecutor = UiExecutor.INSTANCE;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A 60 second fetch timeout, and a 1 second minimum interval so that repeated calls are
        // not held back by fetch throttling.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(60L)
                .setMinimumFetchIntervalInSeconds(1L)
                .build();
        // Not awaited. The settings task runs alongside the defaults and fetch steps that follow.
        remoteConfig.setConfigSettingsAsync(settings);
        // The config's own executor, which runs the activation step at the end of the chain.
        Executor executor = remoteConfig.executor;
        // Three default entries: two string values and one Boolean, which becomes the text "false"
        // in the loop below.
        Pair[] defaults = new Pair[3];
        defaults[0] = new Pair("is_russian", "{\"region_info\":{\"region\": \"en\"}}");
        defaults[1] = new Pair("in_app_update_type", "normal");
        Boolean no = Boolean.FALSE;
        defaults[2] = new Pair("is_show_cmp_form", no);
        // mapOf keeps the pairs in an immutable map. If two pairs had the same key, the later one
        // would win.
        Map map = MapsKt.mapOf(defaults);
        HashMap stringDefaults = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            // Byte array values are turned into text with the platform's default charset. Every
            // other value is turned into text with toString, so a null value would throw here.
            if (value instanceof byte[]) {
                stringDefaults.put((String) entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put((String) entry.getKey(), value.toString());
        }
        setDefaults: {
            ConfigContainer container;
            try {
                jv1 builder = ConfigContainer.newBuilder();
                // The string map becomes a JSONObject, which is the form the defaults container is
                // built from.
                builder.c = new JSONObject(stringDefaults);
                container = builder.a();
            } catch (JSONException e) {
                // If the defaults cannot be turned into JSON, the error is logged and the labelled
                // block is left, so nothing is written to the defaults cache but the fetch below
                // still runs.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                com.google.android.gms.internal.play_billing.c_2.q(null);
                break setDefaults;
            }
            // Saves the defaults container to the defaults cache. The continuation runs on
            // uiExecutor only if the write succeeds.
            remoteConfig.defaultConfigsCache.put(container).onSuccessTask(uiExecutor, new ValueContinuation(14));
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        // The stored minimum fetch interval is read from the metadata preferences. The class
        // default is used when nothing has been stored under that key yet.
        long defaultFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // Copies the custom headers so that adding the fetch-type header does not change the
        // handler's own map.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch starts from the cached fetched-configs task, so FetchCallable can compare
        // against what was last fetched.
        ConfigTask cachedConfigs = fetchHandler.fetchedConfigsCache.get();
        FetchCallable fetchCallable = new FetchCallable(fetchHandler, minimumFetchInterval, headers);
        // The chain runs in order: fetch on the handler's executor, a result step on uiExecutor,
        // then activation on the config executor. Each onSuccessTask step is skipped if an earlier
        // one fails, but the complete listener runs either way, so booleanAction is always reached
        // once the chain ends.
        cachedConfigs.continueWithTask(fetchHandler.executor, fetchCallable)
                .onSuccessTask(uiExecutor, new ResultContinuation(15))
                .onSuccessTask(executor, new ActivateListener(remoteConfig))
                .addOnCompleteListener(new CompleteListener(3, booleanAction));
    }

    /**
     * Same as showAppOpenAd, but it stamps "inter" and also null-checks adConfigManager before
     * using it.
     */
    public static void showInterstitial(AdManager adManager, LifecycleOwner lifecycleOwner, AdConfigManager adConfigManager) {
        adManager.getClass();
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        adConfigManager.adConfig.setAdType("inter");
        adManager.loadFullscreenAd(lifecycleOwner, adConfigManager, null, null, null);
    }

    /**
     * Loads a native ad into frameLayout through the same loadBannerAd path as showBanner, with
     * more optional callbacks.
     */
    public static void showNative(AdManager adManager, LifecycleOwner lifecycleOwner, AdConfigManager adConfigManager, FrameLayout frameLayout, Function0<Unit> action, Function1<? super String, Unit> booleanAction, Function0<Unit> action2, Function0<Unit> action3, int defaultsMask) {
        // Bits 8, 16, 64 and 128 drop action, booleanAction, action2 and action3. For example, a
        // mask of 24 passes null for the first two and keeps the last two.
        Function0<Unit> action4 = (defaultsMask & 8) != 0 ? null : action;
        Function1<? super String, Unit> booleanAction2 = (defaultsMask & 16) != 0 ? null : booleanAction;
        Function0<Unit> action5 = (defaultsMask & 64) != 0 ? null : action2;
        Function0<Unit> action6 = (defaultsMask & 128) != 0 ? null : action3;
        adManager.getClass();
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        adConfigManager.adConfig.setAdType("native");
        // The fifth argument is the String callback that the banner path leaves null, and the last
        // argument is action6, which the banner path also leaves null.
        adManager.loadBannerAd(lifecycleOwner, adConfigManager, frameLayout, action4, booleanAction2, null, action5, action6);
    }

    /**
     * Shows a full-screen ad that has already been loaded for this slot. It picks the path from
     * the ad type and from isRussianUser, and it reports through one-shot LiveData objects tied to
     * activity. action3 is the result sent through onNext, and it also runs directly when no
     * loader is registered. action4 is used only on the interstitial paths.
     */
    public static void showAd(AdManager adManager, final AppCompatActivity activity, AdConfigManager adConfigManager, Function0<Unit> action, Function0<Unit> action2, Function0<Unit> action3, Function0<Unit> action4, int defaultsMask) {
        // each set bit in defaultsMask leaves the matching argument at its default
        final Function0<Unit> action5;
        final Function0<Unit> action6;
        final Function0<Unit> action7;
        final Function0<Unit> action8;
        // Bits 4, 8, 256 and 512 map to action, action2, action3 and action4. action5 feeds the
        // onError adapters, action6 feeds onLoaded, action7 feeds onNext and the no-loader
        // fallback, and action8 feeds closeAction.
        if ((defaultsMask & 4) != 0) {
            action5 = null;
        } else {
            action5 = action;
        }
        if ((defaultsMask & 8) != 0) {
            action6 = null;
        } else {
            action6 = action2;
        }
        if ((defaultsMask & 256) != 0) {
            action7 = null;
        } else {
            action7 = action3;
        }
        if ((defaultsMask & 512) != 0) {
            action8 = null;
        } else {
            action8 = action4;
        }
        adManager.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdConfigManager manager = adConfigManager;
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        // Only the interstitial map is used to resolve the type, whatever kind of ad the slot
        // really is.
        ConcurrentHashMap interstitialAds = adManager.interstitialAds;
        // If an interstitial loader is registered under this name, its own adConfigManager decides
        // the ad type. Otherwise the adConfigManager passed in is used.
        ActivityAdHolder registeredLoader = (ActivityAdHolder) interstitialAds.get(adConfigManager.name());
        if (registeredLoader != null) {
            manager = registeredLoader.adConfigManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adConfigManager");
                throw null;
            }
        }
        // The switch matches on the type string's hashCode, and each case then checks equals, so a
        // different string with the same hash falls through to break. Any other type, such as
        // "native", does nothing.
        String s = manager.adConfig.getAdType();
        int h = s.hashCode();
        final Unit unit = Unit.INSTANCE;
        switch (h) {
            case -239580146:
                if (s.equals("rewarded")) {

                    // isRussianUser is read on every call, so the Yandex or other map is chosen
                    // anew each time rather than when the ad was loaded.
                    if (AdUtils.isRussianUser(adManager.getApplication())) {
                        RewardedAdWrapper yandexRewardedAd =
                                (RewardedAdWrapper) adManager.yandexRewardedAds.get(manager.name());
                        if (yandexRewardedAd != null) {
                            // Each one-shot LiveData is bound to activity's lifecycle. Where an
                            // adapter is given null, no caller action runs for that event.
                            final MutableLiveData onLoaded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(17, action6));
                            final MutableLiveData onError = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(18, action5));
                            final MutableLiveData onShown = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(19, null));
                            final MutableLiveData onClosed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(20, null));
                            final MutableLiveData onRewarded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(15, null));
                            final MutableLiveData onFailed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(16, null));
                            final MutableLiveData onNext = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(21, action7));
                            Dialog dialog = yandexRewardedAd.dialog;
                            // If a loading dialog from an earlier showAd is still visible, this
                            // call returns without doing anything and no callback fires.
                            if (dialog == null || !dialog.isShowing()) {
                                // If no ad is loaded, the caller is released at once by setting
                                // onNext. The onLoaded, onError and other LiveData built above are
                                // not attached on this path.
                                if (!Intrinsics.areEqual(yandexRewardedAd.getState(), AdLoadedState.INSTANCE)) {
                                    onNext.setValue(unit);
                                    break;
                                } else if (yandexRewardedAd.shownCount <= yandexRewardedAd.adConfig.getFullScreenAdCount()) {
                                    // A reload starts only if no ad is held, the load-on count is
                                    // positive, and the count before the increment equals it. For
                                    // example, with a load-on count of 1, the second skipped call
                                    // triggers the load.
                                    if (yandexRewardedAd.loadedAd == null && yandexRewardedAd.adConfig.getFullScreenAdLoadOnCount() > 0 && yandexRewardedAd.shownCount == yandexRewardedAd.adConfig.getFullScreenAdLoadOnCount()) {
                                        yandexRewardedAd.loadAd(yandexRewardedAd.adConfigManager, yandexRewardedAd.loadedData, yandexRewardedAd.errorData, null);
                                    }
                                    // The count goes up only on skipped calls. This branch never
                                    // lowers it.
                                    yandexRewardedAd.shownCount++;
                                    onNext.setValue(unit);
                                    break;
                                } else {
                                    // The dialog is stored on the wrapper so the isShowing check
                                    // above blocks overlapping calls. AdDismissTask gets onNext,
                                    // and ErrorCallback gets onFailed.
                                    yandexRewardedAd.dialog = AdUtils.showLoadingDialog(
                                            yandexRewardedAd.adConfig, yandexRewardedAd.loadedAd != null,
                                            activity, yandexRewardedAd.adConfig.getFullScreenAdLoadingLayout(),
                                            new AdDismissTask(yandexRewardedAd, activity, onNext, 5),
                                            new ErrorCallback(onFailed, 5)
                                    );
                                    // Listeners are attached to the held ad only after the dialog
                                    // is built. If there is no loaded ad, the dialog is still
                                    // shown but no event listener is set.
                                    RewardedAd rewardedAd = yandexRewardedAd.loadedAd;
                                    if (rewardedAd != null) {
                                        rewardedAd.setAdEventListener(new YandexRewardedListener(yandexRewardedAd, onError, onLoaded, onShown, onClosed, onRewarded));
                                    }
                                    break;
                                }
                            } else {
                                // Returning here means that neither onNext nor action7 runs for
                                // this call.
                                return;
                            }
                        } else if (action7 != null) {
                            action7.invoke();
                            return;
                        }
                    } else {
                        // The non-Yandex rewarded loaders are looked up by the resolved manager's
                        // name, which can be the interstitial loader's manager found above.
                        AdLoaderHolder rewardedAdLoader = (AdLoaderHolder) adManager.rewardedAds.get(manager.name());
                        if (rewardedAdLoader != null) {
                            final MutableLiveData onLoaded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(2, action6));
                            final MutableLiveData onError = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(3, action5));
                            final MutableLiveData onShown = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(4, null));
                            final MutableLiveData onClosed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(5, null));
                            final MutableLiveData onRewarded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(11, null));
                            final MutableLiveData onFailed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(12, null));
                            final MutableLiveData onNext = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(6, action7));
                            // This follows the same rules as the Yandex rewarded branch: a showing
                            // dialog blocks the call, no loaded ad releases onNext, and <= is used
                            // against the cap.
                            Dialog dialog2 = rewardedAdLoader.dialog;
                            if (dialog2 == null || !dialog2.isShowing()) {
                                // Unlike the Yandex rewarded branch, the callbacks are stored on
                                // the loader before the state check. Each new showAd call replaces
                                // the ones from the previous call.
                                rewardedAdLoader.onLoaded = onLoaded;
                                rewardedAdLoader.onError = onError;
                                rewardedAdLoader.onShown = onShown;
                                rewardedAdLoader.onClosed = onClosed;
                                if (!Intrinsics.areEqual(rewardedAdLoader.getState(), AdLoadedState.INSTANCE)) {
                                    onNext.setValue(unit);
                                    break;
                                } else if (rewardedAdLoader.shownCount <= rewardedAdLoader.adConfig.getFullScreenAdCount()) {
                                    // The log line is the slot name, '_', the ad type, and the
                                    // current count before the increment, for example
                                    // "slot_rewarded Ad show denied: current count is 1".
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(rewardedAdLoader.adConfigManager.name()).append('_');
                                    AdUtils.logDebug(builder.append(rewardedAdLoader.adConfigManager.adConfig.getAdType()).append(" Ad show denied: current count is ")
                                            .append(rewardedAdLoader.shownCount).toString());
                                    // The reload rule is the same as in the Yandex branch: no held
                                    // ad, a positive load-on count, and the count equal to it
                                    // before the increment.
                                    if (rewardedAdLoader.loadedAd == null && rewardedAdLoader.adConfig.getFullScreenAdLoadOnCount() > 0 && rewardedAdLoader.shownCount == rewardedAdLoader.adConfig.getFullScreenAdLoadOnCount()) {
                                        rewardedAdLoader.loadAd(rewardedAdLoader.adConfigManager, rewardedAdLoader.loadedData, rewardedAdLoader.errorData, null);
                                    }
                                    rewardedAdLoader.shownCount++;
                                    onNext.setValue(unit);
                                    break;
                                } else {
                                    // AdBindTask gets both onRewarded and onNext, so the reward
                                    // and the continuation can be reported separately after the
                                    // dialog.
                                    rewardedAdLoader.dialog = AdUtils.showLoadingDialog(
                                            rewardedAdLoader.adConfig, rewardedAdLoader.loadedAd != null,
                                            activity, rewardedAdLoader.adConfig.getFullScreenAdLoadingLayout(),
                                            new AdBindTask(rewardedAdLoader, activity, onRewarded, onNext, 0),
                                            new ErrorCallback(onFailed, 2)
                                    );
                                    break;
                                }
                            } else {
                                return;
                            }
                        } else if (action7 != null) {
                            action7.invoke();
                            return;
                        }
                    }
                }
                break;
            case 100361436:
                if (s.equals("inter")) {

                    // The interstitial branches match the rewarded ones, but they compare against
                    // the cap with a strict <. With a cap of 2, shownCount values 0 and 1 are
                    // skipped, and the call at 2 shows the ad.
                    if (AdUtils.isRussianUser(adManager.getApplication())) {
                        InterstitialAdWrapper yandexInterstitialAd =
                                (InterstitialAdWrapper) adManager.yandexInterstitialAds.get(manager.name());
                        if (yandexInterstitialAd != null) {
                            final MutableLiveData onLoaded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(12, action6));
                            final MutableLiveData onError = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(13, action5));
                            final MutableLiveData onShown = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(14, null));
                            final MutableLiveData onClosed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(15, null));
                            final MutableLiveData onFailed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(14, null));
                            final MutableLiveData onNext = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(16, action7));
                            // Wraps the optional action8 so the loader always gets a non-null
                            // dismiss callback, even when the caller gave no action4.
                            final Function0<Unit> closeAction = () -> {
                                if (action8 != null) action8.invoke();
                                return Unit.INSTANCE;
                            };
                            Dialog dialog3 = yandexInterstitialAd.dialog;
                            // As elsewhere, a dialog that is still showing ends the call before
                            // any callbacks are replaced.
                            if (dialog3 == null || !dialog3.isShowing()) {
                                yandexInterstitialAd.onLoaded = onLoaded;
                                yandexInterstitialAd.onError = onError;
                                yandexInterstitialAd.onShown = onShown;
                                yandexInterstitialAd.onClosed = onClosed;
                                // The Yandex interstitial wrapper always gets closeAction. There
                                // is no network check on this path.
                                yandexInterstitialAd.onDismiss = closeAction;

                                if (!Intrinsics.areEqual(yandexInterstitialAd.getState(), AdLoadedState.INSTANCE)) {
                                    onNext.setValue(unit);
                                    break;
                                } else if (yandexInterstitialAd.shownCount < yandexInterstitialAd.adConfig.getFullScreenAdCount()) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(yandexInterstitialAd.adConfigManager.name()).append('_');
                                    AdUtils.logDebug(builder.append(yandexInterstitialAd.adConfigManager.adConfig.getAdType()).append(" Ad show denied: current count is ")
                                            .append(yandexInterstitialAd.shownCount).toString());
                                    if (yandexInterstitialAd.loadedAd == null && yandexInterstitialAd.adConfig.getFullScreenAdLoadOnCount() > 0 && yandexInterstitialAd.shownCount == yandexInterstitialAd.adConfig.getFullScreenAdLoadOnCount()) {
                                        yandexInterstitialAd.loadAd(yandexInterstitialAd.adConfigManager, yandexInterstitialAd.loadedData, yandexInterstitialAd.errorData, null);
                                    }
                                    yandexInterstitialAd.shownCount++;
                                    onNext.setValue(unit);
                                    break;
                                } else {
                                    // The dialog is kept on the wrapper for the isShowing guard.
                                    // The integer arguments pick the variants of the task and
                                    // error callback used for this path.
                                    yandexInterstitialAd.dialog = AdUtils.showLoadingDialog(
                                            yandexInterstitialAd.adConfig,
                                            yandexInterstitialAd.loadedAd != null,
                                            activity,
                                            yandexInterstitialAd.adConfig.getFullScreenAdLoadingLayout(),
                                            new AdDismissTask(yandexInterstitialAd, activity, onNext, 4),
                                            new ErrorCallback(onFailed, 4)
                                    );
                                    break;
                                }
                            } else {
                                return;
                            }
                        } else if (action7 != null) {
                            action7.invoke();
                            return;
                        }
                    } else {
                        // This map is the same one used to resolve the type at the top, so a
                        // loader found here is the one whose config was used.
                        ActivityAdHolder interstitialAdLoader = (ActivityAdHolder) interstitialAds.get(manager.name());
                        if (interstitialAdLoader != null) {
                            final MutableLiveData onLoaded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(27, action6));
                            final MutableLiveData onError = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(28, action5));
                            final MutableLiveData onShown = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(29, null));
                            final MutableLiveData onClosed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(0, null));
                            final MutableLiveData onFailed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(10, null));
                            final MutableLiveData onNext = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(1, action7));
                            // closeAction is built separately for each call, so it captures this
                            // call's action4.
                            final Function0<Unit> closeAction = () -> {
                                if (action8 != null) action8.invoke();
                                return Unit.INSTANCE;
                            };
                            Dialog dialog4 = interstitialAdLoader.dialog;
                            if (dialog4 == null || !dialog4.isShowing()) {
                                interstitialAdLoader.onLoaded = onLoaded;
                                interstitialAdLoader.onError = onError;
                                interstitialAdLoader.onShown = onShown;
                                interstitialAdLoader.onClosed = onClosed;
                                // When offline, closeAction runs at once instead of on dismissal,
                                // and processing continues into the state and cap checks.
                                if (!AdUtils.isNetworkAvailable(interstitialAdLoader.context)) {
                                    closeAction.invoke();
                                    interstitialAdLoader.onDismiss = null;
                                } else {
                                    interstitialAdLoader.onDismiss = closeAction;
                                }

                                // When offline, closeAction has already run above, and the state
                                // and cap checks still decide whether onNext fires or a dialog is
                                // shown.
                                if (!Intrinsics.areEqual(interstitialAdLoader.getState(), AdLoadedState.INSTANCE)) {
                                    onNext.setValue(unit);
                                    break;
                                } else if (interstitialAdLoader.shownCount < interstitialAdLoader.adConfig.getFullScreenAdCount()) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(interstitialAdLoader.adConfigManager.name()).append('_');
                                    AdUtils.logDebug(builder.append(interstitialAdLoader.adConfigManager.adConfig.getAdType()).append(" Ad show denied: current count is ")
                                            .append(interstitialAdLoader.shownCount).toString());
                                    // A reload triggered here uses the loader's stored loadedData
                                    // and errorData, not the LiveData objects built for this call.
                                    if (interstitialAdLoader.loadedAd == null && interstitialAdLoader.adConfig.getFullScreenAdLoadOnCount() > 0 && interstitialAdLoader.shownCount == interstitialAdLoader.adConfig.getFullScreenAdLoadOnCount()) {
                                        interstitialAdLoader.loadAd(interstitialAdLoader.adConfigManager, interstitialAdLoader.loadedData, interstitialAdLoader.errorData, null);
                                    }
                                    interstitialAdLoader.shownCount++;
                                    onNext.setValue(unit);
                                    break;
                                } else {
                                    interstitialAdLoader.dialog = AdUtils.showLoadingDialog(
                                            interstitialAdLoader.adConfig,
                                            interstitialAdLoader.loadedAd != null,
                                            activity,
                                            interstitialAdLoader.adConfig.getFullScreenAdLoadingLayout(),
                                            new AdDismissTask(interstitialAdLoader, activity, onNext, 2),
                                            new ErrorCallback(onFailed, 1)
                                    );
                                    break;
                                }
                            } else {
                                return;
                            }
                        } else if (action7 != null) {
                            action7.invoke();
                            return;
                        }
                    }
                }
                break;
            case 1167692200:
                if (s.equals("app_open")) {

                    // For app-open ads, state, cap and dialog handling all happen inside show().
                    // When no Yandex app-open ad is registered, action3 runs instead.
                    if (AdUtils.isRussianUser(adManager.getApplication())) {
                        ActivityContextHolder yandexAppOpenAd =
                                (ActivityContextHolder) adManager.yandexAppOpenAds.get(manager.name());
                        if (yandexAppOpenAd != null) {
                            final MutableLiveData onError = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(7, action5));
                            final MutableLiveData onLoaded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(8, action6));
                            final MutableLiveData onShown = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(9, null));
                            final MutableLiveData onClosed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(10, null));
                            final MutableLiveData onFailed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(13, null));
                            final MutableLiveData onNext = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(11, action7));
                            // All seven LiveData objects are passed to the holder, which decides
                            // itself whether to show the ad or just release onNext. Note the
                            // argument order: onLoaded, onError, onClosed, onShown, onFailed,
                            // onNext.
                            yandexAppOpenAd.show(
                                    activity,
                                    onLoaded,
                                    onError,
                                    onClosed,
                                    onShown,
                                    onFailed,
                                    onNext
                            );
                        } else if (action7 != null) {
                            action7.invoke();
                            return;
                        }
                    } else {
                        // This app-open path also falls back to action3 when no loader is
                        // registered.
                        AdHolder appOpenAdLoader = (AdHolder) adManager.appOpenAds.get(manager.name());
                        if (appOpenAdLoader != null) {
                            final MutableLiveData onError = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(22, action5));
                            final MutableLiveData onLoaded = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(23, action6));
                            final MutableLiveData onShown = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(24, null));
                            final MutableLiveData onClosed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(25, null));
                            final MutableLiveData onFailed = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(9, null));
                            final MutableLiveData onNext = AdUtils.toOneShotLiveData(activity, new UnitCallbackAdapter(26, action7));
                            // This uses the same argument order as the Yandex app-open call.
                            // action4 is not used on either app-open path.
                            appOpenAdLoader.show(
                                    activity,
                                    onLoaded,
                                    onError,
                                    onClosed,
                                    onShown,
                                    onFailed,
                                    onNext
                            );
                        } else if (action7 != null) {
                            action7.invoke();
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Records the Application for the isRussianUser checks, then either runs the initializer as a
     * coroutine on the main dispatcher or marks the manager ready and runs action at once.
     */
    public final void initialize(Application application, boolean initAsync, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(application, "application");
        // This must happen before any showAd or layout call, since those pass getApplication() to
        // isRussianUser.
        this.application = application;
        initialized = false;
        // In the async case the flag is cleared and not set again in this class, and action goes
        // to the initializer. In the synchronous case the flag is set and action runs here.
        if (initAsync) {
            // launch returns at once, so initialize comes back before AdsInitializer has run. The
            // null third argument is its continuation parameter.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitializer(application, action, null));
        } else {
            initialized = true;
            if (action != null) {
                action.invoke();
            }
        }
    }

    /**
     * Reports whether a native or banner slot has a loaded ad. Any other type gives false, and so
     * does a slot with no registered loader.
     */
    public final boolean isAdReady(AdConfigManager adConfigManager) {
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        ConcurrentHashMap bannerAds = this.bannerAds;
        // A registered banner loader's own manager decides the type. Its name is the same map key
        // used below.
        BannerAdsLoader bannerAdLoader = (BannerAdsLoader) bannerAds.get(adConfigManager.name());
        AdConfigManager resolvedManager;
        if (bannerAdLoader != null) {
            resolvedManager = bannerAdLoader.adConfigManager;
            if (resolvedManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdConfigManager");
                throw null;
            }
        } else {
            resolvedManager = adConfigManager;
        }
        String s = resolvedManager.adConfig.getAdType();
        boolean ready = false;
        // Native is ready only when a holder exists and holds a loaded ad. The Yandex native map
        // is not checked here.
        if (Intrinsics.areEqual(s, "native")) {
            NativeAdHolder nativeAdLoader = (NativeAdHolder) this.nativeAds.get(adConfigManager.name());
            if (nativeAdLoader != null && nativeAdLoader.loadedAd != null) {
                ready = true;
            }
        } else if (Intrinsics.areEqual(s, "banner")) {
            BannerAdsLoader bannerAdLoader2 = (BannerAdsLoader) bannerAds.get(adConfigManager.name());
            if (bannerAdLoader2 != null) {
                ready = bannerAdLoader2.isAdLoaded;
            }
        }
        return ready;
    }

    /**
     * Puts an already loaded native or banner ad into frameLayout without starting a load. If no
     * loader matches, nothing is shown.
     */
    public final void showCachedAdInLayout(AdConfigManager adConfigManager, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        ConcurrentHashMap bannerAds = this.bannerAds;
        // The type is resolved through the banner map, just as in isAdReady.
        BannerAdsLoader bannerAdLoader = (BannerAdsLoader) bannerAds.get(adConfigManager.name());
        AdConfigManager resolvedManager;
        if (bannerAdLoader != null) {
            resolvedManager = bannerAdLoader.adConfigManager;
            if (resolvedManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdConfigManager");
                throw null;
            }
        } else {
            resolvedManager = adConfigManager;
        }
        String name = adConfigManager.name();
        // The type comes from fetchAdConfigFromRemote for this name, so remote values can override
        // the type stored locally.
        String s = resolvedManager.adConfig.fetchAdConfigFromRemote(name).getAdType();
        if (Intrinsics.areEqual(s, "native")) {
            // For native slots on the Yandex path, a set banner size sends the ad to
            // renderNativeAd. Otherwise the Yandex native wrapper, if one is registered, shows its
            // ad.
            if (AdUtils.isRussianUser(getApplication())) {
                if (adConfigManager.adConfig.getBannerAdSize() != null) {
                    renderNativeAd(adConfigManager, frameLayout);
                    return;
                }
                NativeAdWrapper yandexNativeAd = (NativeAdWrapper) this.yandexNativeAds.get(adConfigManager.name());
                if (yandexNativeAd != null) {
                    yandexNativeAd.showAd(frameLayout);
                    return;
                }
                return;
            }
            // For the non-Yandex native path, only the nativeAds holder is used. If none is
            // registered, the call ends without showing anything.
            NativeAdHolder nativeAdLoader = (NativeAdHolder) this.nativeAds.get(adConfigManager.name());
            if (nativeAdLoader != null) {
                nativeAdLoader.showAd(frameLayout);
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(s, "banner")) {
            // On the Yandex path, banner types are drawn with renderNativeAd, without looking up
            // the banner map.
            if (AdUtils.isRussianUser(getApplication())) {
                renderNativeAd(adConfigManager, frameLayout);
                return;
            }
            BannerAdsLoader bannerAdLoader2 = (BannerAdsLoader) bannerAds.get(adConfigManager.name());
            if (bannerAdLoader2 != null) {
                BannerAdsLoader.showAd(bannerAdLoader2, frameLayout);
            }
        }
    }

    /**
     * Does the same as showCachedAdInLayout, but resolves the config through the native loader map
     * instead of the banner map.
     */
    public final void showAdInLayout(AdConfigManager adConfigManager, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        ConcurrentHashMap nativeAds = this.nativeAds;
        // If a native holder is registered, its own manager decides the type. Otherwise the
        // manager passed in is used.
        NativeAdHolder nativeAdLoader = (NativeAdHolder) nativeAds.get(adConfigManager.name());
        AdConfigManager resolvedManager;
        if (nativeAdLoader != null) {
            resolvedManager = nativeAdLoader.adConfigManager;
            if (resolvedManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdConfigManager");
                throw null;
            }
        } else {
            resolvedManager = adConfigManager;
        }
        String name = adConfigManager.name();
        // The type comes from the remote-aware config for this name, and the same native and
        // banner branches as in showCachedAdInLayout follow.
        String s = resolvedManager.adConfig.fetchAdConfigFromRemote(name).getAdType();
        if (Intrinsics.areEqual(s, "native")) {
            if (AdUtils.isRussianUser(getApplication())) {
                if (adConfigManager.adConfig.getBannerAdSize() != null) {
                    renderNativeAd(adConfigManager, frameLayout);
                    return;
                }
                NativeAdWrapper yandexNativeAd = (NativeAdWrapper) this.yandexNativeAds.get(adConfigManager.name());
                if (yandexNativeAd != null) {
                    yandexNativeAd.showAd(frameLayout);
                    return;
                }
                return;
            }
            NativeAdHolder nativeAdLoader2 = (NativeAdHolder) nativeAds.get(adConfigManager.name());
            if (nativeAdLoader2 != null) {
                nativeAdLoader2.showAd(frameLayout);
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(s, "banner")) {
            if (AdUtils.isRussianUser(getApplication())) {
                renderNativeAd(adConfigManager, frameLayout);
                return;
            }
            BannerAdsLoader bannerAdLoader = (BannerAdsLoader) this.bannerAds.get(adConfigManager.name());
            if (bannerAdLoader != null) {
                BannerAdsLoader.showAd(bannerAdLoader, frameLayout);
            }
        }
    }
}
