// Stand-in for DivKit's storage repository under the name R8 left: its loader, logger, cache config
// and restore scheduler.
package app.store;

import app.logging.ParsingLogger;
import app.schedulers.RestoreSchedulerFactory;
import app.storage.StorageLoader;

import com.google.android.gms.internal.ads.xt1;

public final class StorageRepository {
    public final StorageLoader loader;
    public final ParsingLogger logger;
    public final xt1 cacheConfig;
    public final RestoreSchedulerFactory restoreSchedulerFactory;

    public StorageRepository(StorageLoader loader, ParsingLogger logger, xt1 cacheConfig, RestoreSchedulerFactory restoreSchedulerFactory) {
        this.loader = loader;
        this.logger = logger;
        this.cacheConfig = cacheConfig;
        this.restoreSchedulerFactory = restoreSchedulerFactory;
    }
}
