// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) app metadata component under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class AppMetadata extends RuntimeModule {
    public long cachedTimestamp;
    public String cachedId;
    public long initTime;
    public String admobAppId;
    private String gmpAppId;
    private boolean set;

    public AppMetadata(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        set = true;
    }

    public void initializeMetadata() {
        int id = getContext().getResources().getIdentifier("google_app_id", "string", packageName());
        gmpAppId = id == 0 ? null : getContext().getString(id);
    }

    public String packageName() {
        return getContext().getPackageName();
    }

    public String gmpAppId() {
        checkInitialized();
        return gmpAppId;
    }

    public void refresh() {
        cachedTimestamp = 0L;
    }
}
