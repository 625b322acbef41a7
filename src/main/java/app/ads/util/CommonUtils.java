/*
 * Static helpers with no fields. They cover index checks that build messages through
 * lenientFormat, view helpers that evaluate Expression or ConditionalItem values against an
 * ExpressionResolver, a dependency-graph cycle check, and resource loaders that try
 * AppCompatResources before the TypedArray. They also start intents for URLs, social-app links,
 * sharing and scan results. Caught throwables travel as Kotlin Result.Failure values: failure
 * wraps one, openUrl tests for it, and throwOnFailure rethrows it through sneakyThrow.
 */
package app.ads.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import divmodel.ArrayVariable;
import divmodel.BooleanVariable;
import divmodel.ColorVariable;
import divmodel.ConditionalItem;
import divmodel.DictVariable;
import divmodel.EvaluableType;
import divmodel.IntegerVariable;
import divmodel.NumberVariable;
import app.lazy.ResultTypeNames;
import divmodel.StringVariable;
import divmodel.UrlVariable;
import divmodel.Variable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import app.chain.CharsetUtils;
import checks.NullChecks;
import app.divitem.DivStateTracker;
import app.ads2.UnitCallbackAdapter;
import app.util2.LinkPatterns;
import text.StringUtils;
import components.ComponentSpec;
import components.ComponentVertex;
import components.DependencyCycleError;
import components.DependencyKey;
import components.DependencySpec;
import components.QualifiedType;
import expression.Expression;
import expression.ExpressionResolver;
import types.ValueType;
import subscription.SubscriptionHolder;
import widget.PenetrableView;
import collections.EmptyItems;
import tasks.TaskSource;
import messaging.NotificationDelegationTask;
import datetime.DateTimeValue;
import logging.ErrorLogger;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract and holding only static members, so it is used through static calls rather than through
 * instances.
 */
public abstract class CommonUtils {
    /**
     * Valid element indexes run from 0 to size-1; for example index 3 with size 3 throws "index
     * (3) must be less than size (3)".
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            // A negative index is reported first, so a negative size is only noticed when the
            // index is non-negative.
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", index);
            } else {
                // Reached only when index >= size; with size -1 and index 0 this throws
                // IllegalArgumentException rather than IndexOutOfBoundsException.
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A position may equal size (just past the last element): index 3 passes with size 3, while 4
     * fails.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. Start bounds are tested first, then end bounds, then
     * order; start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String orderMessage;
        String boundsMessage;
        if (start < 0 || end < start || end > size) {
            // Start outside 0..size wins even when end < start too; start 6, end 2, size 5 reports
            // the start index.
            if (start < 0 || start > size) {
                boundsMessage = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                boundsMessage = badPositionIndex(end, size, "end index");
            } else {
                orderMessage = lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                throw new IndexOutOfBoundsException(orderMessage);
            }
            throw new IndexOutOfBoundsException(boundsMessage);
        }
    }

    /**
     * Shared message builder; as in checkElementIndex, a negative index is reported before a
     * negative size can throw.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static final void requestFocusWhen(View view, Expression condition, DivStateTracker div2View, ExpressionResolver resolver) {
        // The condition is evaluated on each call and must yield a Boolean; the focus preparation
        // runs before requestFocus so it is in place when focus arrives.
        if (((Boolean) condition.evaluate(resolver)).booleanValue()) {
            FocusUtils.prepareFocus(view, div2View);
            view.requestFocus();
        }
    }

    /**
     * Walks getCause until null, giving one message per line; IOException("a") caused by
     * RuntimeException("b") yields "a\nb", and a null message appears as "null".
     */
    public static final String joinCauseMessages(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.getMessage());
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            sb.append('\n');
            sb.append(cause.getMessage());
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        return result;
    }

    public static final void bindComponents(View view, List list, ExpressionResolver expressionResolver, UnitCallbackAdapter unitCallbackAdapter) {
        // Only a SubscriptionHolder can keep the subscriptions, so other views or a null list are
        // left untouched; each item's isEnabled observer is added to the view.
        if ((view instanceof SubscriptionHolder) && list != null) {
            for (ConditionalItem item : (List<ConditionalItem>) list) {
                ((SubscriptionHolder) view).addSubscription(item.isEnabled.observe(expressionResolver, unitCallbackAdapter));
            }
        }
    }

    /**
     * Keeps, in original order, the items whose isEnabled currently evaluates to true; this is a
     * snapshot, not a live view.
     */
    public static final List filterEnabled(List list, ExpressionResolver expressionResolver) {
        ArrayList arrayList;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((Boolean) ((ConditionalItem) next).isEnabled.evaluate(expressionResolver)).booleanValue()) {
                    arrayList.add(next);
                }
            }
        } else {
            arrayList = null;
        }
        // arrayList is null only for a null input, which yields EmptyItems.INSTANCE; an empty
        // input list gives a new empty ArrayList instead.
        return arrayList == null ? EmptyItems.INSTANCE : arrayList;
    }

    // Penalizes runs of five or more equal modules along each row or column.
    public static int computeRunPenalty(ByteMatrix matrix, boolean horizontal) {
        byte current;
        // Horizontal mode scans rows (outer over height, inner over width); vertical mode swaps
        // the limits and reads bytes[j][i], so the same loop walks columns.
        int outerLimit = horizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLimit = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] bytes = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // With previous at -1 and runLength at 0, the first cell always ends up with a run
            // length of 1, either through the reset branch or, if it holds -1, through the
            // increment.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                if (horizontal) {
                    current = bytes[i][j];
                } else {
                    current = bytes[j][i];
                }
                if (current == previous) {
                    runLength++;
                } else {
                    // A finished run of n >= 5 adds n-2: a run of 5 adds 3 and a run of 7 adds 5,
                    // while runs of 4 or fewer add nothing.
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // Closes the run that reaches the end of the line, which the in-loop branch never sees
            // because no differing cell follows it.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    public static final Failure failure(Throwable exception) {
        // Wraps the exception as a Kotlin Result.Failure; callers keep it in an Object slot and
        // test it with instanceof, as openUrl does.
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    // Sorts the components by their dependencies; whatever cannot be sorted forms a cycle.
    public static void validateDependencyGraph(ArrayList list) {
        // Maps each provided key (type plus set flag) to the vertices that provide it; each
        // component gets one vertex shared by all its keys.
        HashMap<DependencyKey, Set<ComponentVertex>> map = new HashMap<>(list.size());
        for (ComponentSpec component : (List<ComponentSpec>) list) {
            ComponentVertex node = new ComponentVertex(component);
            for (QualifiedType type : (Set<QualifiedType>) component.providedTypes) {
                // A nonzero component type marks its keys as set contributions, which many
                // components may share; a plain key allows only one provider.
                boolean isSet = !(component.type == 0);
                DependencyKey key = new DependencyKey(type, isSet);
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet<>());
                }
                Set<ComponentVertex> providers = map.get(key);
                // A second provider of a non-set key throws at once; providers of a set key simply
                // accumulate.
                if (!providers.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
                }
                providers.add(node);
            }
        }
        for (Set<ComponentVertex> providers : map.values()) {
            for (ComponentVertex node : providers) {
                for (DependencySpec dependency : (Set<DependencySpec>) node.component.dependencies) {
                    // Only dependencies with injection 0 add edges; any other injection value
                    // plays no part in the ordering. Kind 2 looks up the set key.
                    if (dependency.injection == 0) {
                        boolean isSet = dependency.kind == 2;
                        Set<ComponentVertex> targets = map.get(new DependencyKey(dependency.target, isSet));
                        // A dependency that no component provides adds no edge and is not an error
                        // here.
                        if (targets == null) {
                            continue;
                        }
                        for (ComponentVertex target : targets) {
                            // Edges are stored in both directions so that the peeling loop below
                            // can update each dependency's dependents.
                            node.dependencies.add(target);
                            target.dependents.add(node);
                        }
                    }
                }
            }
        }
        // Vertices are collected from the provider sets, so a component that provides no types
        // gets no vertex.
        HashSet<ComponentVertex> nodes = new HashSet<>();
        for (Set<ComponentVertex> providers : map.values()) {
            nodes.addAll(providers);
        }
        // Vertices that nothing depends on are the starting roots for peeling.
        HashSet<ComponentVertex> roots = new HashSet<>();
        for (ComponentVertex node : nodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        int processed = 0;
        while (!roots.isEmpty()) {
            // Takes any element of the HashSet; the pick order changes which vertex goes first but
            // not how many are processed.
            ComponentVertex node = roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentVertex dependency : (HashSet<ComponentVertex>) node.dependencies) {
                // Removing the peeled vertex from its dependency's dependents; once none remain,
                // that dependency becomes a root too.
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Success means every component was peeled, which can only happen when the graph has no
        // cycle.
        if (processed == list.size()) {
            return;
        }
        // Leftover vertices with both dependents and dependencies are listed; a leftover vertex
        // with no dependencies of its own is left out of the message.
        ArrayList<Object> cycle = new ArrayList<>();
        for (ComponentVertex node : nodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new DependencyCycleError("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }

    public static ColorStateList loadColorStateFromTypedArray(Context ctx, TypedArray array, int index) {
        // A resource reference is resolved through AppCompatResources first; an inline color such
        // as "#FF0000" has resource id 0 and goes straight to the TypedArray fallback.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(ctx, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // Also used when AppCompat returns null or the attribute is absent.
        return array.getColorStateList(index);
    }

    public static ColorStateList loadColorStateFromAttrs(Context ctx, TintTypedArray attributes, int index) {
        // Same resolution order as loadColorStateFromTypedArray, applied to a TintTypedArray.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(ctx, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static Drawable loadDrawable(Context ctx, TypedArray array, int index) {
        // Same order for drawables: AppCompat lookup for a non-zero resource id, otherwise the
        // array's own getDrawable.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(ctx, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    public static final String getPropertyName(Variable variable) {
        // Each of the eight Variable subtypes holds its declared name in value.name; any other
        // subtype reaches the throw at the end.
        NullChecks.checkNotNullParameter(variable, "<this>");
        if (variable instanceof BooleanVariable) {
            return ((BooleanVariable) variable).value.name;
        }
        if (variable instanceof IntegerVariable) {
            return ((IntegerVariable) variable).value.name;
        }
        if (variable instanceof NumberVariable) {
            return ((NumberVariable) variable).value.name;
        }
        if (variable instanceof StringVariable) {
            return ((StringVariable) variable).value.name;
        }
        if (variable instanceof ColorVariable) {
            return ((ColorVariable) variable).value.name;
        }
        if (variable instanceof UrlVariable) {
            return ((UrlVariable) variable).value.name;
        }
        if (variable instanceof DictVariable) {
            return ((DictVariable) variable).value.name;
        }
        if (variable instanceof ArrayVariable) {
            return ((ArrayVariable) variable).value.name;
        }
        throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
    }

    public static void initNotificationDelegation(Context context) {
        // Returns at once when the "proxy_notification_initialized" preference is already true.
        if (AdState.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        // Delegation defaults to on; only the manifest metadata key can turn it off.
        boolean delegationEnabled = true;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is what makes
                // applicationInfo.metaData available.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, delegation is treated as enabled.
            delegationEnabled = true;
        }
        // From API 29 the delegation task runs with the resolved flag; on older versions no task
        // is created and a different call is made.
        if (Build.VERSION.SDK_INT >= 29) {
            new NotificationDelegationTask(context, delegationEnabled, new TaskSource()).run();
        } else {
            com.google.android.gms.internal.play_billing.c_2.q(null);
        }
    }

    public static boolean isLargeFontScale(Context context) {
        // Scales of 1.3 and above count as large; the default 1.0 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static final boolean isWithinPenetratingParent(View view) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // The chain only continues through PenetrableView instances: a non-penetrable ancestor
        // ends the search with false, even when a penetrating view sits above it.
        if (!(view instanceof PenetrableView)) {
            return false;
        }
        if (((PenetrableView) view).isPenetrating()) {
            return true;
        }
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // Recurses one level up per call, returning true at the first ancestor that reports
            // penetrating.
            return isWithinPenetratingParent(viewGroup);
        }
        return false;
    }

    /**
     * Converts every argument to a string in place, which rewrites the caller's array, then fills
     * "%s" placeholders left to right. Extra arguments go in brackets and unused placeholders stay
     * literal: ("a %s", 1, 2) gives "a 1 [2]", and ("%s %s", 1) gives "1 %s".
     */
    public static String lenientFormat(String template, Object... args) {
        String formatted;
        int placeholder;
        for (int index = 0; index < args.length; index++) {
            try {
                // String.valueOf turns null into "null", so only a toString that throws reaches
                // the catch.
                formatted = String.valueOf(args[index]);
            } catch (Exception e) {
                // The fallback name is built from the class name and identity hash, so the
                // argument's own toString or hashCode is not called again.
                String name = args[index].getClass().getName();
                String hexString = Integer.toHexString(System.identityHashCode(args[index]));
                StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                sb.append(name);
                sb.append('@');
                sb.append(hexString);
                String objectName = sb.toString();
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(String.valueOf(objectName)), (Throwable) e);
                String exceptionName = e.getClass().getName();
                // The 9 extra characters of capacity cover "<", " threw " and ">" (1 + 7 + 1).
                StringBuilder replacement = new StringBuilder(e.getClass().getName().length() + 9 + objectName.length());
                replacement.append("<");
                replacement.append(objectName);
                replacement.append(" threw ");
                replacement.append(exceptionName);
                replacement.append(">");
                formatted = replacement.toString();
            }
            args[index] = formatted;
        }
        // Capacity assumes about 16 characters per argument; the builder grows if the output is
        // longer.
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length && (placeholder = template.indexOf("%s", start)) != -1) {
            builder.append((CharSequence) template, start, placeholder);
            builder.append(args[argIndex]);
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            start = placeholder + 2;
            argIndex++;
        }
        builder.append((CharSequence) template, start, template.length());
        // Leftover arguments appear after the template as " [x, y]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static void openUrl(Context context, String url) {
        Object failure;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                url = "http://".concat(url);
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            // normalizeScheme lowercases the scheme part before the VIEW intent is started.
            intent.setData(Uri.parse(url).normalizeScheme());
            context.startActivity(intent);
            failure = Boolean.TRUE;
        } catch (Throwable error) {
            // Any Throwable, including ActivityNotFoundException, is kept as a Failure instead of
            // propagating out of this method.
            failure = failure(error);
        }
        Throwable exception = failure instanceof Failure ? ((Failure) failure).exception : null;
        // Only a Failure produces the log entry and a short toast (duration 0 is
        // Toast.LENGTH_SHORT).
        if (exception != null) {
            Log.e("openUrl", "Invalid url", exception);
            Toast.makeText(context, "Invalid url", 0).show();
        }
        ((Boolean) (failure instanceof Failure ? Boolean.FALSE : failure)).booleanValue();
    }

    public static final void openSocialLink(Context context, String link) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Patterns are tried in a fixed order and the first match wins. The Facebook branch also
        // needs com.facebook.katana installed; without it, a Facebook link falls through to the
        // later checks and usually reaches openUrl.
        if ((LinkPatterns.facebookPattern.matcher(link).matches() || StringsKt.contains(link, "fb.watch", false) || LinkPatterns.facebookAppLinkPattern.matcher(link).matches() || StringsKt.startsWith(link, "fb://facewebmodal", false))
                && isAppInstalled(context, "com.facebook.katana")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                String facewebLink = !StringsKt.startsWith(link, "fb://facewebmodal", false) ? "fb://facewebmodal/f?href=".concat(link) : link;
                Uri uri = Uri.parse(facewebLink);
                // Throws NameNotFoundException if the package is missing; the catch below then
                // falls back to openUrl with the original link.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(LinkPatterns.facebookPackage, 0);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                context.startActivity(new Intent("android.intent.action.VIEW", applicationInfo.enabled ? Uri.parse(facewebLink) : uri));
            } catch (Exception e) {
                try {
                    // openUrl handles its own errors, so this inner catch only records any rarer
                    // throwable with failure and drops the result.
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.whatsappPattern.matcher(link).matches() || StringsKt.contains(link, "whatsapp://send?phone=", false)) {
            try {
                String phone = (String) ((Collection) StringsKt.split(link, new String[]{"="}, false, 0)).toArray(new String[0])[1];
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(LinkPatterns.whatsappPackage);
                // The link is rebuilt as a web API link with an empty text parameter, while
                // setPackage still limits the intent to the WhatsApp package.
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone + "&text="));
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.viberPattern.matcher(link).matches() || StringsKt.contains(link, "viber://add?number=", false)) {
            try {
                // As in the later app branches, the link is passed unchanged and only the target
                // package is pinned; if no activity in that package accepts it, the catch falls
                // back to openUrl.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.viberPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.instagramAppLinkPattern.matcher(link).matches() || LinkPatterns.instagramPattern.matcher(link).matches()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.instagramPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.twitterPattern.matcher(link).matches() || LinkPatterns.twitterAppLinkPattern.matcher(link).matches() || LinkPatterns.twitterHttpPattern.matcher(link).matches()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.twitterPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.youtubePattern.matcher(link).matches() || StringsKt.contains(link, "www.youtube.com/", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.youtubePackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.spotifySearchPattern.matcher(link).matches() || StringsKt.contains(link, "open.spotify.com", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.spotifyPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.playStorePattern.matcher(link).matches() || StringsKt.contains(link, "play.google.com/store", false)) {
            try {
                // No package is set here, so whichever installed handler accepts the Play Store
                // link is used.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.tiktokPattern.matcher(link).matches() || StringsKt.contains(link, "tiktok.com", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.tiktokPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else {
            // Links matching no pattern open through openUrl, which adds a scheme if needed.
            openUrl(context, link);
        }
    }

    public static final boolean isLongTapPenetrating(View view) {
        // Only ancestors are checked, never the view's own tag; a tag that is false, missing or
        // not a Boolean lets the walk continue upward.
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup == null) {
            return false;
        }
        Object tag = viewGroup.getTag(R.id.div_penetrating_longtap_tag);
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        // Stops with false once a parent is not a ViewGroup, such as the root's ViewParent.
        return (bool != null && bool.booleanValue()) || isLongTapPenetrating(viewGroup);
    }

    public static final boolean shareText(Context context, String text, String subject) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            // A plain-text SEND intent is shown through a chooser with no title; false is returned
            // only for ActivityNotFoundException, and other exceptions propagate.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            context.startActivity(Intent.createChooser(intent, null));
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void openScanResult(Context context, ResultModel resultModel, boolean isFirstTime, boolean isFromBatch) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(resultModel, "result");
        // The scan result and the two flags travel as extras under fixed string keys, which the
        // receiving activity reads.
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("scan_result_values_key", resultModel);
        intent.putExtra("is_first_time_key", isFirstTime);
        intent.putExtra("is_from_batch_key", isFromBatch);
        context.startActivity(intent);
    }

    public static final void throwOnFailure(Object result) {
        // Any non-Failure result returns normally; a Failure's exception is rethrown unchanged,
        // including checked exceptions.
        if (result instanceof Failure) {
            throw sneakyThrow(((Failure) result).exception);
        }
    }

    public static final Calendar toCalendar(DateTimeValue value) {
        // Sets the value's time zone before the instant, so the calendar fields read in that zone
        // while the instant itself is unchanged.
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(value.timezone);
        instance.setTimeInMillis(value.timestampMillis);
        return instance;
    }

    public static final Date toDate(DateTimeValue value) {
        // Subtracts the zone's raw offset, which ignores daylight saving; a timestamp of 3,600,000
        // in a zone with a raw offset of +1 hour gives Date(0).
        return new Date(value.timestampMillis - value.timezone.getRawOffset());
    }

    public static final ValueType toSchemaType(EvaluableType type) {
        // Maps by ordinal, so the result depends on EvaluableType's declaration order; for example
        // ordinal 4 maps to DATETIME, and reordering the enum would change every mapping.
        switch (type.ordinal()) {
            case 0:
                return ValueType.STRING;
            case 1:
                return ValueType.INTEGER;
            case 2:
                return ValueType.NUMBER;
            case 3:
                return ValueType.BOOLEAN;
            case 4:
                return ValueType.DATETIME;
            case 5:
                return ValueType.COLOR;
            case 6:
                return ValueType.URL;
            case 7:
                return ValueType.DICT;
            case 8:
                return ValueType.ARRAY;
            default:
                throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
        }
    }

    // Murmur3-style smearing of the object's hash code.
    public static int smearHash(Object obj) {
        // Null hashes as 0, and 0 stays 0 through both multiplications and the rotation. The
        // multiplications run in long and are cut to int, which matches 32-bit wrapping
        // multiplication.
        return (int) (Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Produces the same output as lenientFormat and also rewrites the caller's array in place;
     * null is turned into "null" explicitly, and failures are logged through logp with the source
     * method named.
     */
    public static String formatTemplate(String template, Object... args) {
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    arg = new StringBuilder("<").append(objectName).append(" threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            args[index] = arg;
        }
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int start = 0;
        // Substitution stops when either the arguments or the placeholders run out, whichever
        // comes first.
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        // As in lenientFormat, unplaced arguments are appended in brackets after the template.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    // Whether an app with this package name is installed.
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException counts as "not installed"; any other exception from the
            // package manager propagates to the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return type only lets callers write "throw sneakyThrow(e)",
        // and the method never actually returns.
        throw (T) thrown;
    }
}
