// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) consent type under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data");

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
