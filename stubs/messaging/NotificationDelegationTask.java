// Stand-in for Firebase messaging's notification-delegation setup (Firebase messaging isn't in the
// build): no Play services here to delegate to, so it only completes its task source.
package messaging;

import android.content.Context;

import tasks.TaskSource;

public final class NotificationDelegationTask implements Runnable {
    private final TaskSource source;

    public NotificationDelegationTask(Context context, boolean enabled, TaskSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetResult(null);
    }
}
