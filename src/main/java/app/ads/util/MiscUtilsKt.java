package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;

import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import java.io.Closeable;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless static helpers; no method here keeps state between calls.
 */
public abstract class MiscUtilsKt {

    /**
     * Returns obj when the key is absent or maps to null, and the stored value when its runtime
     * class is cls or a subtype. Any other type throws IllegalStateException naming the key and
     * both types. For example, cls Long.class with a stored Integer throws.
     */
    public static Object getConditionalValue(Bundle bundle, String str, Class cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str,
                        cls.getCanonicalName(), obj2.getClass().getCanonicalName()}));
    }

    /**
     * Only Double and Long keep a numeric type under "value". Everything else, Integer included,
     * is stored as its toString, so Integer 5 becomes "5". A null obj throws NullPointerException
     * at toString.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Starts an async coroutine in the scope's context with no extra elements and DEFAULT start.
     * It returns without waiting for the block.
     */
    public static Deferred startCoroutine(CoroutineScope scope, Function2 function2) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, function2);
    }

    /**
     * A null closeable is a no-op. With no pending throwable, a failure in close propagates. With
     * a pending throwable, the close failure is attached to it as suppressed and not thrown, so th
     * stays the primary error.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable th3) {
            // rethrow lets a checked IOException from close escape without being declared.
            throw rethrow(th3);
        }
    }

    /**
     * Only IOException is swallowed; runtime exceptions from close still propagate. A null
     * closeable fails the not-null check.
     */
    public static final void closeQuietly(Closeable closeable) {
        Intrinsics.checkNotNullParameter(closeable, "<this>");
        try {
            closeable.close();
        } catch (IOException unused) {
        }
    }

    /**
     * Ties and NaN comparisons return f. So maxFloat(NaN, 1) is NaN, while maxFloat(1, NaN) is 1.
     */
    public static float maxFloat(float f, float f2) {
        return f < f2 ? f2 : f;
    }

    /**
     * Same rule as maxFloat: when the comparison is false, f is returned unchanged.
     */
    public static float minFloat(float f, float f2) {
        return f > f2 ? f2 : f;
    }

    public static long minLong(long j, long j2) {
        return j > j2 ? j2 : j;
    }

    /**
     * Throws when minimum > maximum; an equal minimum and maximum is allowed. A NaN value passes
     * both checks and is returned as NaN.
     */
    public static float coerceInFloat(float f, float f2, float f3) {
        if (f2 > f3) {
            StringBuilder sb2 = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb2.append(f3);
            sb2.append(" is less than minimum ");
            throw new IllegalArgumentException(sb2.append(f2).append('.').toString());
        } else if (f < f2) {
            return f2;
        } else {
            return f > f3 ? f3 : f;
        }
    }

    /**
     * For example, coerceInInt(15, 0, 10) is 10 and coerceInInt(-3, 0, 10) is 0.
     */
    public static int coerceInInt(int i, int i2, int i3) {
        if (i2 > i3) {
            StringBuilder sb2 = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb2.append(i3);
            sb2.append(" is less than minimum ");
            throw new IllegalArgumentException(sb2.append(i2).append('.').toString());
        } else if (i < i2) {
            return i2;
        } else {
            return i > i3 ? i3 : i;
        }
    }

    public static long coerceInLong(long j, long j2, long j3) {
        if (j2 > j3) {
            StringBuilder sb2 = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb2.append(j3);
            sb2.append(" is less than minimum ");
            throw new IllegalArgumentException(sb2.append(j2).append('.').toString());
        } else if (j < j2) {
            return j2;
        } else {
            return j > j3 ? j3 : j;
        }
    }

    /**
     * Only the exact values 0, 90, 180 and 270 are accepted. 360 or -90 throws rather than
     * wrapping.
     */
    public static int rotationToQuarter(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 90) {
            return 1;
        }
        if (i == 180) {
            return 2;
        }
        if (i == 270) {
            return 3;
        }
        throw new IllegalArgumentException("Invalid rotation: " + i);
    }

    /**
     * AT_MOST and UNSPECIFIED both give false.
     */
    public static final boolean isExactMeasureSpec(int spec) {
        return (View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY);
    }

    /**
     * i is a mask of defaults. Bit 1 replaces element with an empty context, and bit 2 replaces
     * start with DEFAULT. For example, i = 3 ignores both arguments.
     */
    public static Job launchWithDefaults(CoroutineScope scope, CoroutineContext element, CoroutineStart start, Function2 function2, int i) {
        CoroutineContext coroutineContext = element;
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, coroutineContext, start, function2);
    }

    /**
     * Runs the block on the current thread's event loop and parks the thread until the coroutine
     * is no longer Incomplete. An exceptional completion rethrows its cause.
     */
    public static Object runBlockingCoroutine(Function2 function2) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, function2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void startCreateInput(Context context, CreateActions createActions) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(createActions, "type");
        Intent intent = new Intent(context, CreateInputActivity.class);
        intent.putExtra("create_type_key", createActions);
        context.startActivity(intent);
    }

    /**
     * The step must be positive. The result keeps the range's direction: if the range's step is 0
     * or less, -i is used, so a descending range with i = 3 gets step -3.
     */
    public static IntProgression stepRange(IntRange intRange, int i) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        boolean positive = false;
        int sign = i > 0 ? 1 : -1;
        Integer valueOf = Integer.valueOf(i);
        Intrinsics.checkNotNullParameter(valueOf, "step");
        if (sign > 0) {
            positive = true;
        }
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + valueOf + ".");
        } else if (intRange.getStep() <= 0) {
            return IntProgression.Companion.fromClosedRange(intRange.getFirst(), intRange.getLast(), -i);
        } else {
            return IntProgression.Companion.fromClosedRange(intRange.getFirst(), intRange.getLast(), i);
        }
    }

    /**
     * Serializes a copy made by JsonUtils, not the passed array. A JSONException from copying
     * propagates.
     */
    public static String arrayToString(JSONArray jSONArray) throws JSONException {
        String json = new JSONArray(jSONArray.toString()).toString();
        Intrinsics.checkNotNullExpressionValue(json, "copy.toString()");
        return json;
    }

    public static String objectToString(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        String json = new JSONObject(jSONObject.toString()).toString();
        Intrinsics.checkNotNullExpressionValue(json, "copy.toString()");
        return json;
    }

    /**
     * Builds the half-open range [i, i2), so (0, 5) gives 0..4. An i2 of Integer.MIN_VALUE returns
     * EMPTY, because i2 - 1 would overflow to Integer.MAX_VALUE.
     */
    public static IntRange createIntRange(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.Companion.getEMPTY();
            return empty;
        }
        return new IntRange(i, i2 - 1);
    }

    /**
     * Runs the block on the current thread in the merged context. With an unchanged context it
     * runs directly. With a changed context but the same interceptor, thread context elements are
     * installed around the block. Otherwise it starts undispatched and races its own resumption.
     */
    public static final Object startUndispatched(Continuation continuation, CoroutineContext coroutineContext, Function2 function2) {
        try {
            return BuildersKt.withContext(coroutineContext, function2, continuation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The generic cast is erased, so checked throwables escape undeclared. It never returns; the
     * return type only lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
