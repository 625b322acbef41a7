/*
 * Static helpers with no shared state: reading and writing Bundle values, mapping a font weight,
 * placing and finding tooltips on views, closing resources, clamping numbers, building integer
 * ranges, copying JSON and starting coroutines or the create-input screen. Each method reads only
 * its arguments and a few library singletons. closeFinally, runBlockingCoroutine and
 * startUndispatched pass any caught Throwable to rethrow, which throws it unchanged and unwrapped,
 * so checked exceptions leave methods that do not declare them.
 */
package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateInputActivity;

import app.lazy.FontWeightValue;
import app.lazy.SizeValue;
import app.lazy.Tooltip;
import app.lazy.TooltipAlignment;
import app.lazy.TooltipOffset;
import elements.ActionHelper;
import writers.DataWriter;
import encoders.ProtoEncoders;
import expressions.ExpressionResolver;
import coroutines.DelayProvider;
import coroutines.Disposable;
import functions.BooleanAction;
import items.ViewItem;
import database.DatabaseWrapper;
import tuples.KeyValue;
import logging.LogScope;
import logging.ActionLogEntry;
import widgets.ViewChildren;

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
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MiscUtilsKt {
    /**
     * Any IOException raised while writing reaches the caller.
     */
    public static void encodeTo(ActionHelper element, DataWriter dataWriter) throws IOException {
        ProtoEncoders.DEFAULT.write(dataWriter, element);
    }

    /**
     * Returns the default obj when the key is absent or maps to null, and the stored value only
     * when its runtime class is assignable to cls; an Integer stored where Long.class is expected
     * throws IllegalStateException naming the key, java.lang.Long and java.lang.Integer.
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
     * Always writes under the key "value", replacing any earlier entry: Double and Long keep their
     * numeric type, while any other object, such as the Integer 5, is stored as its text "5"; a
     * null obj throws NullPointerException from toString.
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
     * Maps by declaration position, not by name: ordinals 0 to 3 give LIGHT, MEDIUM, REGULAR and
     * BOLD, so reordering FontWeightValue's constants changes the result, and any later ordinal
     * throws.
     */
    public static final FontWeight toFontWeight(FontWeightValue fontWeightValue) {
        int ordinal = fontWeightValue.ordinal();
        if (ordinal == 0) {
            return FontWeight.LIGHT;
        }
        if (ordinal == 1) {
            return FontWeight.MEDIUM;
        }
        if (ordinal == 2) {
            return FontWeight.REGULAR;
        }
        if (ordinal == 3) {
            return FontWeight.BOLD;
        }
        throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
    }

    /**
     * Uses the scope's own context and the default start mode; the returned Deferred yields the
     * block's result or failure when awaited.
     */
    public static Deferred startCoroutine(CoroutineScope scope, Function2 function2) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, function2);
    }

    /**
     * Places the popup's top-left corner relative to the anchor, choosing each axis by alignment
     * ordinal: horizontally 0, 1 and 7 put it left of the anchor, 2, 6 and 8 centre it, and 3, 4
     * and 5 put it right; vertically 1, 2 and 3 put it above, 0, 4 and 8 centre it, and 5, 6 and 7
     * put it below. For example, an anchor at (100, 200) sized 80x40 with a 60x30 popup and
     * ordinal 2 gives x = 100 + (80 - 60) / 2 = 110 and y = 200 - 30 = 170, before offsets.
     */
    public static final Point calculateTooltipLocation(View popupView, View anchor, Tooltip divTooltip, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(popupView, "popupView");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(divTooltip, "divTooltip");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        int[] location = new int[2];
        // The location is relative to the window, not the screen, so the returned point is
        // window-relative too.
        anchor.getLocationInWindow(location);
        Point point = new Point(location[0], location[1]);
        TooltipAlignment alignment = (TooltipAlignment) divTooltip.position.evaluate(resolver);
        int x = point.x;
        int shiftX;
        switch (alignment.ordinal()) {
            case 0:
            case 1:
            case 7:
                shiftX = -popupView.getWidth();
                break;
            case 2:
            case 6:
            case 8:
                // Integer division truncates toward zero, so (40 - 25) / 2 = 7, and a popup wider
                // than its anchor gives a negative shift, such as (80 - 95) / 2 = -7.
                shiftX = (anchor.getWidth() - popupView.getWidth()) / 2;
                break;
            case 3:
            case 4:
            case 5:
                shiftX = anchor.getWidth();
                break;
            default:
                throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
        }
        point.x = x + shiftX;
        int y = point.y;
        int shiftY;
        switch (alignment.ordinal()) {
            case 0:
            case 4:
            case 8:
                shiftY = (anchor.getHeight() - popupView.getHeight()) / 2;
                break;
            case 1:
            case 2:
            case 3:
                shiftY = -popupView.getHeight();
                break;
            case 5:
            case 6:
            case 7:
                shiftY = anchor.getHeight();
                break;
            default:
                throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
        }
        point.y = y + shiftY;
        // SizeConverter uses these metrics to turn each offset into pixels; an absent offset, or
        // an absent x or y within it, leaves that axis unshifted.
        DisplayMetrics displayMetrics = anchor.getResources().getDisplayMetrics();
        int baseX = point.x;
        TooltipOffset divTooltipOffset = divTooltip.offset;
        int offsetX = 0;
        SizeValue sizeX;
        if (!(divTooltipOffset == null || (sizeX = divTooltipOffset.x) == null)) {
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "displayMetrics");
            offsetX = SizeConverter.toPixels(sizeX, displayMetrics, resolver);
        }
        point.x = baseX + offsetX;
        int baseY = point.y;
        int offsetY = 0;
        SizeValue sizeY;
        if (!(divTooltipOffset == null || (sizeY = divTooltipOffset.y) == null)) {
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "displayMetrics");
            offsetY = SizeConverter.toPixels(sizeY, displayMetrics, resolver);
        }
        point.y = baseY + offsetY;
        return point;
    }

    /**
     * Closes a non-null resource and ignores a null one. With no primary failure th, a failure in
     * close propagates; with one, a failure in close is added to th as suppressed and swallowed,
     * so the caller can go on to throw th.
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
            throw rethrow(th3);
        }
    }

    /**
     * Only IOException is swallowed; a RuntimeException from close still propagates, and a null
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
     * Comparisons with NaN are false, so the result depends on argument order: maxFloat(NaN, 1f)
     * returns NaN, but maxFloat(1f, NaN) returns 1f.
     */
    public static float maxFloat(float f, float f2) {
        return f < f2 ? f2 : f;
    }

    public static float minFloat(float f, float f2) {
        return f > f2 ? f2 : f;
    }

    public static long minLong(long j, long j2) {
        return j > j2 ? j2 : j;
    }

    /**
     * Clamps f into [f2, f3], and equal bounds are allowed; reversed bounds throw, naming the
     * maximum first, so coerceInFloat(x, 2f, 1f) reports "maximum 1.0 is less than minimum 2.0.",
     * while coerceInFloat(5f, 0f, 3f) returns 3f.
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
     * Same checks as coerceInFloat; coerceInInt(-4, 0, 10) returns 0.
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
     * A null data tag id fails the not-null check before the entry is built.
     */
    public static final ActionLogEntry createActionLog(LogScope scope, String actionLogId) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(actionLogId, "actionLogId");
        String str2 = scope.getDataTag().id;
        Intrinsics.checkNotNullExpressionValue(str2, "scope.dataTag.id");
        return new ActionLogEntry(str2, scope.getLogId(), actionLogId);
    }

    /**
     * Turns degrees into quarter turns; only exactly 0, 90, 180 and 270 are accepted, so 360 or
     * -90 throws IllegalArgumentException.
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

    public static final ViewItem createTask(Object obj, BooleanAction action) {
        return new ViewItem(1, obj, action);
    }

    /**
     * Only an IllegalStateException from endTransaction is ignored; other exceptions propagate.
     */
    public static final void endTransactionSafely(DatabaseWrapper wrapper) {
        try {
            wrapper.database.endTransaction();
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * Searches depth first, checking a view's own tooltips before its children in order, and
     * returns the first tooltip whose id equals str, paired with the view it is tagged on, or null
     * if none matches. A tag that is not a List counts as having no tooltips, and areEqual lets a
     * null str match a null id.
     */
    public static final KeyValue findTooltip(View view, String str) {
        Object tag = view.getTag(R.id.div_tooltips_tag);
        List list = null;
        if (tag instanceof List) {
            list = (List) tag;
        }
        if (list != null) {
            for (Tooltip divTooltip : (List<Tooltip>) list) {
                if (Intrinsics.areEqual(divTooltip.id, str)) {
                    return new KeyValue(divTooltip, view);
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        Iterator iterator = ViewChildren.children((ViewGroup) view).iterator();
        while (iterator.hasNext()) {
            View view2 = (View) iterator.next();
            KeyValue found = findTooltip(view2, str);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Disposable scheduleDelayed(long delayMs, Runnable runnable, CoroutineContext coroutineContext) {
        return DelayProvider.DEFAULT.schedule(delayMs, runnable, coroutineContext);
    }

    /**
     * AT_MOST and UNSPECIFIED both give false.
     */
    public static final boolean isExactMeasureSpec(int spec) {
        return (View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY);
    }

    /**
     * Bit mask in the style of Kotlin default arguments: bit 1 swaps element for an empty context
     * and bit 2 swaps start for CoroutineStart.DEFAULT, so i = 3 ignores both passed values and i
     * = 0 keeps both.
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
     * Blocks the calling thread until the block finishes; a failure is rethrown as the same
     * Throwable.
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
     * Keeps the range's direction, using -i when the range's step is not positive; i = 0 counts as
     * non-positive and throws like any negative i. For example, 1..10 with i = 3 gives 1, 4, 7 and
     * 10.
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
     * Parses the array's text into a new JSONArray and prints that copy; a JSONException from
     * parsing reaches the caller.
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
     * Turns the half-open [i, i2) into the closed range i..i2-1, so (0, 3) gives 0..2 and (5, 5)
     * gives the empty 5..4; when i2 is Integer.MIN_VALUE, i2 - 1 would wrap to MAX_VALUE, so EMPTY
     * is returned instead.
     */
    public static IntRange createIntRange(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.Companion.getEMPTY();
            return empty;
        }
        return new IntRange(i, i2 - 1);
    }

    /**
     * Suspends the given continuation, so the return is either the block's result or the
     * coroutine-suspended marker, and in the second case the result arrives through the
     * continuation.
     */
    public static final Object startUndispatched(Continuation continuation, CoroutineContext coroutineContext, Function2 function2) {
        try {
            return BuildersKt.withContext(coroutineContext, function2, continuation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast is unchecked after erasure, so any Throwable, checked ones included, is thrown
     * unchanged. It never returns; the RuntimeException type only lets callers write throw
     * rethrow(th), so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
