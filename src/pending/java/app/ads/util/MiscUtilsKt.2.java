// The rest of MiscUtilsKt.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 66
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

// first commit, line 79
    public static void encodeTo(ActionHelper element, DataWriter dataWriter) throws IOException {
        ProtoEncoders.DEFAULT.write(dataWriter, element);
    }

// first commit, line 117
     * The result depends on the declaration order of the FontWeightValue constants, so reordering
     * that enum changes the mapping. Ordinals of 4 or more throw.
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

// first commit, line 141
    public static AsyncCoroutine startCoroutine(CoroutineScope scope, Function2 function2) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext newContext = MainDispatcher.newScopeContext(scope, emptyContext);
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        AsyncCoroutine coroutine = new AsyncCoroutine(newContext, true);
        coroutine.start(start, coroutine, function2);
        return coroutine;
    }

    /**
     * Returns the window coordinates for the popup's top-left corner. Alignment is applied first,
     * then the optional offset. The widths and heights are read as currently laid out, so the
     * popup must already be measured.
     */
    public static final Point calculateTooltipLocation(View popupView, View anchor, Tooltip divTooltip, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(popupView, "popupView");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(divTooltip, "divTooltip");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Point point = new Point(location[0], location[1]);
        TooltipAlignment alignment = (TooltipAlignment) divTooltip.position.evaluate(resolver);
        int x = point.x;
        int shiftX;
        // This relies on TooltipAlignment declaration order. Ordinals 0, 1 and 7 put the popup
        // left of the anchor, 2, 6 and 8 centre it, and 3, 4 and 5 put it right. For example,
        // anchor 100 and popup 40 gives a centred shift of (100 - 40) / 2 = 30. The division
        // truncates toward zero.
        switch (alignment.ordinal()) {
            case 0:
            case 1:
            case 7:
                shiftX = -popupView.getWidth();
                break;
            case 2:
            case 6:
            case 8:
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
        // Ordinals 0, 4 and 8 centre vertically, 1, 2 and 3 put the popup above, and 5, 6 and 7
        // below. Ordinal 8 is therefore centred on both axes.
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
        // Offsets are converted to pixels with the anchor's display metrics. A missing offset, or
        // a missing x or y in it, adds 0.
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

// first commit, line 338
    public static final ActionLogEntry createActionLog(LogScope scope, String actionLogId) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(actionLogId, "actionLogId");
        String str2 = scope.getDataTag().id;
        Intrinsics.checkNotNullExpressionValue(str2, "scope.dataTag.id");
        return new ActionLogEntry(str2, scope.getLogId(), actionLogId);
    }


// first commit, line 363
        throw new IllegalArgumentException(ResultTypeNames.concat("Invalid rotation: ", i));
    }

    public static final ViewItem createTask(Object obj, BooleanAction action) {
        return new ViewItem(1, obj, action);
    }

    /**
     * Only IllegalStateException from endTransaction is swallowed; any other exception propagates.
     */
    public static final void endTransactionSafely(DatabaseWrapper wrapper) {
        try {
            wrapper.database.endTransaction();
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * Depth-first search. A view's own tooltip list is checked before its children, and children
     * are visited in order. The first id match wins and is paired with the view whose tag holds
     * it. A tag that is not a List counts as no tooltips.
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

// first commit, line 435
        CoroutineContext newContext = MainDispatcher.newScopeContext(scope, coroutineContext);
        StandaloneCoroutine coroutine;
        // A LAZY start gets a coroutine that holds the block and runs it only when first started.
        if (start == CoroutineStart.LAZY) {
            coroutine = new LazyCoroutine(newContext, function2);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, function2);
        return coroutine;

// first commit, line 453
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            Thread currentThread = Thread.currentThread();
            InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
            EventLoop eventLoop = ThreadLocalEventLoop.currentEventLoop();
            CoroutineContext newContext = MainDispatcher.newContext(emptyContext, eventLoop, true);
            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            // The default dispatcher is added only when the context has no interceptor of its own.
            if (!(newContext == defaultDispatcher || newContext.get(interceptorKey) != null)) {
                newContext = newContext.plus(defaultDispatcher);
            }
            BlockingCoroutine coroutine = new BlockingCoroutine(newContext, currentThread, eventLoop);
            coroutine.start(CoroutineStart.DEFAULT, coroutine, function2);
            EventLoop coroutineLoop = coroutine.eventLoop;
            // This increment is balanced by the decrement in the finally block, so the loop is
            // released even on interrupt or error.
            if (coroutineLoop != null) {
                int mask = EventLoop.defaultMask;
                coroutineLoop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // An interrupt cancels the coroutine before throwing, so the coroutine does
                    // not outlive the wait.
                    if (Thread.interrupted()) {
                        InterruptedException interruptedException = new InterruptedException();
                        coroutine.cancelCoroutine(interruptedException);
                        throw interruptedException;
                    }
                    // With no event loop, the thread parks for the longest span and waits to be
                    // unparked. A spurious wake-up just rechecks the state.
                    long nextTime = coroutineLoop != null ? coroutineLoop.nextTime() : Long.MAX_VALUE;
                    if (!(coroutine.getState() instanceof Incomplete)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, nextTime);
                }
            } finally {
                if (coroutineLoop != null) {
                    int mask = EventLoop.defaultMask;
                    coroutineLoop.decrementUseCount(false);
                }
            }
            Object unboxState = MainDispatcher.unboxState(coroutine.getState());
            CompletedExceptionally completed = unboxState instanceof CompletedExceptionally ? (CompletedExceptionally) unboxState : null;
            if (completed != null) {
                throw completed.cause;
            }
            return unboxState;

// first commit, line 572
            Object result;
            CoroutineContext context = continuation.getContext();
            CoroutineContext newContext = ((Boolean) coroutineContext.fold(Boolean.FALSE, CoroutineFold.CHECK)).booleanValue() ? MainDispatcher.newContext(context, coroutineContext, false) : context.plus(coroutineContext);
            // A cancelled context throws here, before the block starts.
            MainDispatcher.ensureNotCancelled(newContext);
            if (newContext == context) {
                UndispatchedScope undispatchedScope = new UndispatchedScope(continuation, newContext);
                result = MainDispatcher.undispatchedResult(undispatchedScope, undispatchedScope, function2);
            } else {
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                if (Intrinsics.areEqual(newContext.get(interceptorKey), context.get(interceptorKey))) {
                    ThreadContextCoroutine threadCoroutine = new ThreadContextCoroutine(continuation, newContext);
                    CoroutineContext savedContext = threadCoroutine.context;
                    Object oldValue = ThreadContextKt.updateThreadContext(savedContext, null);
                    try {
                        result = MainDispatcher.undispatchedResult(threadCoroutine, threadCoroutine, function2);
                    } finally {
                        // Restored in finally, so the thread's context is reset even when the
                        // block throws.
                        ThreadContextKt.restoreThreadContext(savedContext, oldValue);
                    }
                } else {
                    UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
                    MainDispatcher.startCoroutineUndispatched(function2, undispatched, undispatched);
                    AtomicIntegerFieldUpdater stateUpdater;
                    // Here 0 means undecided and 2 means already completed, so the result is
                    // returned or its cause thrown. Winning the CAS from 0 to 1 marks the
                    // coroutine suspended. Any other state throws.
                    do {
                        stateUpdater = UndispatchedCoroutine.STATE_UPDATER;
                        int state = stateUpdater.get(undispatched);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            result = MainDispatcher.unboxState(undispatched.getState());
                            if (result instanceof CompletedExceptionally) {
                                throw ((CompletedExceptionally) result).cause;
                            }
                            return result;
                        }
                    } while (!stateUpdater.compareAndSet(undispatched, 0, 1));
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return result;
