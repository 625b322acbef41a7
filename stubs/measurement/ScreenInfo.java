// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) current screen under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class ScreenInfo {
    public final long screenId;
    public final String screenName;
    public final String screenClass;

    public ScreenInfo(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
