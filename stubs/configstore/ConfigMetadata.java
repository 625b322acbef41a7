// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served here): the fetch settings,
// kept in memory under their preference keys.
package configstore;

import java.util.HashMap;
import java.util.Map;

public class ConfigMetadata {
    public final Values preferences = new Values();

    public static class Values {
        private final Map<String, Long> values = new HashMap<>();

        public long getLong(String key, long defaultValue) {
            Long value = values.get(key);
            return value == null ? defaultValue : value;
        }

        public void putLong(String key, long value) {
            values.put(key, value);
        }
    }
}
