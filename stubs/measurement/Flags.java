// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) feature flags under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class Flags {
    public static final FeatureFlag TRIGGER_URIS = new FeatureFlag("measurement.rb.attribution.enable_trigger_redaction", false);
    public static final FeatureFlag TRIGGER_REGISTRATION = new FeatureFlag("measurement.rb.attribution.registration", false);
    public static final FeatureFlag TRIGGER_URI_MAX_AGE = new FeatureFlag("measurement.rb.attribution.max_trigger_uris_age", 0L);
    public static final FeatureFlag CONSENT_STATES = new FeatureFlag("measurement.consent.states", true);
    public static final FeatureFlag CONSENT_REFRESH = new FeatureFlag("measurement.consent.refresh", false);

    private Flags() {
    }
}
