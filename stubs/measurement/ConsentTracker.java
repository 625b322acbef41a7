// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) consent change tracker under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class ConsentTracker extends RuntimeModule {
    public ConsentTracker(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isEnabled() {
        return config().isEnabled(null, Flags.CONSENT_REFRESH);
    }

    /** Whether the consent differs from the snapshot stored when it was last sent. */
    public boolean hasChanged() {
        String snapshot = preferences().consentSnapshot.get();
        return snapshot != null && !snapshot.equals(preferences().getConsent().serialize());
    }
}
