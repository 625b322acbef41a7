/*
 * Callable that returns null. MobileVisionBase submits it as the preload task for its model
 * resource.
 */
package vision.mlkit;

import java.util.concurrent.Callable;

import logging.TagLogger;

public final class NoOpCallable implements Callable {
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        TagLogger logger = MobileVisionBase.logger;
        return null;
    }
}
