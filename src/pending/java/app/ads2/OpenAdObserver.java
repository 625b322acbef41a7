package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.ads.util.AdState;

import checks.NullChecks;

import app.ads.loader.ActivityContextHolder;

import tasks.DelayedTask;

/**
 * variant picks the branch in o(); target must match it, or the cast there throws
 * ClassCastException.
 */
public final class OpenAdObserver implements androidx.lifecycle.e_2 {
    // 0: target is an AdHolder, otherwise an ActivityContextHolder
    public final int variant;
    public final Object target;

    public OpenAdObserver(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.lifecycle.e_2
    public final void a(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void b(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void h(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void i(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void m(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void o(androidx.lifecycle.v_2 owner) {
        switch (this.variant) {
            case 0: {
                AdUtils.logError("ON_START", "-->");
                final AdHolder adHolder = (AdHolder) this.target;
                Context context = adHolder.context;
                NullChecks.checkParameterNotNull(context, "<this>");
                // Mode 0 is MODE_PRIVATE. A missing showOpenAd key reads as false, so nothing is
                // posted.
                SharedPreferences sharedPreferences = context.getSharedPreferences("prefName", 0);
                NullChecks.checkValueNotNull(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("showOpenAd", false)) {
                    DelayedTask task = new DelayedTask(10, adHolder);
                    // Handler() binds to this thread's Looper, so o() must run on a looper thread;
                    // the delay is 5 ms.
                    new Handler().postDelayed(task, 5L);
                } else {
                    AdUtils.logError("else", "-->");
                }
                // The shown flag is set whether or not a task was posted, and before any posted
                // task fires.
                AdState.setShownOpenAd(adHolder.context, true);
                return;
            }
            default: {
                AdUtils.logError("ON_START", "-->");
                final ActivityContextHolder activityContextHolder = (ActivityContextHolder) this.target;
                Context context = activityContextHolder.context;
                NullChecks.checkParameterNotNull(context, "<this>");
                SharedPreferences sharedPreferences = context.getSharedPreferences("prefName", 0);
                NullChecks.checkValueNotNull(sharedPreferences, "getSharedPreferences(...)");
                if (sharedPreferences.getBoolean("showOpenAd", false)) {
                    DelayedTask task = new DelayedTask(11, activityContextHolder);
                    // Same as branch 0 except for the task code and a 10 ms delay.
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
