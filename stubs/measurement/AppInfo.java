// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) app info parcel under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class AppInfo {
    public final String packageName;
    public final String gmpAppId;

    public AppInfo(String packageName, String gmpAppId) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
    }
}
