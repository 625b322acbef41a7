// Stand-in for ML Kit's model close job under the name used: one user less, and the model released
// when none is left; the completion then succeeds.
package model;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.CloseCompletion;

public final class CloseTask implements Runnable {
    private final ModelResource resource;
    private final CloseCompletion completion;

    public CloseTask(ModelResource resource, int unused, CloseCompletion completion) {
        this.resource = resource;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (((AtomicInteger) resource.referenceCount).decrementAndGet() == 0) {
            resource.release();
        }
        completion.setResult(null);
    }
}
