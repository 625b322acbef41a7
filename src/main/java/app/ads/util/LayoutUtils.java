/*
 * Collects static helpers of three kinds: readers for the protocol buffer wire format, builders
 * that turn Div specs into Android transitions, animators and text settings, and glue for ad
 * loading, component factories and a background executor. The wire-format readers share a
 * ParseResult as an out-parameter. Each call returns the position just past what it consumed and
 * leaves the decoded value in intValue, longValue or value, so a caller must copy that field
 * before the next read overwrites it. parseField and the repeated-field readers are built on
 * readVarint32, readVarint64 and the little-endian fixed-width readers.
 */
package app.ads.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.ads2.AdConfigManager;
import app.ads2.AdManager;
import app.ads2.UnitCallbackAdapter;
import app.ads.LambdaDispatcher;
import app.chain.Intrinsics;
import app.lazy.DivBase;
import app.lazy.DivInterpolator;
import app.lazy.DivTransition;
import app.lazy.DivTransitionType;
import app.lazy.InterpolatorSpec;
import app.lazy.TransitionSpec;
import app.sdk.DefaultCurveRenderer;
import app.sdk.StepCurveRenderer;
import app.sdk.SwitchingDelegate;
import app.sdk.ViewState;
import app.sdk.ViewStateData;
import app.ui.handlers.ActionHandler;
import app.util.ComponentBuilderHelper;
import app.util2.AdLoadRequest;
import view.traversal.ViewOffsets;
import view.traversal.ViewRegistry;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity;
import logging.AdLogFormatter;
import threads.NamedThreadFactory;
import components.ComponentBuilder;
import components.ComponentDependency;
import components.ErrorLogListener;
import descriptors.ComponentDescriptor;
import descriptors.ContextComponentFactory;
import descriptors.ContextProvider;
import collections.ListUtils;
import functions.BooleanAction;
import offsets.OffsetInfo;
import divview.ActionContext;
import bindings.BindingResult;
import expressions.ExpressionBinding;
import paths.BindingPath;
import resolvers.ExpressionResolver;
import resolvers.ExpressionValue;
import transitions.FadeScale;
import transitions.ScaleTransition;
import interpolators.SmoothInterpolator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
     * Assembles eight bytes into a long with the byte at pos as the lowest. Masking each byte with
     * 0xffL keeps negative bytes from sign-extending, so bytes 01 00 00 00 00 00 00 80 give
     * Long.MIN_VALUE + 1. The caller must ensure pos + 7 is inside buf.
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
     * Copies every element of jsonArray into a list, lets function1 edit that list in place, and
     * builds a new JSONArray from the edited list. function1's return value is ignored. Any
     * throwable, including a checked JSONException from get, leaves through sneakyThrow unchanged.
     */
    public static final JSONArray mapJsonArray(
            JSONArray jsonArray,
            Function1 function1) {
        try {
            Intrinsics.checkNotNullParameter(jsonArray, "<this>");
            int length = jsonArray.length();
            List<Object> capacity = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                Object e = jsonArray.get(i);
                Intrinsics.checkNotNullExpressionValue(e, "get(i)");
                capacity.add(e);
            }

            List<Object> list = CollectionsKt.toMutableList((java.util.Collection) capacity);
            function1.invoke(list);
            return new JSONArray(list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Utility method to create an ExecutorService that registers a shutdown hook to the Runtime.
     */
    public static ExecutorService newShutdownHookExecutor(String str) {
        // The factory receives the pool name and a counter starting at 1 for the threads it
        // creates.
        ThreadFactory threadFactory = new NamedThreadFactory(str, new AtomicLong(1));
        // DiscardPolicy drops rejected tasks without throwing. Because the queue below is
        // unbounded, rejection only happens once the pool has been shut down.
        final RejectedExecutionHandler discardPolicy =
            new java.util.concurrent.ThreadPoolExecutor.DiscardPolicy();
        // One core and one maximum thread with an unbounded queue, so submitted tasks run one at a
        // time in submission order.
        ExecutorService threadPoolExecutor3 = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                threadFactory,
                discardPolicy);
        // The unconfigurable wrapper hides the ThreadPoolExecutor setters, so callers cannot
        // resize the pool or change its policy. This wrapper, not the raw pool, is what both the
        // hook and the caller hold.
        ExecutorService threadPoolExecutor = Executors.unconfigurableExecutorService(
            threadPoolExecutor3);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The hook receives the name, the same executor returned to the caller, and SECONDS as its
        // time unit.
        Runnable shutdownHook = new ShutdownHook(str, threadPoolExecutor, timeUnit);
        // The hook runs on its own thread when the JVM begins shutting down; that thread's name is
        // the fixed prefix followed by str.
        Runtime.getRuntime().addShutdownHook(
            new Thread(
                shutdownHook,
                "Crashlytics Shutdown Hook for ".concat(str)));
        return threadPoolExecutor;
    }

    /**
     * Orders null before any non-null value and treats the same reference, including two nulls, as
     * equal. So compareNullable(null, "a") is -1 and compareNullable("a", null) is 1, while two
     * distinct non-null values defer to compareTo.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    public static ComponentBuilder createStringComponent(String tag, String value) {
        // One descriptor is created up front, and the ErrorLogListener creator is built around
        // that single instance; kind is set to 1, as in createContextComponent.
        final ComponentDescriptor descriptor = new ComponentDescriptor(tag, value);

        final ComponentBuilderHelper helper = ComponentBuilder.builder(ComponentDescriptor.class);
        helper.kind = 1;

        helper.creator = new ErrorLogListener(1, descriptor);
        return helper.build();
    }

    /**
     * Only type 1 selects StepCurveRenderer. Type 0 and every other value, such as 2 or -1, get
     * DefaultCurveRenderer, so an unknown type never fails.
     */
    public static CurveRenderer createAnimatorForType(int animatorType) {
        if (animatorType == 0) {
            return new DefaultCurveRenderer();
        } else if (animatorType != 1) {
            return new DefaultCurveRenderer(); // fallback default
        } else {
            return new StepCurveRenderer();
        }
    }

    public static SwitchingDelegate createDefaultBehavior() {
        return new SwitchingDelegate(0);
    }

    /**
     * Pairs a plain Fade with a ScaleTransition that has a null scale factor and an interpolator
     * spec evaluated once against expressionResolver. A TransitionSet plays its children together
     * by default, and setting its interpolator also sets it on each child, so SmoothInterpolator
     * replaces whatever the children had.
     */
    public static final TransitionSet createFadeSetTransition(
            TransitionSpec transitionSpec, ExpressionResolver expressionResolver) {

        TransitionSet transitionSet =
            new TransitionSet()
                .addTransition(new Fade())
                .addTransition(
                    new ScaleTransition(
                        (InterpolatorSpec) transitionSpec.interpolator.evaluate(expressionResolver),
                        null));
        transitionSet.setInterpolator(new SmoothInterpolator());
        return transitionSet;
    }

    public static ComponentBuilder createContextComponent(String tag, ContextProvider provider) {

        // Unlike createStringComponent, no descriptor is built here: the ContextComponentFactory
        // receives provider and tag directly, and the Context dependency is declared on the same
        // helper before build().
        final ComponentBuilderHelper helper = ComponentBuilder.builder(ComponentDescriptor.class);
        helper.kind = 1;

        ComponentDependency dependency = ComponentDependency.of(Context.class);
        helper.addDependency(dependency);

        helper.creator = new ContextComponentFactory(0, provider, tag);
        return helper.build();
    }

    public static final ActionContext resolveBinding(BindingPath path, ActionContext actionContext, DivBase divBase) {
        Intrinsics.checkNotNullParameter(actionContext, "<this>");
        Intrinsics.checkNotNullParameter(divBase, "div");
        Intrinsics.checkNotNullParameter(path, "path");

        // A div without bindings gets actionContext back unchanged. Otherwise the result is always
        // a new context from withResolver, carrying either the binding's resolver or the original
        // one.
        if (!AdState.hasBindings(divBase)) {
            return actionContext;
        } else {
            ExpressionBinding expressionBinding = actionContext.binding;
            BindingResult bindingResult = null;
            ExpressionResolver resolver;

            // Falls back to the current resolver in three cases: the context has no binding,
            // bind$default returns null, or the result has no resolver. The assignments inside the
            // condition run left to right, so bindingResult.resolver is only read once
            // bindingResult is known to be non-null.
            if (expressionBinding == null || (bindingResult = ExpressionBinding.bind$default(
                    expressionBinding, path.getValue(), divBase, actionContext.resolver, null, 8))
                    == null || (resolver = bindingResult.resolver) == null) {
                resolver = actionContext.resolver;
            }

            return actionContext.withResolver(resolver);
        }
    }

    /**
     * An empty list returns at once. Otherwise only the first element reaches AdLogFormatter.fail
     * and the method does not return normally, so later elements are never examined.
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
        // Clearing targetView here means both the cached and the fresh path go on with no layout,
        // and the requests and callbacks built below all capture null.
        if ((flags & 1) != 0) {
            targetView = null;
        }
        // Only the cached path reads this; the fresh path ignores bit 0x10.
        boolean attachToLayout = (flags & 16) != 0;
        Intrinsics.checkNotNullParameter(baseActivity2, "<this>");
        Intrinsics.checkNotNullParameter(adConfigManager, "adConfigManager");
        AdManager manager = AdManager.instance;

        // A ready cached ad is shown straight into targetView, without the empty-layout check the
        // fresh path makes.
        if (manager.isAdReady(adConfigManager)) {
            manager.showCachedAdInLayout(adConfigManager, targetView);
            if (attachToLayout) {
                // This follow-up request differs from the fresh-path request only in its last
                // argument, 0 instead of 1. showNative gets a null layout, so the new ad is not
                // placed into a view, and the Function0 passed just returns Unit.
                AdLoadRequest request = new AdLoadRequest(null, adConfigManager, targetView, 0);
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
            // Returning here keeps a shown cached ad from also triggering the fresh load below.
            return;
        }
        FrameLayout layout;
        // The layout goes to showNative only if it exists and has no children, so an ad is never
        // added on top of existing content. With one child already present, layout is null, while
        // the request, ActionHandler and LambdaDispatcher still receive targetView.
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
     * Finds the latest end time among the animators, taking duration plus start delay, and inserts
     * a no-op ValueAnimator of that length at index 0 before playing all of them together. For
     * (300 ms, delay 100) and (500 ms, delay 0) the ends are 400 and 500, so the filler lasts 500
     * ms. The insertion changes the caller's list, and an empty list yields a lone 0 ms filler.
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
     * Does nothing unless the state's offset info exists and is enabled. Otherwise it sums
     * ViewOffsets.getOffset over every View ancestor, stopping at the first parent that is not a
     * View, such as the view root. The state is refreshed only when that sum differs from the
     * stored offset: with ancestors at 4 and 6 the sum is 10, and if data.offset is already 10
     * nothing happens.
     */
    public static void updateParentOffset(View view, ViewState viewState) {
        OffsetInfo offsetInfo = viewState.data.info;
        boolean shouldAddOffset = offsetInfo != null && offsetInfo.enabled;

        if (shouldAddOffset) {
            float offsetFromParents = 0.0f;

            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                java.util.WeakHashMap registry = ViewRegistry.registry;
                offsetFromParents += ViewOffsets.getOffset(parentView);
                parent = parent.getParent();
            }

            if (viewState.data.offset != offsetFromParents) {
                ViewStateData viewStateData = viewState.data;
                viewStateData.offset = offsetFromParents;
                viewState.refresh();
            }
        }
    }

    /**
     * Maps the evaluated type's ordinal to a Transition: 0 is a Fade, 1 a ScaleTransition, 2 a
     * FadeScale, and 4 a TransitionSet built by recursing into items. Ordinals 3 and 5 build
     * nothing, so null is returned, and any other ordinal throws ProtoException. For the two scale
     * types, z set to true reads endValue and false reads startValue.
     */
    public static final Transition createTransition(DivTransition divTransition,
            InterpolatorSpec interpolator, boolean z, ExpressionResolver resolver) {
        Transition t = null;
        int idx = ((DivTransitionType) divTransition.type.evaluate(resolver)).ordinal();

        switch (idx) {
            case 0:
                t = new Fade();
                break;
            case 1: {
                // A missing value passes a null factor to ScaleTransition; a present one is
                // narrowed from double to float.
                ExpressionValue v = z ? divTransition.endValue : divTransition.startValue;
                Float factor = v != null ? Float.valueOf((float) ((Number) v.evaluate(resolver)).doubleValue()) : null;
                t = new ScaleTransition(interpolator, factor);
                break;
            }
            case 2: {
                ExpressionValue v = z ? divTransition.endValue : divTransition.startValue;
                // Unlike case 1, a missing value here defaults the factor to 1f.
                float factor = v != null ? (float) ((Number) v.evaluate(resolver)).doubleValue() : 1f;
                t = new FadeScale(factor);
                break;
            }
            case 3:
                // no transition for this type
                break;
            case 4: {
                TransitionSet t1 = new TransitionSet();
                // Each item is built with the same interpolator, z and resolver; a null items list
                // leaves the set empty.
                if (divTransition.items != null) {
                    Iterator items = divTransition.items.iterator();
                    while(items.hasNext()){
                        DivTransition t2 = (DivTransition)items.next();
                        Transition i =
                            createTransition(t2, interpolator, z, resolver);
                        t1.addTransition(i);
                    }
                }
                t = t1;
                break;
            }
            case 5:
                // no transition for this type
                break;
            default:
                throw new androidx.datastore.preferences.protobuf.ProtoException(0, 0);
        }

        // Duration and interpolator come from this divTransition and are applied last. A
        // TransitionSet passes both down to its children, so in case 4 the parent's values replace
        // those each item set on its own transition.
        return t == null
            ? null
            : t
                .setDuration(((Number) divTransition.duration.evaluate(resolver)).longValue())
                .setInterpolator(InterpolatorMapper.toInterpolator
                    ((DivInterpolator) divTransition.interpolator.evaluate(resolver)));
    }

    /**
     * Reads a length-prefixed byte field, checking the length against the rest of buf rather than
     * a message limit. For bytes [3, a, b, c] at pos 0 the value is a copy of a, b, c and the
     * result is 4. A zero length stores the shared empty ByteString without copying, and a length
     * past the buffer end throws truncatedMessage.
     */
    public static int readByteArrayField(
            byte[] buf,
            int pos,
            com.google.android.gms.internal.ads.ParseResult reader)
            throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {

        pos = readVarint32(buf, pos, reader);
        int len = reader.intValue;

        if (len < 0) {
            throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
                .negativeSize();
        } else if (len > buf.length - pos) {
            throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
                .truncatedMessage();
        } else if (len == 0) {
            reader.value = com.google.android.gms.internal.play_billing.ByteString.EMPTY;
            return pos;
        } else {
            reader.value = com.google.android.gms.internal.play_billing.ByteString.copyFrom(pos, len, buf);
            return pos + len;
        }
    }

    /**
     * Assembles four bytes with pos as the lowest. The last shift lands in the sign bit, so FF FF
     * FF FF gives -1. The caller must ensure pos + 3 is inside buf.
     */
    public static int readInt32LE(int pos, byte[] buf) {
        return (buf[pos] & 0xff)
            | ((buf[pos + 1] & 0xff) << 8)
            | ((buf[pos + 2] & 0xff) << 16)
            | ((buf[pos + 3] & 0xff) << 24);
    }

    public static int readMessage(
            com.google.android.gms.internal.play_billing.MessageSchema messageSchema,
            byte[] buf,
            int pos,
            int limit,
            int flags,
            com.google.android.gms.internal.ads.ParseResult parseResult) {

        // A fresh message is filled from buf between pos and limit with the given flags, and
        // finish runs before it is published in parseResult.value. The returned position is
        // wherever the parser stopped.
        com.google.android.gms.internal.play_billing.MutableMessage mutableMsg =
            messageSchema.newMessage();
        int mark =
            readNestedMessage(
                (Object)mutableMsg, messageSchema, buf, pos, limit, flags, parseResult);
        messageSchema.finish((Object)mutableMsg);
        parseResult.value = mutableMsg;
        return mark;
    }

    /**
     * Parses the first element at pos, whose tag the caller has already read, then continues while
     * the next tag equals expectedTag. Each element is a new length-prefixed message that is
     * finished and appended. When a different tag is peeked, pos still points at that tag, so the
     * caller reads it again; two adjacent entries with the same tag yield two list items.
     */
    public static int readRepeatedMessage(
            com.google.android.gms.internal.play_billing.MessageSchema messageSchema,
            int expectedTag,
            byte[] buf,
            int pos,
            int limit,
            com.google.android.gms.internal.play_billing.RepeatedField repeatedField,
            com.google.android.gms.internal.ads.ParseResult parseResult)
            throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {

        com.google.android.gms.internal.play_billing.MutableMessage mutableMsg =
            messageSchema.newMessage();
        pos =
            readNestedField(
                (Object)mutableMsg, messageSchema, buf, pos, limit, parseResult);
        messageSchema.finish((Object)mutableMsg);
        parseResult.value = mutableMsg;
        repeatedField.add(mutableMsg);

        while (pos < limit) {
            int peekTag = readVarint32(buf, pos, parseResult);
            // parseResult.intValue holds the peeked tag. peekTag is the position just after it and
            // becomes the next element's start only on a match.
            if (expectedTag != parseResult.intValue) {
                break;
            }
            com.google.android.gms.internal.play_billing.MutableMessage nextMsg =
                messageSchema.newMessage();
            pos =
                readNestedField(
                    (Object)nextMsg, messageSchema, buf, peekTag, limit, parseResult);
            messageSchema.finish((Object)nextMsg);
            parseResult.value = nextMsg;
            repeatedField.add(nextMsg);
        }
        return pos;
    }

    /**
     * Reads a packed run: a varint byte count, then varints until that many bytes are used, each
     * appended to the existing list. For [3, 1, 2, 3] the list gains 1, 2 and 3 and the result is
     * 4. If the last varint ends past the counted bytes, pos overshoots and truncatedMessage is
     * thrown.
     */
    public static int readPackedInt32(
            byte[] buf,
            int pos,
            com.google.android.gms.internal.play_billing.RepeatedField repeatedField,
            com.google.android.gms.internal.ads.ParseResult parseResult)
            throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {

        com.google.android.gms.internal.play_billing.IntList intList =
            (com.google.android.gms.internal.play_billing.IntList)repeatedField;
        pos = readVarint32(buf, pos, parseResult);
        int length = parseResult.intValue + pos;

        while (pos < length) {
            pos = readVarint32(buf, pos, parseResult);
            intList.addInt(parseResult.intValue);
        }

        if (pos != length) {
            throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
                .truncatedMessage();
        }
        return pos;
    }

    /**
     * Records a field into unknownFields and returns the position after it. How many bytes are
     * consumed depends on the wire type in the tag's low three bits; the remaining bits are the
     * field number.
     */
    public static int parseField(
            int tag,
            byte[] buf,
            int pos,
            int limit,
            com.google.android.gms.internal.play_billing.UnknownFieldSetBuilder unknownFields,
            com.google.android.gms.internal.ads.ParseResult parseResult)
            throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {

        // Field number 0 is never valid, whatever the wire type.
        if ((tag >>> 3) == 0) {
            throw new com.google.android.gms.internal.play_billing.InvalidProtocolBufferException(
                "Protocol message contained an invalid tag (zero).");
        }

        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                pos = readVarint64(buf, pos, parseResult);
                unknownFields.addField(tag, parseResult.longValue);
                return pos;
            // Fixed 64-bit values here and fixed 32-bit values in case 5 are read little-endian
            // and advance exactly 8 or 4 bytes.
            case 1:
                unknownFields.addField(tag, readLongLE(pos, buf));
                return pos + 8;
            case 2:
                int afterLen = readVarint32(buf, pos, parseResult);
                int len = parseResult.intValue;
                if (len < 0) {
                    throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
                        .negativeSize();
                }
                // As in readByteArrayField, the length is checked against the whole buffer.
                if (len > buf.length - afterLen) {
                    throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
                        .truncatedMessage();
                }
                if (len == 0) {
                    unknownFields.addField(tag,
                        com.google.android.gms.internal.play_billing.ByteString.EMPTY);
                } else {
                    unknownFields.addField(tag,
                        com.google.android.gms.internal.play_billing.ByteString.copyFrom(afterLen, len, buf));
                }
                return afterLen + len;
            case 3:
                // A start-group tag (type 3) is closed by an end-group tag (type 4) with the same
                // field number. For tag 0x0B, field 1, the end tag is (0x0B & -8) | 4 = 0x0C.
                // Fields in between are parsed recursively into their own set, which is added as
                // one value.
                int endTag = (tag & -8) | 4;
                com.google.android.gms.internal.play_billing.UnknownFieldSetBuilder subFields =
                        com.google.android.gms.internal.play_billing.UnknownFieldSetBuilder.empty();
                int fieldNumber = 0;
                while (true) {
                    if (pos >= limit) break;
                    pos = readVarint32(buf, pos, parseResult);
                    fieldNumber = parseResult.intValue;
                    if (fieldNumber == endTag) {
                        break;
                    }
                    pos = parseField(fieldNumber, buf, pos, limit, subFields, parseResult);
                }
                // Reaching limit without the end tag, or running past limit, makes the group
                // malformed.
                if (pos > limit || fieldNumber != endTag) {
                    throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
                        .malformedMessage();
                }
                unknownFields.addField(tag, subFields);
                return pos;
            case 5:
                unknownFields.addField(tag, readInt32LE(pos, buf));
                return pos + 4;
            // Wire types 4, 6 and 7 end up here, so an end-group tag outside any group is rejected
            // like the unused types.
            default:
                throw new com.google.android.gms.internal.play_billing.InvalidProtocolBufferException(
                    "Protocol message contained an invalid tag (zero).");
        }
    }

    // Var int
    public static int readVarint32(byte[] buf, int pos, com.google.android.gms.internal.ads.ParseResult reader) {
        // Fast path for one-byte varints: a non-negative byte, 0 to 127, is the whole value, so
        // 0x05 gives 5 and pos + 1. Otherwise the slow path continues with that byte and the
        // position after it.
        byte b = buf[pos];
        if (b >= 0) {
            reader.intValue = b;
            return pos + 1;
        }
        return readVarint32Slow(b, buf, pos + 1, reader);
    }

    public static int readVarint32Slow(
        int b,
        byte[] buf,
        int pos,
        com.google.android.gms.internal.ads.ParseResult reader) {

        // Each further byte adds its low seven bits at the next multiple of seven. For 0xAC 0x02
        // the result is 0x2C | (2 << 7) = 300, and the returned position is just after 0x02. A
        // terminating byte is used unmasked because its top bit is already clear.
        int result = b & 127;
        byte b2 = buf[pos];
        if (b2 >= 0) {
            reader.intValue = (b2 << 7) | result;
            return pos + 1;
        }

        result |= (b2 & 127) << 7;
        b2 = buf[pos + 1];
        if (b2 >= 0) {
            reader.intValue = (b2 << 14) | result;
            return pos + 2;
        }

        result |= (b2 & 127) << 14;
        b2 = buf[pos + 2];
        if (b2 >= 0) {
            reader.intValue = (b2 << 21) | result;
            return pos + 3;
        }

        result |= (b2 & 127) << 21;
        b2 = buf[pos + 3];
        if (b2 >= 0) {
            reader.intValue = (b2 << 28) | result;
            return pos + 4;
        }

        // After five bytes all 32 bits are filled. Further continuation bytes, as in the ten-byte
        // encoding of a negative int, are skipped up to one with the top bit clear, and their bits
        // are dropped.
        result |= (b2 & 127) << 28;
        int pos2 = pos + 4;
        while (true) {
            pos = pos2 + 1;
            if (buf[pos2] >= 0) {
                reader.intValue = result;
                return pos;
            }
            pos2 = pos;
        }
    }

    /**
     * Reads an unpacked repeated varint field whose first tag is already consumed, then keeps
     * reading values while the next tag equals expectedTag. For tag 8, 1, tag 8, 2, tag 16 the
     * list gains 1 and 2, and the result points at the tag 16, which is left for the caller.
     */
    public static int readRepeatedVarint(
            int expectedTag,
            byte[] buf,
            int pos,
            int limit,
            com.google.android.gms.internal.play_billing.RepeatedField repeatedField,
            com.google.android.gms.internal.ads.ParseResult reader) {

        com.google.android.gms.internal.play_billing.IntList intList =
            (com.google.android.gms.internal.play_billing.IntList)repeatedField;
        pos = readVarint32(buf, pos, reader);
        intList.addInt(reader.intValue);

        while (pos < limit) {
            int nextPos = readVarint32(buf, pos, reader);
            if (expectedTag != reader.intValue) {
                break;
            }
            pos = readVarint32(buf, nextPos, reader);
            intList.addInt(reader.intValue);
        }
        return pos;
    }

    /**
     * Works like readVarint32 but into a long. The first byte is sign-extended, so a negative
     * value marks continuation. For 0x96 0x01 the result is 0x16 | (1 << 7) = 150.
     */
    public static int readVarint64(byte[] buf, int pos, com.google.android.gms.internal.ads.ParseResult reader) {
        long result = buf[pos++];
        if (result >= 0) {
            reader.longValue = result;
            return pos;
        }
        long b = buf[pos++];
        result = (result & 127L) | ((b & 127L) << 7);
        int shift = 7;
        while (b < 0) {
            b = buf[pos++];
            shift += 7;
            result |= ((long) (b & 127)) << shift;
        }
        reader.longValue = result;
        return pos;
    }

    public static int readNestedMessage(
            Object obj,
            com.google.android.gms.internal.play_billing.MessageSchema messageSchema,
            byte[] buf,
            int pos,
            int limit,
            int flags,
            com.google.android.gms.internal.ads.ParseResult reader) {

        // The schema must also implement MessageParser, or this cast throws ClassCastException;
        // the parser decides the returned position.
        pos = ((com.google.android.gms.internal.play_billing.MessageParser)messageSchema)
            .parseMessage(obj, buf, pos, limit, flags, reader);
        reader.value = obj;
        return pos;
    }

    /**
     * Parses a length-prefixed nested message into obj. The length varint is read inline, and the
     * schema then parses only bytes i to i + length, whose end is returned. For [2, x, y] at pos,
     * the nested range is pos + 1 to pos + 3.
     */
    public static int readNestedField(
            Object obj,
            com.google.android.gms.internal.play_billing.MessageSchema messageSchema,
            byte[] buf,
            int pos,
            int limit,
            com.google.android.gms.internal.ads.ParseResult reader)
            throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {

        int i = pos + 1;
        int b = buf[pos];

        if (b < 0) {
            i = readVarint32Slow(b, buf, i, reader);
            b = reader.intValue;
        }

        // A length above Integer.MAX_VALUE decodes as negative and is rejected here, as is any
        // length that runs past limit.
        if (b >= 0 && b <= limit - i) {
            limit = b + i;
            messageSchema.parseInto(obj, buf, i, limit, reader);
            reader.value = obj;
            return limit;
        }

        throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException
            .truncatedMessage();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged. The RuntimeException return type lets callers
        // write throw sneakyThrow(t) to end a branch.
        throw (T) thrown;
    }

    // DivKit's layout helpers, as DispatchLambda's div kinds call them.
    public static int gravityOf(int horizontal, int vertical) {
        // Gravity flags occupy separate bits, so OR merges them: Gravity.CENTER_HORIZONTAL (1) |
        // Gravity.CENTER_VERTICAL (16) = 17, which is Gravity.CENTER.
        return horizontal | vertical;
    }

    public static int toPixels(long dp, android.util.DisplayMetrics metrics) {
        // Scales dp by the display density and rounds to the nearest pixel. At density 2.0, 10 dp
        // gives 20 px; at 1.5, 3 dp gives 4.5, which rounds to 5.
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    // The unit is "px", "sp" or "dp" (the default).
    private static int unitOf(String unit) {
        // A null or unrecognised unit also yields DIP, since equals called on a literal never
        // throws.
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
        // For spacing 2 at size 16 the letter spacing is 0.125 em. A size of 0 sets 0 instead of
        // the infinite or NaN value the double division would give.
        view.setLetterSpacing(size == 0 ? 0f : (float) (spacing / size));
    }

    // A null line height leaves the line height as it is.
    public static void applyNullableLength(android.widget.TextView view, Number lineHeight, String unit) {
        if (lineHeight != null) {
            view.setLineHeight(unitOf(unit), lineHeight.floatValue());
        }
    }
}
