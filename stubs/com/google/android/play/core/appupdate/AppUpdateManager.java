// Stand-in for Play Core's in-app update AppUpdateManager (Play Core is served nowhere here); only the calls the app makes.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

public interface AppUpdateManager {
    /** Starts the update flow; returns false when no flow was started. */
    boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options);
}
