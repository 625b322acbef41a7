// Stand-in for DivKit's storage restore-scheduler factory under the name R8 left; the int is R8's class id.
package app.schedulers;

import app.storage.ErrorListenerAdapter;

public final class RestoreSchedulerFactory {
    public final int id;
    public final ErrorListenerAdapter errorListener;

    public RestoreSchedulerFactory(int id, ErrorListenerAdapter errorListener) {
        this.id = id;
        this.errorListener = errorListener;
    }
}
