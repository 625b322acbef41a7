// Stand-in for Firebase Remote Config's ConfigContainer (not served here): a set of config values;
// its builder is R8's com.google.android.gms.internal.ads.jv1.
package configstore;

import com.google.android.gms.internal.ads.jv1;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static jv1 newBuilder() {
        return new jv1();
    }
}
