// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served here): its metadata, custom
// headers, fetched-config cache and executor (the calling thread). No server is here, so a fetch
// brings nothing new.
package configstore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final ConfigMetadata metadata = new ConfigMetadata();
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedConfigsCache = new ConfigCache();
    public final Executor executor = Runnable::run;
}
