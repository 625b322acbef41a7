package app.ads.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads2.AdConfigManager;
import app.ads2.AdManager;
import app.ads2.UnitCallbackAdapter;
import app.ads.LambdaDispatcher;
import app.sdk.SwitchingDelegate;
import app.ui.handlers.ActionHandler;
import app.util2.AdLoadRequest;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity;
import logging.AdLogFormatter;
import threads.NamedThreadFactory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public abstract class LayoutUtils {
    /**
     * Reads eight bytes from pos as a little-endian long, so the lowest byte comes first. Each
     * byte is masked with 0xffL so sign extension cannot set the upper bits. For example, 01 02 00
     * 00 00 00 00 00 gives 0x0201 = 513. The caller must make sure that pos + 7 is inside buf.
     */
    public static long readLongLE(int pos, byte[] buf) {
        return (buf[pos] & 0xffL)
             | ((buf[pos + 1] & 0xffL) << 8)
             | ((buf[pos + 2] & 0xffL) << 16)
             | ((buf[pos + 3] & 0xffL) << 24)
             | ((buf[pos + 4] & 0xffL) << 32)
             | ((buf[pos + 5] & 0xffL) << 40)
             | ((buf[pos + 6] & 0xffL) << 48)
             | ((buf[pos + 7] & 0xffL) << 56);
    }

    /**
     * Copies every element into a list, lets function1 change that list, and builds a new
     * JSONArray from it. Any throwable is rethrown unchanged, without being wrapped.
     */
    public static final JSONArray mapJsonArray(
            JSONArray jsonArray,
            Function1 function1) {
        try {
            Intrinsics.checkNotNullParameter(jsonArray, "<this>");
            int length = jsonArray.length();
            // Sized to the array length so adding the elements never makes the list grow.
            List<Object> capacity = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                Object e = jsonArray.get(i);
                Intrinsics.checkNotNullExpressionValue(e, "get(i)");
                capacity.add(e);
            }

            List<Object> list = CollectionsKt.toMutableList((java.util.Collection) capacity);
            // The result is built from the list only after function1 runs, so its additions,
            // removals and reorders all show up in the returned array.
            function1.invoke(list);
            return new JSONArray(list);
        } catch (Throwable thrown) {
            // Lets checked exceptions such as JSONException leave the method even though they are
            // not declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Utility method to create an ExecutorService that registers a shutdown hook to the Runtime.
     */
    public static ExecutorService newShutdownHookExecutor(String str) {
        ThreadFactory threadFactory = new NamedThreadFactory(str, new AtomicLong(1));
        // The queue below is unbounded, so tasks are rejected only after shutdown, and then they
        // are dropped silently instead of raising RejectedExecutionException.
        final RejectedExecutionHandler discardPolicy =
            new java.util.concurrent.ThreadPoolExecutor.DiscardPolicy();
        // One core thread and at most one thread, so tasks run one at a time in the order they
        // were submitted.
        ExecutorService threadPoolExecutor3 = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                threadFactory,
                discardPolicy);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot change the pool size
        // or the policy.
        ExecutorService threadPoolExecutor = Executors.unconfigurableExecutorService(
            threadPoolExecutor3);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runnable shutdownHook = new ShutdownHook(str, threadPoolExecutor, timeUnit);
        // Every call registers one more JVM shutdown hook thread, named after str.
        Runtime.getRuntime().addShutdownHook(
            new Thread(
                shutdownHook,
                "Crashlytics Shutdown Hook for ".concat(str)));
        return threadPoolExecutor;
    }

    /**
     * Null sorts before any non-null value, and two nulls or the same reference compare as equal.
     * Values of different types can make compareTo throw ClassCastException.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    public static SwitchingDelegate createDefaultBehavior() {
        return new SwitchingDelegate(0);
    }

    /**
     * Returns normally only for an empty list. Otherwise only the first element goes to fail, and
     * if fail returns, the throw null raises a NullPointerException.
     */
    public static void failIfNotEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            Object element = iterator.next();
            AdLogFormatter.fail(element);
            throw null;
        }
    }

    /**
     * Shows a cached ad in the layout when one is ready for the given config; otherwise requests
     * a new ad, attaching it to the layout only if the layout has no children yet.
     * <p>
     * Bit 0x1 of {@code flags} drops the layout; bit 0x10 also requests a fresh ad after a cached
     * one has been shown.
     */
    public static void loadAdIntoLayout(BaseActivity baseActivity2, FrameLayout targetView,
            AdConfigManager adConfigManager, int flags) {
        // Bit 0x1 makes every later step see a null target, including the requests and the
        // callbacks.
        if ((flags & 1) != 0) {
            targetView = null;
        }
        boolean attachToLayout = (flags & 16) != 0;
        Intrinsics.checkNotNullParameter(baseActivity2, "<this>");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        AdManager manager = AdManager.instance;

        // A cached ad returns early, so the load path below runs only when no ad is ready.
        if (manager.isAdReady(adConfigManager)) {
            manager.showCachedAdInLayout(adConfigManager, targetView);
            if (attachToLayout) {
                AdLoadRequest request = new AdLoadRequest(null, adConfigManager, targetView, 0);
                // No layout is passed here, unlike on the load path, although targetView still
                // goes into the request.
                AdManager.showNative(
                        manager,
                        baseActivity2,
                        adConfigManager,
                        null,
                        request,
                        (Function1) new UnitCallbackAdapter(22, null),
                        null,
                        () -> Unit.INSTANCE,
                        96);
            }
            return;
        }
        FrameLayout layout;
        // A null target, or one that already has children, is not given as the display layout.
        // targetView still reaches the request and the callbacks.
        if (targetView != null && targetView.getChildCount() == 0) {
            layout = targetView;
        } else {
            layout = null;
        }
        AdLoadRequest request = new AdLoadRequest(null, adConfigManager, targetView, 1);
        AdManager.showNative(
                manager,
                baseActivity2,
                adConfigManager,
                layout,
                request,
                (Function1) new ActionHandler(targetView, 10, null),
                null,
                (Function0) new LambdaDispatcher(targetView, 3, null),
                96);
    }

    /**
     * Prepends to values an empty animator that lasts as long as the latest-ending animator,
     * measured as start delay plus duration. The set then runs at least that long. For example,
     * 200 + 300 and 0 + 400 give a 500 ms dummy. values is modified in place.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, java.util.ArrayList values) {
        long totalDuration = 0L;
        int size = values.size();

        for (int i = 0; i < size; i++) {
            Animator a = (Animator) values.get(i);
            long startDelay = a.getStartDelay();
            totalDuration = Math.max(totalDuration, a.getDuration() + startDelay);
        }

        Animator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(totalDuration);
        values.add(0, dummyAnimator);
        animatorSet.playTogether(values);
    }

    /**
     * Four bytes, little-endian. For example, 01 00 00 00 gives 1 and ff ff ff ff gives -1.
     */
    public static int readInt32LE(int pos, byte[] buf) {
        return (buf[pos] & 0xff)
            | ((buf[pos + 1] & 0xff) << 8)
            | ((buf[pos + 2] & 0xff) << 16)
            | ((buf[pos + 3] & 0xff) << 24);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked. The RuntimeException return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }

    // DivKit's layout helpers, as DispatchLambda's div kinds call them.
    public static int gravityOf(int horizontal, int vertical) {
        return horizontal | vertical;
    }

    public static int toPixels(long dp, android.util.DisplayMetrics metrics) {
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    // The unit is "px", "sp" or "dp" (the default).
    private static int unitOf(String unit) {
        if ("px".equals(unit)) {
            return android.util.TypedValue.COMPLEX_UNIT_PX;
        }
        return "sp".equals(unit) ? android.util.TypedValue.COMPLEX_UNIT_SP : android.util.TypedValue.COMPLEX_UNIT_DIP;
    }

    public static void applyLength(android.widget.TextView view, int size, String unit) {
        view.setTextSize(unitOf(unit), size);
    }

    // The letter spacing is given in the text's own size units, so it is divided by the size.
    public static void applyRatio(android.widget.TextView view, double spacing, int size) {
        view.setLetterSpacing(size == 0 ? 0f : (float) (spacing / size));
    }

    // A null line height leaves the line height as it is.
    public static void applyNullableLength(android.widget.TextView view, Number lineHeight, String unit) {
        if (lineHeight != null) {
            view.setLineHeight(unitOf(unit), lineHeight.floatValue());
        }
    }
}
