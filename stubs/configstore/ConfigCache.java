// Stand-in for Firebase Remote Config's ConfigCacheClient (not served here): holds one container in
// memory; put and get answer with the served Tasks.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import tasks.ConfigTask;

public class ConfigCache {
    public ConfigContainer container;

    public Task put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public ConfigTask get() {
        return new ConfigTask(Tasks.forResult(container));
    }

    public String getString(String key) {
        return container == null ? null : container.configs.optString(key, null);
    }
}
