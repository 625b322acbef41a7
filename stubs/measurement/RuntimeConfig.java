// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) init config under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import com.google.android.gms.internal.measurement.d1_2;

public final class RuntimeConfig {
    public final long initTimestamp;
    public final d1_2 initParams;

    public RuntimeConfig(long initTimestamp, d1_2 initParams) {
        this.initTimestamp = initTimestamp;
        this.initParams = initParams;
    }
}
