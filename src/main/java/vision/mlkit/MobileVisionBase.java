/*
 * Base for detectors that share a reference-counted ModelResource. The constructor increments the
 * count and preloads the resource by submitting a no-op task on the given executor. A failure
 * there goes to MobileVisionComponent.defaultInstance for logging. close, run by Closeable use or
 * by the ON_DESTROY lifecycle event, shuts down the task queue and hands a CloseTask to the
 * resource's release executor.
 */
package vision.mlkit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import model.CloseTask;
import model.ModelResource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.CloseCompletion;
import tasks.ListenerExecutors;
import tasks.Task;
import tasks.TaskQueue;

import logging.TagLogger;

import util.Checks;

import executor.ReleaseExecutor;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final TagLogger logger = new TagLogger("MobileVisionBase", "", 1);
    /**
     * Ensures the release work in close runs at most once per instance.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Executor executor;
    public final ModelResource resource;
    public final TaskQueue taskQueue;

    public MobileVisionBase(ModelResource modelResource, Executor executor) {
        this.resource = modelResource;
        this.taskQueue = new TaskQueue(1);
        this.executor = executor;
        ((AtomicInteger) modelResource.referenceCount).incrementAndGet();
        Task task = modelResource.submit(executor, NoOpCallable.INSTANCE, (TaskQueue) taskQueue.inner);
        MobileVisionComponent defaultInstance = MobileVisionComponent.defaultInstance;
        task.addOnFailureListener(ListenerExecutors.DEFAULT, defaultInstance);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        AtomicBoolean atomicboolean = this.closed;
        // getAndSet makes only the first call act, so a lifecycle destroy followed by an explicit
        // close releases the resource once.
        if (!atomicboolean.getAndSet(true)) {
            this.taskQueue.shutdown();
            ModelResource modelResource = this.resource;
            Executor releaseOn = this.executor;
            // Passes Checks.checkState whether the reference count is still above zero before the
            // release is queued.
            Checks.checkState(((AtomicInteger) modelResource.referenceCount).get() <= 0 ? false : true);
            CloseCompletion completion = new CloseCompletion();
            ((ReleaseExecutor) modelResource.releaseExecutor).execute(new CloseTask(modelResource, 0, completion), releaseOn);
            return;
        }
    }
}
