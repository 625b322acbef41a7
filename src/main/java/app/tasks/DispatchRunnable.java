/*
 * Runs one of many unrelated jobs, chosen by an integer id, through a single Runnable whose run()
 * switches on taskId and casts target and payload to the types that branch expects. The jobs fall
 * into a few groups. Some start up the measurement runtime and its upload core, and others persist
 * consent and DMA settings, report sessions and screens, and reconnect the measurement service.
 * Others complete task continuations and notify listeners, detach text-field watchers, handle a
 * finished trigger-registration future, drain a cleanup reference queue or wrap a Callable into a
 * ResultSource. The caller must pair each id with matching object types, or the cast in run()
 * throws ClassCastException.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.ads.px1;
import com.google.android.gms.internal.ads.xt1;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.ads.util.ThreadUtil;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppInfo;
import measurement.AppMetadata;
import measurement.AudienceProcessor;
import measurement.BackgroundTask;
import measurement.ComponentHost;
import measurement.ConfigSource;
import measurement.ConnectionHandler;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentTracker;
import measurement.ConsentType;
import measurement.DelayedRunnable;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.EventManager;
import measurement.EventProcessor;
import measurement.EventStore;
import measurement.FeatureFlag;
import measurement.Flags;
import measurement.LogChannel;
import measurement.Logger;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementCore;
import measurement.MeasurementDatabase;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.NetworkChecker;
import measurement.PendingCallback;
import measurement.PlatformInfo;
import measurement.PreferenceStore;
import measurement.PropertyRequest;
import measurement.RuntimeConfig;
import measurement.RuntimeModule;
import measurement.ScreenInfo;
import measurement.ServiceConnector;
import measurement.ServiceImpl;
import measurement.ServiceTask;
import measurement.SessionProcessor;
import measurement.SessionTracker;
import measurement.SqlUtils;
import measurement.TriggerUri;
import measurement.UploadState;
import measurement.WifiCheckedChangeListener;

import taskapi.BaseTask;
import taskapi.CallbackHolder;
import taskapi.CompleteListener;
import taskapi.ContinuationListener;
import taskapi.ExecutionFailure;
import taskapi.FailureListener;
import taskapi.ResultContinuation;
import taskapi.ResultSource;
import taskapi.SuccessListener;
import taskapi.TaskImpl;
import taskapi.TaskRunners;

import common.DirectExecutor;
import common.TriggerReceiver;
import compat.Api26Receivers;
import compat.Api33Receivers;
import compat.ContextHelper;
import wrappers.PackageWrapper;
import time.WallClock;
import checks.Checks;
import prefs.StringPreference;
import appset.AppSetException;
import appset.AppSetStore;
import ids.AppSetInfo;
import textfield.ClearDelegate;
import textfield.DelegateHolder;
import textfield.DropdownDelegate;
import textfield.PopupHolder;
import textfield.ToggleDelegate;
import text.ToStringBuilder;
import adhandling.AdRequestHandler;
import cleanup.CleanupReference;
import mlkit.MlTaskException;
import session.SessionIdProvider;

/**
 * Immutable carrier: the three constructors only store fields, and all behaviour lives in run()
 * and toString(), which both read taskId first.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the run() branch; ids 0 to 28 have their own cases and any other value falls to the
     * default Callable-to-ResultSource path.
     */
    public final int taskId;
    /**
     * Meaning depends on taskId: a runtime, a listener holder, a service connector, a Callable and
     * so on, cast inside the matching case.
     */
    public final Object target;
    /**
     * Second, case-specific argument; some cases also tolerate null here, such as case 11, where a
     * null screen is sent as empty values.
     */
    public final Object payload;

    /**
     * Stores the target first and the payload last; the int in the middle position is what tells
     * this overload apart from the (payload, target, id) one.
     */
    public DispatchRunnable(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds id 13, which queues runnable on the core's pending list and flushes it, so the
     * core travels in payload and the runnable in target.
     */
    public DispatchRunnable(MeasurementCore core, Runnable runnable) {
        this.taskId = 13;
        this.payload = core;
        this.target = runnable;
    }

    /**
     * Same three fields as the first constructor, only with payload first and the id last; callers
     * pick whichever order matches their static argument types.
     */
    public DispatchRunnable(Object payload, Object target, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Two-phase startup of the measurement runtime, run on its scheduler's worker thread. The
     * first phase builds and registers components and runs each component's one-time
     * initialization. The second phase applies consent defaults, registers listeners and
     * receivers, and handles app-id changes before marking startup complete. Calling it a second
     * time on the same runtime throws IllegalStateException at the first already-initialized
     * component.
     */
    private final void initializeApp() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.target;
        RuntimeConfig runtimeConfig = (RuntimeConfig) this.payload;
        // The scheduler must exist and this must be its worker thread; both checks come before any
        // component is built, so a call from another thread stops before changing state.
        SqlUtils scheduler = runtime.scheduler;
        MeasurementRuntime.checkService(scheduler);
        scheduler.checkOnWorkerThread();
        // These four components are created and assigned to the runtime before the shared
        // components below are initialized, so later steps can reach them through the runtime.
        PlatformInfo platformInfo = new PlatformInfo(runtime);
        platformInfo.initializeInfo();
        runtime.platformInfo = platformInfo;
        long initTimestamp = runtimeConfig.initTimestamp;
        AppMetadata appMetadata = new AppMetadata(runtime);
        // The cached timestamp and id are cleared and the start time is copied from the config
        // before initialize(), so the metadata begins from the config rather than from stale
        // values.
        appMetadata.cachedTimestamp = 0L;
        appMetadata.cachedId = null;
        appMetadata.initTime = initTimestamp;
        appMetadata.initialize();
        runtime.appMetadata = appMetadata;
        EventStore eventStore = new EventStore(runtime);
        eventStore.initialize();
        runtime.eventStore = eventStore;
        ServiceConnector serviceConnector = new ServiceConnector(runtime);
        serviceConnector.initialize();
        runtime.serviceConnector = serviceConnector;

        // Each of the three shared components follows the same pattern: reject a repeat with
        // IllegalStateException, run its setup, add one to the runtime's initializedComponents
        // counter, then set its flag.
        MeasurementUtils utils = runtime.measurementUtils;
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.setUp();
        ((MeasurementRuntime) utils.runtime).initializedComponents.incrementAndGet();
        utils.initialized = true;
        PreferenceStore preferences = runtime.preferences;
        if (preferences.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        preferences.onInitialize();
        ((MeasurementRuntime) preferences.runtime).initializedComponents.incrementAndGet();
        preferences.initialized = true;
        // Reads the metadata back from the runtime, which is the instance assigned a few lines
        // earlier, so its one-time initialization runs on the new object.
        AppMetadata currentMetadata = runtime.appMetadata;
        if (currentMetadata.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        currentMetadata.initializeMetadata();
        ((MeasurementRuntime) currentMetadata.runtime).initializedComponents.incrementAndGet();
        currentMetadata.initialized = true;

        Logger logger = runtime.logger;
        MeasurementRuntime.checkService(logger);
        Long version = 97001L;
        LogChannel info = logger.info;
        info.logArg(version, "App measurement initialized, version");
        MeasurementRuntime.checkService(logger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String packageName = appMetadata.packageName();
        // The adb hints are printed only when no override id is set; the wording depends on
        // whether the package is already marked as the debug app by the configured property.
        if (TextUtils.isEmpty(runtime.overrideId)) {
            if (utils.isDebugApp(packageName, runtime.config.debugAppProperty)) {
                MeasurementRuntime.checkService(logger);
                info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementRuntime.checkService(logger);
                info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName);
            }
        }
        MeasurementRuntime.checkService(logger);
        logger.debug.log("Debug-level message logging enabled");
        // A mismatch between expected and initialized components is only logged; started is still
        // set to true below, so startup continues with whatever did initialize.
        int expectedCount = runtime.expectedComponents;
        AtomicInteger initializedComponents = runtime.initializedComponents;
        if (expectedCount != initializedComponents.get()) {
            MeasurementRuntime.checkService(logger);
            Integer expected = runtime.expectedComponents;
            Integer initialized = initializedComponents.get();
            logger.error.logArgs(expected, "Not all components initialized", initialized);
        }
        runtime.started = true;

        // Second phase: target and payload are read again here; initParams may be null and is
        // checked before every use further down.
        MeasurementRuntime runtime2 = (MeasurementRuntime) this.target;
        com.google.android.gms.internal.measurement.d1_2 initParams = ((RuntimeConfig) this.payload).initParams;
        SqlUtils scheduler2 = runtime2.scheduler;
        MeasurementRuntime.checkService(scheduler2);
        scheduler2.checkOnWorkerThread();
        t9_2.a();
        FeatureFlag triggerUrisFlag = Flags.TRIGGER_URIS;
        MeasurementConfig config = runtime2.config;
        boolean triggerUris = config.isEnabled(null, triggerUrisFlag);
        MeasurementUtils utils2 = runtime2.measurementUtils;
        // The trigger receiver is registered only when the trigger flag is on and
        // triggerSupportState() returns exactly 1; any other state skips registration.
        if (triggerUris) {
            MeasurementRuntime.checkComponent(utils2);
            utils2.checkOnWorkerThread();
            if (utils2.triggerSupportState() == 1L) {
                utils2.checkOnWorkerThread();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils2.runtime;
                TriggerReceiver receiver = new TriggerReceiver(utilsRuntime, 10, 0);
                Context context = utils2.getContext();
                Object lock = ContextHelper.LOCK;
                // The helper used depends on API level: 33 and up, 26 up to 32, and older versions
                // call the plain Context.registerReceiver; the two helper calls pass the same flag
                // value.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Api33Receivers.register(context, receiver, intentFilter, null, null, 2);
                } else if (sdkInt >= 26) {
                    Api26Receivers.register(context, receiver, intentFilter, null, null, 2);
                } else {
                    context.registerReceiver(receiver, intentFilter, null, null);
                }
                utils2.log().debug.log("Registered app receiver");
            }
        }
        PreferenceStore store = runtime2.preferences;
        MeasurementRuntime.checkComponent(store);
        // Starts from the stored consent; it is replaced below only when a default consent is
        // chosen, and whichever wins is handed to setInitialConsent.
        ConsentSettings consent = store.getConsent();
        r7_2.a();
        FeatureFlag consentStatesFlag = Flags.CONSENT_STATES;
        boolean consentStates = config.isEnabled(null, consentStatesFlag);
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        long startTime = runtime2.startTime;
        EventManager eventManager = runtime2.eventManager;
        int source = consent.source;
        ConsentSettings defaultConsent;
        // The consent-state flag decides whether the manifest defaults are read as tri-state
        // statuses or as nullable Booleans; both branches then make the same three-way choice.
        if (consentStates) {
            ConsentStatus adStorageStatus = config.readConsentFlag("google_analytics_default_allow_ad_storage", false);
            ConsentStatus analyticsStatus = config.readConsentFlag("google_analytics_default_allow_analytics_storage", false);
            // First choice is the manifest defaults with source -10, taken when at least one key
            // is set and the store accepts that source. Otherwise, if a GMP app id exists and the
            // stored source is 0, 10, 30 or 40, empty -10 settings are applied directly. Failing
            // both, settings parsed from the init bundle with source 30 are used. Example: stored
            // source 40, no manifest keys, app id present, so the empty settings are applied and
            // defaultConsent stays null.
            if ((adStorageStatus != uninitialized || analyticsStatus != uninitialized) && store.acceptsSource(-10)) {
                EnumMap map = new EnumMap<>(ConsentType.class);
                map.put(ConsentType.AD_STORAGE, adStorageStatus);
                map.put(analyticsStorage, analyticsStatus);
                defaultConsent = new ConsentSettings(map, -10);
            } else if (!TextUtils.isEmpty(runtime2.metadata().gmpAppId()) && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                MeasurementRuntime.checkModule(eventManager);
                eventManager.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                defaultConsent = null;
            } else {
                Bundle params;
                // The parsed bundle is kept only if the app id is empty, initParams and its bundle
                // exist, the store accepts source 30 and the result has any state set;
                // short-circuiting means defaultConsent is assigned before hasAnySet() is checked.
                if (!TextUtils.isEmpty(runtime2.metadata().gmpAppId()) || initParams == null || (params = initParams.h) == null || !store.acceptsSource(30)
                        || !(defaultConsent = ConsentSettings.fromBundle(30, params)).hasAnySet()) {
                    defaultConsent = null;
                }
            }
        } else {
            Boolean adStorage = config.readBoolean("google_analytics_default_allow_ad_storage");
            Boolean analyticsStorageAllowed = config.readBoolean("google_analytics_default_allow_analytics_storage");
            if ((adStorage != null || analyticsStorageAllowed != null) && store.acceptsSource(-10)) {
                defaultConsent = new ConsentSettings(adStorage, analyticsStorageAllowed, -10);
            } else if (!TextUtils.isEmpty(runtime2.metadata().gmpAppId()) && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                MeasurementRuntime.checkModule(eventManager);
                eventManager.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                defaultConsent = null;
            } else {
                Bundle params;
                if (!TextUtils.isEmpty(runtime2.metadata().gmpAppId()) || initParams == null || (params = initParams.h) == null || !store.acceptsSource(30)
                        || !(defaultConsent = ConsentSettings.fromBundle(30, params)).hasAnySet()) {
                    defaultConsent = null;
                }
            }
        }
        // The refresh flag is read at apply time; replacing consent here makes the chosen default,
        // not the stored value, the initial consent.
        if (defaultConsent != null) {
            MeasurementRuntime.checkModule(eventManager);
            eventManager.applyConsent(defaultConsent, startTime, config.isEnabled(null, Flags.CONSENT_REFRESH));
            consent = defaultConsent;
        }
        MeasurementRuntime.checkModule(eventManager);
        eventManager.setInitialConsent(consent);
        store.checkOnWorkerThread();
        // The stored DMA source is parsed once and used below to decide whether a manifest (-10)
        // or bundle (30) DMA default may override what is already saved.
        int dmaSource = DmaConsent.parse(store.prefs().getString("dma_consent_settings", null)).source;
        r7_2.a();
        boolean consentStates2 = config.isEnabled(null, consentStatesFlag);
        Logger logger2 = runtime2.logger;
        // Lets a successful manifest DMA default break out of the block and skip the app-id and
        // bundle fallbacks that follow.
        dmaDefaults: {
            if (consentStates2) {
                // The personalization default is only logged when set; unlike ad-user-data, it is
                // not applied to the event manager here.
                ConsentStatus personalization = config.readConsentFlag("google_analytics_default_allow_ad_personalization_signals", true);
                if (personalization != uninitialized) {
                    MeasurementRuntime.checkService(logger2);
                    logger2.verbose.logArg(personalization, "Default ad personalization consent from Manifest");
                }
                ConsentStatus adUserData = config.readConsentFlag("google_analytics_default_allow_ad_user_data", true);
                // The manifest value is applied only when set and when source -10 may override the
                // stored DMA source; otherwise control falls through to the fallbacks below.
                if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                    MeasurementRuntime.checkModule(eventManager);
                    EnumMap map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_USER_DATA, adUserData);
                    eventManager.applyDmaConsent(new DmaConsent(map, -10, null, null), config.isEnabled(null, Flags.CONSENT_REFRESH));
                    break dmaDefaults;
                }
            } else {
                Boolean adUserData = config.readBoolean("google_analytics_default_allow_ad_user_data");
                if (adUserData != null && ConsentSettings.canOverride(-10, dmaSource)) {
                    MeasurementRuntime.checkModule(eventManager);
                    eventManager.applyDmaConsent(new DmaConsent(-10, adUserData, null, null), config.isEnabled(null, Flags.CONSENT_REFRESH));
                    break dmaDefaults;
                }
            }
            // Reached only when no manifest DMA default was applied: with an app id and a stored
            // source of 0 or 30, an empty -10 DMA setting is applied.
            if (!TextUtils.isEmpty(runtime2.metadata().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                MeasurementRuntime.checkModule(eventManager);
                eventManager.applyDmaConsent(new DmaConsent(-10, null, null, null), config.isEnabled(null, Flags.CONSENT_REFRESH));
            } else {
                bundleConsent: {
                    // The bundle path is used only without a GMP app id and requires that source
                    // 30 may override the stored source.
                    if (TextUtils.isEmpty(runtime2.metadata().gmpAppId()) && initParams != null) {
                        Bundle params = initParams.h;
                        if (params != null && ConsentSettings.canOverride(30, dmaSource)) {
                            DmaConsent bundleDma = DmaConsent.fromBundle(30, params);
                            Iterator iterator = bundleDma.states.values().iterator();
                            // Apply only when at least one state from the bundle is set.
                            do {
                                // Running out of entries means every state was UNINITIALIZED, for
                                // example a bundle yielding only AD_USER_DATA as UNINITIALIZED, so
                                // the block is left without applying anything.
                                if (!iterator.hasNext()) {
                                    break bundleConsent;
                                }
                            } while ((ConsentStatus) iterator.next() == uninitialized);
                            MeasurementRuntime.checkModule(eventManager);
                            eventManager.applyDmaConsent(bundleDma, config.isEnabled(null, Flags.CONSENT_REFRESH));
                        }
                    }
                }
                // Runs whether or not the bundle DMA settings were applied; it sets the
                // allow_personalized_ads user property only when the store holds no
                // ad-personalization value yet.
                if (TextUtils.isEmpty(runtime2.metadata().gmpAppId()) && initParams != null) {
                    Bundle params = initParams.h;
                    if (params != null && store.adPersonalization.get() == null) {
                        Boolean personalizedAds = DmaConsent.readPersonalizedAds(params);
                        if (personalizedAds != null) {
                            MeasurementRuntime.checkModule(eventManager);
                            String value = personalizedAds.toString();
                            eventManager.setUserProperty(initParams.f, "allow_personalized_ads", value, false);
                        }
                    }
                }
            }
        }
        // A missing key counts as enabled, so the TCF client is registered unless the manifest
        // explicitly sets false.
        Boolean tcfEnabled = config.readBoolean("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null || tcfEnabled) {
            MeasurementRuntime.checkService(logger2);
            logger2.debug.log("TCF client enabled.");
            MeasurementRuntime.checkModule(eventManager);
            eventManager.checkOnWorkerThread();
            eventManager.log().debug.log("Register tcfPrefChangeListener.");
            // The delayed task and listener are created only on first use; later passes reuse the
            // same listener instance when registering it with the default preferences.
            if (eventManager.tcfListener == null) {
                MeasurementRuntime managerRuntime = (MeasurementRuntime) eventManager.runtime;
                eventManager.tcfTask = new DelayedTask(eventManager, managerRuntime, 1);
                eventManager.tcfListener = new h5_2(1, eventManager);
            }
            eventManager.preferences().defaultPrefs().registerOnSharedPreferenceChangeListener(eventManager.tcfListener);
            MeasurementRuntime.checkModule(eventManager);
            eventManager.refreshTcf();
        }
        LongPreference firstOpen = store.firstOpenTime;
        // Zero means the first-open time was never written, so it is persisted once with the
        // runtime start time and later starts leave it unchanged.
        if (firstOpen.get() == 0L) {
            MeasurementRuntime.checkService(logger2);
            Long firstOpenTime = startTime;
            logger2.verbose.logArg(firstOpenTime, "Persisting first open");
            firstOpen.set(startTime);
        }
        MeasurementRuntime.checkModule(eventManager);
        ConsentTracker consentTracker = eventManager.consentTracker;
        // The saved consent snapshot is cleared only when the tracker is enabled and reports a
        // change.
        if (consentTracker.isEnabled() && consentTracker.hasChanged()) {
            PreferenceStore trackerStore = consentTracker.runtime.preferences;
            MeasurementRuntime.checkComponent(trackerStore);
            trackerStore.consentSnapshot.set(null);
        }
        setup: {
            // With measurement disabled, nothing is set up; if collection is still enabled,
            // missing permissions and components are logged as errors before reporting that
            // uploading is impossible.
            if (!runtime2.isMeasurementEnabled()) {
                if (runtime2.isCollectionEnabled()) {
                    MeasurementRuntime.checkComponent(utils2);
                    if (!utils2.hasPermission("android.permission.INTERNET")) {
                        MeasurementRuntime.checkService(logger2);
                        logger2.error.log("App is missing INTERNET permission");
                    }
                    if (!utils2.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        MeasurementRuntime.checkService(logger2);
                        logger2.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context appContext = runtime2.context;
                    // Receiver and service registration checks are skipped for restricted packages
                    // and when the config asks to skip them.
                    if (!PackageWrapper.of(appContext).isRestricted() && !config.skipsRegistrationCheck()) {
                        if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                            MeasurementRuntime.checkService(logger2);
                            logger2.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementUtils.isServiceEnabled(appContext)) {
                            MeasurementRuntime.checkService(logger2);
                            logger2.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    MeasurementRuntime.checkService(logger2);
                    logger2.error.log("Uploading is not possible. App measurement disabled");
                }
            } else {
                // When both the GMP and the AdMob app ids are empty, the appIdCheck block is left
                // early and no stored ids are compared or written.
                boolean noGmpAppId = TextUtils.isEmpty(runtime2.metadata().gmpAppId());
                StringPreference instanceIdPref = store.instanceIdPref;
                appIdCheck: {
                    if (noGmpAppId) {
                        AppMetadata checkMetadata = runtime2.metadata();
                        checkMetadata.checkInitialized();
                        if (TextUtils.isEmpty(checkMetadata.admobAppId)) {
                            break appIdCheck;
                        }
                    }
                    runtime2.prepare();
                    String gmpAppId = runtime2.metadata().gmpAppId();
                    store.checkOnWorkerThread();
                    String storedGmpAppId = store.prefs().getString("gmp_app_id", null);
                    AppMetadata admobMetadata = runtime2.metadata();
                    admobMetadata.checkInitialized();
                    String admobAppId = admobMetadata.admobAppId;
                    store.checkOnWorkerThread();
                    // Compares the current ids with the stored ones; on a change, preferences are
                    // wiped apart from measurement_enabled, stored events are cleared, the service
                    // is reconnected, first-open time is reset and the instance id is dropped.
                    if (MeasurementUtils.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, store.prefs().getString("admob_app_id", null))) {
                        MeasurementRuntime.checkService(logger2);
                        logger2.info.log("Rechecking which service to use due to a GMP App Id change");
                        store.checkOnWorkerThread();
                        store.checkOnWorkerThread();
                        Boolean measurementEnabled;
                        // The measurement_enabled value is read before the clear, so a value that
                        // was stored is written back afterwards; a missing key stays missing.
                        if (store.prefs().contains("measurement_enabled")) {
                            measurementEnabled = store.prefs().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor editor = store.prefs().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabled != null) {
                            store.checkOnWorkerThread();
                            SharedPreferences.Editor editor2 = store.prefs().edit();
                            editor2.putBoolean("measurement_enabled", measurementEnabled);
                            editor2.apply();
                        }
                        MeasurementRuntime.checkModule(runtime2.eventStore);
                        runtime2.eventStore.clearData();
                        runtime2.serviceConnector.disconnect();
                        runtime2.serviceConnector.connectIfNeeded();
                        firstOpen.set(startTime);
                        instanceIdPref.set(null);
                    }
                    // The current ids are stored after every check, so the next start compares
                    // against them.
                    String newGmpAppId = runtime2.metadata().gmpAppId();
                    store.checkOnWorkerThread();
                    SharedPreferences.Editor editor = store.prefs().edit();
                    editor.putString("gmp_app_id", newGmpAppId);
                    editor.apply();
                    AppMetadata storedMetadata = runtime2.metadata();
                    storedMetadata.checkInitialized();
                    String newAdmobAppId = storedMetadata.admobAppId;
                    store.checkOnWorkerThread();
                    SharedPreferences.Editor editor2 = store.prefs().edit();
                    editor2.putString("admob_app_id", newAdmobAppId);
                    editor2.apply();
                }
                // Without analytics-storage consent the saved instance id is cleared before it is
                // handed to the event manager, which then receives null.
                if (!store.getConsent().isGranted(analyticsStorage)) {
                    instanceIdPref.set(null);
                }
                MeasurementRuntime.checkModule(eventManager);
                eventManager.setInstanceId(instanceIdPref.get());
                MeasurementRuntime.checkComponent(utils2);
                // Loading the class only probes whether it is on the classpath; when it is
                // missing, any stored rollout state is logged as a warning and cleared.
                try {
                    utils2.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    StringPreference rolloutState = store.rolloutState;
                    if (!TextUtils.isEmpty(rolloutState.get())) {
                        MeasurementRuntime.checkService(logger2);
                        logger2.warning.log("Remote config removed with active feature rollouts");
                        rolloutState.set(null);
                    }
                }
                // Without either app id the rest of setup is skipped, but control still reaches
                // the trigger check and the initCompleted flag after the setup block.
                if (TextUtils.isEmpty(runtime2.metadata().gmpAppId())) {
                    AppMetadata appIdMetadata = runtime2.metadata();
                    appIdMetadata.checkInitialized();
                    if (TextUtils.isEmpty(appIdMetadata.admobAppId)) {
                        break setup;
                    }
                }
                boolean collectionEnabled = runtime2.isCollectionEnabled();
                SharedPreferences sharedPreferences = store.sharedPreferences;
                // The deferred-collection flag is written only when the key is absent, and not at
                // all when collection is explicitly deactivated in the manifest.
                if (sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = config.readBoolean("firebase_analytics_collection_deactivated");
                    if (deactivated == null || !deactivated) {
                        store.setDeferredCollection(!collectionEnabled);
                    }
                }
                if (collectionEnabled) {
                    MeasurementRuntime.checkModule(eventManager);
                    eventManager.startCollection();
                }
                SessionTracker sessionTracker = runtime2.sessionTracker;
                MeasurementRuntime.checkModule(sessionTracker);
                sessionTracker.sessionTimer.reset();
                // Called with a fresh reference that nothing reads afterwards in this method.
                runtime2.serviceConnector().fetchInto(new AtomicReference<>());
                ServiceConnector connector = runtime2.serviceConnector();
                Bundle bundle = store.eventParams.toBundle();
                connector.checkOnWorkerThread();
                connector.checkInitialized();
                AppInfo appInfo = connector.buildAppInfo(false);
                // Builds the app info without its boolean option and queues a service call that
                // carries the stored event parameters as a Bundle.
                connector.runOnService(new px1(connector, appInfo, bundle, 11, 0));
            }
        }
        t9_2.a();
        // Checked again after setup; with support state 1, a background task for the event manager
        // is started on a new thread.
        if (config.isEnabled(null, Flags.TRIGGER_URIS)) {
            MeasurementRuntime.checkComponent(utils2);
            utils2.checkOnWorkerThread();
            if (utils2.triggerSupportState() == 1L) {
                MeasurementRuntime.checkModule(eventManager);
                BackgroundTask task = new BackgroundTask(eventManager, 0);
                new Thread(task).start();
            }
        }
        // Set last and reached on every path that does not throw, including the early break out of
        // setup.
        store.initCompleted.set(true);
    }

    /**
     * Reads the listener while holding the holder's delegate lock and calls it under that lock; a
     * null listener means nothing happens.
     */
    private final void notifyComplete() {
        synchronized (((CallbackHolder) this.target).delegate) {
            Object listener;
            Object current = listener = ((CallbackHolder) this.target).listener;
            if ((CompleteListener) listener != null) {
                ((CompleteListener) current).onComplete((BaseTask) this.payload);
            }
        }
    }

    /**
     * A failure callback requires the task's exception to be non-null, which Checks.notNull
     * enforces before onFailure is called.
     */
    private final void notifyFailure() {
        synchronized (((CallbackHolder) this.target).delegate) {
            Object listener;
            Object current = listener = ((CallbackHolder) this.target).listener;
            if ((FailureListener) listener != null) {
                FailureListener failureListener = (FailureListener) current;
                Exception exception = ((BaseTask) this.payload).getException();
                Checks.notNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Dispatches on taskId; every branch returns right after its work, so no case falls through to
     * the next.
     */
    @Override
    public final void run() {
        int taskId = this.taskId;
        boolean defaultFlag = false;
        switch (taskId) {
            case 0:
                {
                    ((ActionHelper) this.target).getClass();
                    return;
                }
            // Returns an app set id from SharedPreferences, reusing a stored id that has not
            // expired and generating a new random UUID otherwise.
            case 1:
                {
                    AppSetStore appSetStore = (AppSetStore) this.payload;
                    ResultSource resultSource = (ResultSource) this.target;
                    Context context = appSetStore.context;
                    // A last-used time of -1 means none was ever saved, which makes expiry -1, so
                    // any current time fails the comparison and a new id is created.
                    String appSetId = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                    long lastUsed = appSetStore.context.getSharedPreferences("app_set_id_storage", 0)
                            .getLong("app_set_id_last_used_time", -1L);
                    // The stored id expires 390 days after its last use.
                    long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;
                    // Example: last used at 1,000,000 ms gives expiry 33,697,000,000 ms, so the
                    // old id is reused until then and its last-used time is refreshed.
                    if (appSetId != null && System.currentTimeMillis() <= expiry) {
                        try {
                            AppSetStore.updateLastUsed(context);
                        } catch (AppSetException e) {
                            resultSource.setException(e);
                            return;
                        }
                    } else {
                        // commit() is synchronous and returns false on failure, which becomes an
                        // AppSetException on the result source instead of returning an unsaved id.
                        appSetId = UUID.randomUUID().toString();
                        try {
                            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId)
                                    .commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new AppSetException("Failed to store the app set ID.");
                            }
                            // The last-used time is recorded before the creation time, and each
                            // write failure ends the case with the exception set and no result.
                            AppSetStore.updateLastUsed(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                    .commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetException("Failed to store the app set ID creation time.");
                            }
                        } catch (AppSetException e) {
                            resultSource.setException(e);
                            return;
                        }
                    }
                    // Only reached after a successful reuse or save; the id is paired with the
                    // constant 1.
                    resultSource.setResult(new AppSetInfo(appSetId, 1));
                    return;
                }
            // Re-posts itself to the host's scheduler when called on the main thread, so the
            // delayed work runs only off the main thread.
            case 2:
                {
                    ((ComponentHost) this.payload).verify();
                    if (ThreadUtil.isMainThread()) {
                        ((ComponentHost) this.payload).scheduler().post(this);
                    } else {
                        // A nonzero scheduledAt marks pending work. It is reset to zero before
                        // execute() runs, so a run that finds zero does nothing, and a reschedule
                        // made during execute() is not wiped out.
                        boolean pending = ((DelayedRunnable) this.target).scheduledAt != 0L ? true : defaultFlag;
                        ((DelayedRunnable) this.target).scheduledAt = 0L;
                        if (pending) {
                            ((DelayedRunnable) this.target).execute();
                        }
                    }
                    return;
                }
            case 3:
                initializeApp();
                return;
            // A property request whose value is null removes the property, and any other value
            // sets it; both look the app up by package name first.
            case 4:
                ((ServiceImpl) this.target).core.checkReady();
                if (((PropertyRequest) this.payload).value.getValue() == null) {
                    MeasurementCore core = ((ServiceImpl) this.target).core;
                    PropertyRequest request = (PropertyRequest) this.payload;
                    core.getClass();
                    String packageName = request.packageName;
                    Checks.notNull(packageName);
                    AppInfo appInfo = core.findApp(packageName);
                    // An unknown package makes findApp return null and the request is dropped
                    // without error.
                    if (appInfo != null) {
                        core.removeProperty(request, appInfo);
                    }
                } else {
                    MeasurementCore core = ((ServiceImpl) this.target).core;
                    PropertyRequest request = (PropertyRequest) this.payload;
                    core.getClass();
                    String packageName = request.packageName;
                    Checks.notNull(packageName);
                    AppInfo appInfo = core.findApp(packageName);
                    if (appInfo != null) {
                        core.setProperty(request, appInfo);
                    }
                }
                return;
            // On API 30 and up, queues trigger URIs whose timestamp is newer than the last one
            // saved for their source, then processes the queue; older versions do nothing.
            case 5:
                {
                    EventManager manager = (EventManager) this.payload;
                    List triggers = (List) this.target;
                    manager.checkOnWorkerThread();
                    if (Build.VERSION.SDK_INT >= 30) {
                        SparseArray timestamps = manager.preferences().triggerTimestamps();
                        for (TriggerUri trigger : (List<TriggerUri>) triggers) {
                            // Example: with 500 saved for source 1, a trigger at 400 is skipped
                            // and one at 600 is queued; a source with no saved entry is always
                            // queued.
                            if (timestamps.contains(trigger.source) && (Long) timestamps.get(trigger.source) >= trigger.timestamp) {
                                continue;
                            }
                            manager.pendingTriggers().add(trigger);
                        }
                        manager.processTriggers();
                    }
                    return;
                }
            // Installs the event interceptor on the worker thread after the manager's readiness
            // checks.
            case 6:
                {
                    EventManager manager = ((AppMeasurementDynamiteService) this.target).b.eventManager;
                    MeasurementRuntime.checkModule(manager);
                    w4_2 interceptor = (w4_2) this.payload;
                    manager.checkOnWorkerThread();
                    manager.checkInitialized();
                    // Setting null clears the interceptor, and setting the same instance again is
                    // allowed; a different interceptor while one is set fails Checks.state.
                    if (interceptor != null) {
                        w4_2 current = manager.eventInterceptor;
                        if (interceptor != current) {
                            Checks.state("EventInterceptor already set.", current == null ? true : defaultFlag);
                        }
                    }
                    manager.eventInterceptor = interceptor;
                    return;
                }
            // Caches the given id in the metadata and refreshes it only when a previous id existed
            // and differs; the first assignment over null never refreshes.
            case 7:
                {
                    RuntimeModule module = (EventManager) this.payload;
                    String id = (String) this.target;
                    AppMetadata metadata = module.metadata();
                    String previous = metadata.cachedId;
                    boolean changed = previous != null && !previous.equals(id) ? true : defaultFlag;
                    metadata.cachedId = id;
                    if (changed) {
                        module.metadata().refresh();
                    }
                    return;
                }
            // Resolves the current session id and returns it to the payload callback, or reports
            // null when none is available.
            case 8:
                {
                    SessionIdProvider provider = ((EventManager) this.target).sessionProvider();
                    Long sessionId;
                    // The session id is null when analytics storage is denied, when the session
                    // has expired at the current time, or when the stored id is 0.
                    if (!provider.preferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        provider.log().notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PreferenceStore store = provider.preferences();
                        ((WallClock) provider.clock()).getClass();
                        if (!store.isSessionExpired(System.currentTimeMillis()) && provider.preferences().sessionIdPref.get() != 0L) {
                            sessionId = provider.preferences().sessionIdPref.get();
                        } else {
                            sessionId = null;
                        }
                    }
                    // A found id goes through the utilities' sendLong; otherwise the callback gets
                    // null directly, and a RemoteException is only logged.
                    if (sessionId != null) {
                        MeasurementUtils utils = ((MeasurementRuntime) ((EventManager) this.target).runtime).measurementUtils;
                        MeasurementRuntime.checkComponent(utils);
                        utils.sendLong((w0_2) this.payload, sessionId);
                    } else {
                        try {
                            ((w0_2) this.payload).i0(null);
                        } catch (RemoteException e) {
                            Logger logger = ((MeasurementRuntime) ((EventManager) this.target).runtime).logger;
                            MeasurementRuntime.checkService(logger);
                            logger.error.logArg(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            // Saves proposed DMA consent only if its source may override the stored source, then
            // pushes the change to the service.
            case 9:
                {
                    PreferenceStore store = ((EventManager) this.target).preferences();
                    DmaConsent proposed = (DmaConsent) this.payload;
                    store.checkOnWorkerThread();
                    store.checkOnWorkerThread();
                    DmaConsent current = DmaConsent.parse(store.prefs().getString("dma_consent_settings", null));
                    // Example: a proposed source that may not override the stored one only logs
                    // the ignored source and leaves the stored settings unchanged.
                    if (ConsentSettings.canOverride(proposed.source, current.source)) {
                        SharedPreferences.Editor editor = store.prefs().edit();
                        editor.putString("dma_consent_settings", proposed.serialized);
                        editor.apply();
                        Logger logger = ((EventManager) this.target).log();
                        DmaConsent applied = (DmaConsent) this.payload;
                        logger.verbose.logArg(applied, "Setting DMA consent(FE)");
                        ServiceConnector connector = ((EventManager) this.target).serviceConnector();
                        connector.checkOnWorkerThread();
                        connector.checkInitialized();
                        // Without a remote service, or with a remote version at least 241200, a
                        // service task is queued; older remote services get sendStatus(false)
                        // instead.
                        if (!connector.usesRemoteService() || connector.utils().remoteVersion() >= 241200) {
                            ServiceConnector connector2 = ((EventManager) this.target).serviceConnector();
                            connector2.checkOnWorkerThread();
                            connector2.checkInitialized();
                            connector2.runOnService(new ServiceTask(connector2, 0));
                        } else {
                            ((EventManager) this.target).serviceConnector().sendStatus(false);
                        }
                    } else {
                        Logger logger = ((EventManager) this.target).log();
                        Integer proposedSource = ((DmaConsent) this.payload).source;
                        logger.info.logArg(proposedSource, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            // Forwards the Boolean payload, which may be null, to setMeasurementEnabled with the
            // second argument true.
            case 10:
                ((EventManager) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // Sends the current screen to the bound measurement service; with no service bound,
            // only an error is logged.
            case 11:
                {
                    Object target = this.target;
                    ServiceConnector connector = (ServiceConnector) target;
                    MeasurementService service = connector.service;
                    if (service == null) {
                        connector.log().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            Object screen = this.payload;
                            // A null screen is sent as id 0 with null name and class, so the
                            // service still receives an update, with empty values.
                            if ((ScreenInfo) screen == null) {
                                service.setCurrentScreen(0L, null, null, ((ServiceConnector) target).getContext().getPackageName());
                            } else {
                                service.setCurrentScreen(((ScreenInfo) screen).screenId, ((ScreenInfo) screen).screenName, ((ScreenInfo) screen).screenClass, ((ServiceConnector) target).getContext().getPackageName());
                            }
                            ((ServiceConnector) this.target).recordActivity();
                        } catch (RemoteException e) {
                            ((ServiceConnector) this.target).log().error.logArg(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            // Handles a service disconnect: the reference is cleared and a reconnect requested
            // only if a service was bound, so a repeated notice does nothing.
            case 12:
                {
                    ServiceConnector connector = ((ConnectionHandler) this.target).connector;
                    ComponentName componentName = (ComponentName) this.payload;
                    connector.checkOnWorkerThread();
                    if (connector.service != null) {
                        connector.service = null;
                        connector.log().verbose.logArg(componentName, "Disconnected from device MeasurementService");
                        connector.checkOnWorkerThread();
                        connector.connectIfNeeded();
                    }
                    return;
                }
            // The pending list is created on first use, and flushPending() runs right after the
            // add, so the runnable may execute during this case.
            case 13:
                {
                    ((MeasurementCore) this.payload).checkReady();
                    MeasurementCore core = (MeasurementCore) this.payload;
                    Runnable runnable = (Runnable) this.target;
                    core.scheduler().checkOnWorkerThread();
                    if (core.pendingTasks == null) {
                        core.pendingTasks = new ArrayList<>();
                    }
                    core.pendingTasks.add(runnable);
                    ((MeasurementCore) this.payload).flushPending();
                    return;
                }
            // Builds the upload core's components in a fixed order and marks the core ready before
            // it cleans the database and starts.
            case 14:
                {
                    MeasurementCore core = (MeasurementCore) this.target;
                    core.scheduler().checkOnWorkerThread();
                    core.networkReceiver = new WifiCheckedChangeListener(core);
                    MeasurementDatabase database = new MeasurementDatabase(core);
                    database.initializeComponent();
                    core.database = database;
                    MeasurementConfig config = core.config();
                    ConfigSource configSource = core.configSource;
                    Checks.notNull(configSource);
                    // The config source must be non-null; it is attached to the config before the
                    // components that follow are created.
                    config.configSource = configSource;
                    UploadState uploadState = new UploadState(core);
                    uploadState.initializeComponent();
                    core.uploadState = uploadState;
                    EventProcessor eventProcessor = new EventProcessor(core);
                    eventProcessor.initializeComponent();
                    core.eventProcessor = eventProcessor;
                    SessionProcessor sessionProcessor = new SessionProcessor(core);
                    sessionProcessor.initializeComponent();
                    core.sessionProcessor = sessionProcessor;
                    AudienceProcessor audienceProcessor = new AudienceProcessor(core);
                    audienceProcessor.initializeComponent();
                    core.audienceProcessor = audienceProcessor;
                    core.networkChecker = new NetworkChecker(core);
                    // Counters that disagree are only logged; the core is still marked ready and
                    // started.
                    if (core.componentsCreated != core.componentsInitialized) {
                        Logger logger = core.log();
                        Integer created = core.componentsCreated;
                        Integer initialized = core.componentsInitialized;
                        logger.error.logArgs(created, "Not all upload components initialized", initialized);
                    }
                    core.ready = true;
                    MeasurementCore core2 = (MeasurementCore) this.target;
                    core2.scheduler().checkOnWorkerThread();
                    MeasurementDatabase cleanupDatabase = core2.database;
                    MeasurementCore.checkDatabase(cleanupDatabase);
                    cleanupDatabase.cleanupExpired();
                    MeasurementDatabase triggerDatabase = core2.database;
                    MeasurementCore.checkDatabase(triggerDatabase);
                    triggerDatabase.checkOnWorkerThread();
                    triggerDatabase.checkReady();
                    // Stale trigger URIs are purged only when the database file already exists and
                    // the configured maximum age is nonzero.
                    if (triggerDatabase.getContext().getDatabasePath("google_app_measurement.db").exists()) {
                        FeatureFlag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                            ((WallClock) triggerDatabase.clock()).getClass();
                            // Rows whose timestamp is further than the maximum age from now, on
                            // either side, are deleted. Example: maximum age 1000, now 10,000 and
                            // a row at 8,500 give a difference of 1,500, so that row is removed.
                            int deleted = sqLiteDatabase.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                            if (deleted > 0) {
                                Logger logger = triggerDatabase.log();
                                Integer rowsDeleted = deleted;
                                logger.verbose.logArg(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // The first run time is written only when unset, that is 0, using the wall
                    // clock.
                    if (core2.uploadState.firstRunTime.get() == 0L) {
                        LongPreference firstRunTime = core2.uploadState.firstRunTime;
                        ((WallClock) core2.clock()).getClass();
                        firstRunTime.set(System.currentTimeMillis());
                    }
                    core2.start();
                    return;
                }
            // Continuation that produces a value: a canceled source cancels the result task, and
            // otherwise then() decides the result or the exception.
            case 15:
                if (((TaskImpl) (BaseTask) this.payload).canceled) {
                    ((ContinuationListener) this.target).resultTask.cancel();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationListener) this.target).continuation.then((BaseTask) this.payload);
                    } catch (ExecutionFailure failure) {
                        // An ExecutionFailure is unwrapped when its cause is an Exception;
                        // otherwise the failure itself becomes the result task's exception.
                        if (failure.getCause() instanceof Exception) {
                            ((ContinuationListener) this.target).resultTask.setException((Exception) failure.getCause());
                            return;
                        }
                        ((ContinuationListener) this.target).resultTask.setException(failure);
                        return;
                    } catch (Exception e) {
                        ((ContinuationListener) this.target).resultTask.setException(e);
                        return;
                    }
                    ((ContinuationListener) this.target).resultTask.setResult(result);
                }
                return;
            // Continuation that returns another task; the result task completes only when that
            // task does.
            case 16:
                {
                    BaseTask next;
                    try {
                        next = (BaseTask) ((ContinuationListener) this.target).continuation.then((BaseTask) this.payload);
                    } catch (ExecutionFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            ((ContinuationListener) this.target).resultTask.setException((Exception) failure.getCause());
                            return;
                        }
                        ((ContinuationListener) this.target).resultTask.setException(failure);
                        return;
                    } catch (Exception e) {
                        ((ContinuationListener) this.target).resultTask.setException(e);
                        return;
                    }
                    // A null task fails with NullPointerException; otherwise the listener is
                    // attached for success, failure and cancel on the direct executor, which runs
                    // them on the completing thread.
                    if (next == null) {
                        ((ContinuationListener) this.target).fail(new NullPointerException("Continuation returned null"));
                    } else {
                        ContinuationListener listener = (ContinuationListener) this.target;
                        DirectExecutor executor = TaskRunners.DIRECT;
                        next.addSuccessListener(executor, listener);
                        next.addFailureListener(executor, (ContinuationListener) this.target);
                        next.addCanceledListener(executor, (ContinuationListener) this.target);
                    }
                    return;
                }
            // Cases 17, 18 and 19 notify complete, failure and success listeners; each reads the
            // listener under the holder's delegate lock.
            case 17:
                notifyComplete();
                return;
            case 18:
                notifyFailure();
                return;
            case 19:
                // getResult() is called only when a success listener is present, and the call
                // happens inside the lock.
                synchronized (((CallbackHolder) this.target).delegate) {
                    Object listener;
                    Object current = listener = ((CallbackHolder) this.target).listener;
                    if ((SuccessListener) listener != null) {
                        ((SuccessListener) current).onSuccess(((BaseTask) this.payload).getResult());
                    }
                }
                return;
            // Success continuation: the delegate maps the source result to a new task and the
            // holder follows that task's outcome.
            case 20:
                {
                    TaskImpl next;
                    try {
                        // CancellationException cancels the holder; an ExecutionFailure is
                        // unwrapped like in cases 15 and 16; any other exception fails it.
                        next = ((ResultContinuation) ((CallbackHolder) this.target).delegate).apply(((BaseTask) this.payload).getResult());
                    } catch (ExecutionFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            ((CallbackHolder) this.target).fail((Exception) failure.getCause());
                            return;
                        }
                        ((CallbackHolder) this.target).fail(failure);
                        return;
                    } catch (CancellationException e) {
                        ((CallbackHolder) this.target).cancel();
                        return;
                    } catch (Exception e) {
                        ((CallbackHolder) this.target).fail(e);
                        return;
                    }
                    // As in case 16, a null task fails the holder with NullPointerException
                    // instead of leaving it incomplete.
                    if (next == null) {
                        ((CallbackHolder) this.target).fail(new NullPointerException("Continuation returned null"));
                    } else {
                        CallbackHolder holder = (CallbackHolder) this.target;
                        DirectExecutor executor = TaskRunners.DIRECT;
                        next.addSuccessListener(executor, holder);
                        next.addFailureListener(executor, (CallbackHolder) this.target);
                        next.addCanceledListener(executor, (CallbackHolder) this.target);
                    }
                    return;
                }
            // Runs the Callable into the task: Exceptions are set as is and other Throwables are
            // wrapped in a RuntimeException.
            case 21:
                try {
                    ((TaskImpl) this.payload).setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    ((TaskImpl) this.payload).setException(e);
                } catch (Throwable e) {
                    ((TaskImpl) this.payload).setException(new RuntimeException(e));
                }
                return;
            // Cases 22, 24 and 25 detach the delegate's text watcher from the payload field, so it
            // stops receiving edits.
            case 22:
                ((EditText) this.payload).removeTextChangedListener(((ClearDelegate) ((DelegateHolder) this.target).delegate).textWatcher);
                return;
            case 23:
                {
                    // The icon is updated with the current popup state before that state is stored
                    // on the delegate.
                    boolean popupShowing = ((AutoCompleteTextView) this.payload).isPopupShowing();
                    ((DropdownDelegate) ((PopupHolder) this.target).delegate).updateIcon(popupShowing);
                    ((DropdownDelegate) ((PopupHolder) this.target).delegate).popupShowing = popupShowing;
                    return;
                }
            case 24:
                ((AutoCompleteTextView) this.payload).removeTextChangedListener(((DropdownDelegate) ((DelegateHolder) this.target).delegate).textWatcher);
                return;
            case 25:
                ((EditText) this.payload).removeTextChangedListener(((ToggleDelegate) ((DelegateHolder) this.target).delegate).textWatcher);
                return;
            // Handles a completed trigger-registration future; any failure goes to the callback
            // and ends the case.
            case 26:
                {
                    Object future = this.payload;
                    completed: {
                        Throwable failure;
                        // ExecutionException passes its cause to onFailure, while RuntimeException
                        // and Error are passed as they are; only a normal return leaves the
                        // completed block.
                        try {
                            com.google.android.gms.internal.play_billing.c_2.r((Future) future);
                            break completed;
                        } catch (ExecutionException e) {
                            ((PendingCallback) this.target).onFailure(e.getCause());
                            return;
                        } catch (RuntimeException e) {
                            failure = e;
                        } catch (Error e) {
                            failure = e;
                        }
                        ((PendingCallback) this.target).onFailure(failure);
                        return;
                    }
                    PendingCallback callback = (PendingCallback) this.target;
                    ((EventManager) callback.manager).checkOnWorkerThread();
                    // With trigger registration enabled, the trigger's timestamp is saved for its
                    // source, so case 5 later skips older triggers from that source.
                    if (((EventManager) callback.manager).config().isEnabled(null, Flags.TRIGGER_REGISTRATION)) {
                        SparseArray timestamps = ((EventManager) callback.manager).preferences().triggerTimestamps();
                        TriggerUri trigger = (TriggerUri) callback.trigger;
                        timestamps.put(trigger.source, trigger.timestamp);
                        ((EventManager) callback.manager).preferences().saveTriggerTimestamps(timestamps);
                        EventManager manager = (EventManager) callback.manager;
                        // Clears the in-progress flag and resets the backoff to 1 after a
                        // successful registration, before the next trigger is processed.
                        manager.registeringTrigger = false;
                        manager.triggerBackoff = 1;
                        Logger logger = manager.log();
                        String uri = ((TriggerUri) callback.trigger).uri;
                        logger.debug.logArg(uri, "Successfully registered trigger URI");
                        ((EventManager) callback.manager).processTriggers();
                    } else {
                        // Without the flag, no timestamp is saved; the in-progress flag is cleared
                        // and processing continues.
                        EventManager manager = (EventManager) callback.manager;
                        manager.registeringTrigger = false;
                        manager.processTriggers();
                        Logger logger = ((EventManager) callback.manager).log();
                        String uri = ((TriggerUri) callback.trigger).uri;
                        logger.debug.logArg(uri, "registerTriggerAsync ran. uri");
                    }
                    return;
                }
            // Passes the payload to AdRequestHandler.process for this handler.
            case 27:
                {
                    AdRequestHandler.process((AdRequestHandler) this.target, (iu) this.payload);
                    return;
                }
            // Blocks on the reference queue until the tracked set is empty, running each enqueued
            // reference's cleanup action.
            case 28:
                {
                    ReferenceQueue queue = (ReferenceQueue) this.payload;
                    Set references = (Set) this.target;
                    // An interrupt is swallowed and the loop waits again, so this only ends once
                    // every reference has left the set.
                    while (!references.isEmpty()) {
                        try {
                            CleanupReference reference = (CleanupReference) queue.remove();
                            // A reference already removed from its set is skipped, so each action
                            // runs at most once; the reference is cleared before its action runs.
                            if (!reference.references.remove(reference)) {
                                continue;
                            }
                            reference.clear();
                            reference.action.run();
                        } catch (InterruptedException e) {}
                    }
                    return;
                }
            // Any other id runs the payload Callable into the target source; MlTaskException
            // passes through and other exceptions are wrapped with a fixed message.
            default:
                {
                    Callable callable = (Callable) this.payload;
                    ResultSource resultSource = (ResultSource) this.target;
                    Object result;
                    try {
                        result = callable.call();
                    } catch (MlTaskException e) {
                        resultSource.setException(e);
                        return;
                    } catch (Exception e) {
                        resultSource.setException(new MlTaskException("Internal error has occurred when executing ML Kit tasks", e));
                        return;
                    }
                    resultSource.setResult(result);
                    return;
                }
        }
    }

    /**
     * Only id 26 gets a custom string, built from a fresh entry holding the pending callback;
     * every other id uses Object.toString().
     */
    @Override
    public final String toString() {
        switch (this.taskId) {
            case 26:
                {
                    ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName(), 0);
                    PendingCallback callback = (PendingCallback) this.target;
                    xt1 entry = new xt1((Object) null);
                    ((xt1) builder.tail).e = entry;
                    builder.tail = entry;
                    entry.d = callback;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }
}
