// Stand-in for Firebase Remote Config's fetch step (not served here): no server is here, so the
// fetch succeeds with nothing new (a null response) once the cached configs are read.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigFetchHandler;

import java.util.Map;

public class FetchCallable implements Continuation<Object, Task<Object>> {
    public final ConfigFetchHandler fetchHandler;
    public final long minimumFetchInterval;
    public final Map headers;

    public FetchCallable(ConfigFetchHandler fetchHandler, long minimumFetchInterval, Map headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cachedConfigs) {
        return Tasks.forResult(null);
    }
}
