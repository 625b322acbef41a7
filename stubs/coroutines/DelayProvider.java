// Stand-in name for kotlinx-coroutines' default Delay (served): schedule hands on to its
// invokeOnTimeout.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

public final class DelayProvider {
    public static final DelayProvider DEFAULT = new DelayProvider();

    private DelayProvider() {
    }

    public Disposable schedule(long delayMs, Runnable runnable, CoroutineContext context) {
        DisposableHandle handle = DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(delayMs, runnable, context);
        return handle::dispose;
    }
}
