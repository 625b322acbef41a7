// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) network change receiver of the upload side under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

public final class WifiCheckedChangeListener {
    public WifiCheckedChangeListener(MeasurementCore core) {
    }
}
