/*
 * Makes a Closeable that, once registered as an observer of a Lifecycle, is closed when that
 * lifecycle reaches ON_DESTROY.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import m5.j_2;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, j_2 {

    /**
     * Dropping the IOException that Closeable declares means implementations cannot throw checked
     * exceptions from close.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public abstract void close();

}
