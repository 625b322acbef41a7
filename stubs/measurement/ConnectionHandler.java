// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) service connection handler under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class ConnectionHandler {
    public final ServiceConnector connector;

    public ConnectionHandler(ServiceConnector connector) {
        this.connector = connector;
    }
}
