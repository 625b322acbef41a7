// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) trigger URI parcel under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class TriggerUri {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUri(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
