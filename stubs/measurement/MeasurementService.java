// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) measurement service interface under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
