/*
 * Gives ScanResultActivity two callbacks in one object. The Volley error listener picks its branch
 * from the type passed in. The activity-result callback asks again for storage write permission
 * when the user comes back from the app settings. Only onErrorResponse reads the type, and both
 * callbacks act on the same activity reference.
 */
package app.scanresult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import permissions.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionHandler implements ActivityResultCallback<ActivityResult>, Response.ErrorListener {
    /**
     * Picks the onErrorResponse branch: 1 retries the UPC lookup, and any other value shows the
     * image preview instead.
     */
    public final int type;
    public final ScanResultActivity activity;

    public CameraPermissionHandler(ScanResultActivity scanResultActivity, int type) {
        this.type = type;
        this.activity = scanResultActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int type = this.type;
        ScanResultActivity scanResultActivity = this.activity;
        // The VolleyError is never inspected, so every network failure of the same kind takes the
        // same branch.
        switch (type) {
            case 1: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // The lookup runs again on the same raw values, this time with the second argument
                // true.
                scanResultActivity.fetchUpcInfo(scanResultActivity.getResultModel().getRawValues(), true);
                break;
            }
            default: {
                int requestNone = ScanResultActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // The preview is shown only while the activity's imageLoading flag is false;
                // otherwise the error is dropped with no further action.
                if (!scanResultActivity.imageLoading) {
                    scanResultActivity.showImagePreview(scanResultActivity.getResultModel());
                }
                break;
            }
        }
    }

    /**
     * The result content is never read; every return from the app settings asks again for the
     * storage permission that the settings dialog was about.
     */
    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int requestNone = ScanResultActivity.REQUEST_NONE;
        ScanResultActivity scanResultActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        PermissionUtils.request(scanResultActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
