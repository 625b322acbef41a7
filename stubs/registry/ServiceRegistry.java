// Stand-in for ML Kit's component registry (MlKitContext), not served here: hands out the
// barcode scanner factory.
package registry;

import mlscan.MlScanService;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final MlScanService scanService = new MlScanService();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return type == MlScanService.class ? scanService : null;
    }
}
