// Stand-in for DivKit's storage component builder under the name R8 left: the parts the storage
// component is made from.
package app.builder;

import app.canvas.Canvas2;
import app.schedulers.RestoreSchedulerFactory;
import app.storage.StorageLoader;
import app.store.StorageRepository;

import com.google.android.gms.internal.ads.xt1;

import java.util.Map;

import kotlin.Lazy;

public final class StorageBuilder {
    public StorageLoader loader;
    public Canvas2 logger;
    public xt1 cacheConfig;
    public RestoreSchedulerFactory restoreSchedulerFactory;
    public Object storageOverride;
    public Object cacheOverride;
    public StorageRepository repository;
    public Map<Object, Object> primaryIndex;
    public Map<Object, Object> secondaryIndex;
    public Lazy<Object> lazyComponent;
}
