// Stand-in for the AIDL interface that RemoteProxy's owner declares (not in the build).
package app.ads.util;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
