// Stand-in for Play Core's in-app update AppUpdateInfo (Play Core is served nowhere here); only the calls the app makes.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** No update is ever offered here: UpdateAvailability.UPDATE_NOT_AVAILABLE. */
    public int updateAvailability() {
        return 1;
    }
}
