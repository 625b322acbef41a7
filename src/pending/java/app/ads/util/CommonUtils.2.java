// The rest of CommonUtils.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 24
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

// first commit, line 37
import app.chain.CharsetUtils;
import support.NullChecks;
import app.divitem.DivStateTracker;
import app.ads2.UnitCallbackAdapter;

// first commit, line 42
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
import qrcode.ByteMatrix;
import attrs.StyledAttributes;
import result.Failure;
import result.Outcome;
import collections.EmptyItems;
import tasks.TaskSource;
import messaging.NotificationDelegationTask;
import datetime.DateTimeValue;
import logging.ErrorLogger;
import reporting.ErrorReporter;

// first commit, line 69
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// first commit, line 134
        return AdState.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static final void requestFocusWhen(View view, Expression condition, DivStateTracker div2View, ExpressionResolver resolver) {
        // The condition must evaluate to a Boolean; any other result fails the cast.
        if (((Boolean) condition.evaluate(resolver)).booleanValue()) {
            FocusUtils.prepareFocus(view, div2View);
            view.requestFocus();
        }

// first commit, line 157
    }

    public static final void bindComponents(View view, List list, ExpressionResolver expressionResolver, UnitCallbackAdapter unitCallbackAdapter) {
        // Does nothing unless the view is a SubscriptionHolder and the list is not null. Each item
        // adds one subscription to its isEnabled expression.
        if ((view instanceof SubscriptionHolder) && list != null) {
            for (ConditionalItem item : (List<ConditionalItem>) list) {
                ((SubscriptionHolder) view).addSubscription(item.isEnabled.observe(expressionResolver, unitCallbackAdapter));
            }
        }
    }

    public static final List filterEnabled(List list, ExpressionResolver expressionResolver) {
        ArrayList arrayList;
        // Each item's isEnabled is evaluated now and order is kept. A null list gives
        // EmptyItems.INSTANCE, never null.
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
        return arrayList == null ? EmptyItems.INSTANCE : arrayList;

// first commit, line 228
    }

    // Sorts the components by their dependencies; whatever cannot be sorted forms a cycle.
    public static void validateDependencyGraph(ArrayList list) {
        HashMap<DependencyKey, Set<ComponentVertex>> map = new HashMap<>(list.size());
        for (ComponentSpec component : (List<ComponentSpec>) list) {
            ComponentVertex node = new ComponentVertex(component);
            for (QualifiedType type : (Set<QualifiedType>) component.providedTypes) {
                // A type provided as a set member and the same type provided singly are separate
                // keys. Only the single key rejects a second provider; set keys collect any
                // number.
                boolean isSet = !(component.type == 0);
                DependencyKey key = new DependencyKey(type, isSet);
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet<>());
                }
                Set<ComponentVertex> providers = map.get(key);
                if (!providers.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
                }
                providers.add(node);
            }
        }
        for (Set<ComponentVertex> providers : map.values()) {
            for (ComponentVertex node : providers) {
                for (DependencySpec dependency : (Set<DependencySpec>) node.component.dependencies) {
                    // Only dependencies with injection 0 become graph edges; the others are
                    // ignored for ordering and cycle detection. Kind 2 looks up the set key. A
                    // dependency with no provider is skipped, not reported.
                    if (dependency.injection == 0) {
                        boolean isSet = dependency.kind == 2;
                        Set<ComponentVertex> targets = map.get(new DependencyKey(dependency.target, isSet));
                        if (targets == null) {
                            continue;
                        }
                        for (ComponentVertex target : targets) {
                            node.dependencies.add(target);
                            target.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet<ComponentVertex> nodes = new HashSet<>();
        for (Set<ComponentVertex> providers : map.values()) {
            nodes.addAll(providers);
        }
        HashSet<ComponentVertex> roots = new HashSet<>();
        for (ComponentVertex node : nodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        int processed = 0;
        // A vertex becomes a root once its last dependent has been removed, so each vertex is
        // processed at most once.
        while (!roots.isEmpty()) {
            ComponentVertex node = roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentVertex dependency : (HashSet<ComponentVertex>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Every component that was not processed lies on a cycle or depends on one. The report
        // lists only vertices that still have both dependents and dependencies.
        if (processed == list.size()) {
            return;
        }
        ArrayList<Object> cycle = new ArrayList<>();
        for (ComponentVertex node : nodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new DependencyCycleError("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));

// first commit, line 350
    public static final String getPropertyName(Variable variable) {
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
        // Any Variable subclass not listed above throws.
        throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
    }

    public static void initNotificationDelegation(Context context) {
        // Once the stored preference is true, the manifest is not read again.
        if (AdState.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        // Delegation defaults to on when the meta-data key is missing or the package cannot be
        // found.
        boolean delegationEnabled = true;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            delegationEnabled = true;
        }
        // The delegation task runs only from API level 29 on.
        if (Build.VERSION.SDK_INT >= 29) {
            new NotificationDelegationTask(context, delegationEnabled, new TaskSource()).run();
        } else {
            com.google.android.gms.internal.play_billing.c_2.q(null);
        }
    }


// first commit, line 414
    }

    /**
     * Walks up only while each ancestor is a PenetrableView. The first ancestor that is not one
     * ends the walk with false, even if a higher ancestor penetrates.
     */
    public static final boolean isWithinPenetratingParent(View view) {
        NullChecks.checkNotNullParameter(view, "<this>");
        if (!(view instanceof PenetrableView)) {
            return false;
        }
        if (((PenetrableView) view).isPenetrating()) {
            return true;
        }
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            return isWithinPenetratingParent(viewGroup);
        }
        return false;

// first commit, line 690
        }
    }

    public static final Calendar toCalendar(DateTimeValue value) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(value.timezone);
        instance.setTimeInMillis(value.timestampMillis);
        return instance;
    }

    public static final Date toDate(DateTimeValue value) {
        // Subtracts the zone's raw offset, ignoring daylight saving. A timestamp of 3600000 in a
        // zone at +1h gives Date(0).
        return new Date(value.timestampMillis - value.timezone.getRawOffset());
    }

    public static final ValueType toSchemaType(EvaluableType type) {
        // Mapping by ordinal ties this switch to the declaration order of EvaluableType.
        // Reordering those constants changes the results.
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
