// Stand-in for DivKit's storage database opener under the name R8 left: the context, scheduler and
// database name prefix it opens with.
package app.storage;

import android.content.Context;

import app.forward.ForwardScheduler;

public final class StorageLoader {
    public final Context context;
    public final ForwardScheduler scheduler;
    public final String namePrefix;

    public StorageLoader(Context context, ForwardScheduler scheduler, String namePrefix) {
        this.context = context;
        this.scheduler = scheduler;
        this.namePrefix = namePrefix;
    }
}
