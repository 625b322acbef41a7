// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) task run against the service under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class ServiceTask implements Runnable {
    private final ServiceConnector connector;

    public ServiceTask(ServiceConnector connector, int kind) {
        this.connector = connector;
    }

    @Override
    public void run() {
        connector.recordActivity();
    }
}
