// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) utils component under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.w0_2;

public final class MeasurementUtils extends RuntimeModule {
    public MeasurementUtils(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void setUp() {
    }

    public boolean isDebugApp(String packageName, String debugApp) {
        return packageName != null && packageName.equals(debugApp);
    }

    /** 1 where trigger URIs can be read; the ad-services API is absent here. */
    public long triggerSupportState() {
        return 0L;
    }

    public boolean hasPermission(String permission) {
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", true);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", false);
    }

    private static boolean isEnabled(Context context, String className, boolean receiver) {
        ComponentName name = new ComponentName(context, className);
        try {
            PackageManager manager = context.getPackageManager();
            return (receiver ? manager.getReceiverInfo(name, 0).enabled : manager.getServiceInfo(name, 0).enabled);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.isEmpty(admobAppId) && !admobAppId.equals(storedAdmobAppId);
        }
        return !gmpAppId.equals(storedGmpAppId);
    }

    public void sendLong(w0_2 receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.i0(bundle);
        } catch (RemoteException e) {
            log().warning.logArg(e, "Error returning long value to wrapper");
        }
    }

    public int remoteVersion() {
        return 0;
    }
}
