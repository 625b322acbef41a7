/*
 * On each onStart, reads the boolean "showOpenAd" from the "prefName" preferences of the target's
 * context and, when it is true, posts a DelayedTask built from the target onto a Handler. It then
 * records the open ad as shown through AdState whether or not a task was posted. The two branches
 * differ only in target type, the DelayedTask code (10 or 11) and the delay (5 or 10 ms). Every
 * other lifecycle callback is empty.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.ads.util.AdState;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import app.ads.loader.ActivityContextHolder;

import app.tasks.DelayedTask;

/**
 * variant picks the branch in onStart(); target must match it, or the cast there throws
 * ClassCastException.
 */
public final class OpenAdObserver implements DefaultLifecycleObserver {
    // 0: target is an AdHolder, otherwise an ActivityContextHolder
    public final int variant;
    /**
     * Read only in onStart, where it is cast according to variant.
     */
    public final Object target;

    public OpenAdObserver(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        switch (this.variant) {
            case 0: {
                AdUtils.logError("ON_START", "-->");
                final AdHolder adHolder = (AdHolder) this.target;
                Context context = adHolder.context;
                // Throws if the holder's context is null, before any preference is read.
                Intrinsics.checkNotNullParameter(context, "<this>");
                // Mode 0 is Context.MODE_PRIVATE; an absent "showOpenAd" key reads as false, so no
                // task is posted.
                SharedPreferences sharedPreferences = context.getSharedPreferences("prefName", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("showOpenAd", false)) {
                    DelayedTask task = new DelayedTask(10, adHolder);
                    // Handler() binds to this thread's Looper, so onStart() must run on a looper thread;
                    // the delay is 5 ms.
                    new Handler().postDelayed(task, 5L);
                } else {
                    AdUtils.logError("else", "-->");
                }
                // Set on every start, before the posted task can run, even when the flag was
                // false.
                AdState.setShownOpenAd(adHolder.context, true);
                return;
            }
            // Every variant other than 0 lands here, so a mismatched target fails at the cast, not
            // at the switch.
            default: {
                AdUtils.logError("ON_START", "-->");
                final ActivityContextHolder activityContextHolder = (ActivityContextHolder) this.target;
                Context context = activityContextHolder.context;
                Intrinsics.checkNotNullParameter(context, "<this>");
                SharedPreferences sharedPreferences = context.getSharedPreferences("prefName", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("showOpenAd", false)) {
                    DelayedTask task = new DelayedTask(11, activityContextHolder);
                    // Same looper requirement as the other branch, with a 10 ms delay.
                    new Handler().postDelayed(task, 10L);
                } else {
                    AdUtils.logError("else", "-->");
                }
                AdState.setShownOpenAd(activityContextHolder.context, true);
                return;
            }
        }
    }
}
