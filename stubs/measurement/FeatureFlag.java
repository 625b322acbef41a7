// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) feature flag under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class FeatureFlag {
    public final String name;
    private final Object defaultValue;

    public FeatureFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** No flag is served here: every flag has its default, whatever the app id. */
    public Object get(Object appId) {
        return defaultValue;
    }
}
