// The rest of MiscUtilsKt.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 68
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

// first commit, line 141
    public static AsyncCoroutine startCoroutine(CoroutineScope scope, Function2 function2) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext newContext = MainDispatcher.newScopeContext(scope, emptyContext);
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        AsyncCoroutine coroutine = new AsyncCoroutine(newContext, true);
        coroutine.start(start, coroutine, function2);
        return coroutine;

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
