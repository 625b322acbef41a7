/*
 * Handles a permission result for ScanResultFragment. Type 0 starts a scan with true, and every
 * other type restarts scanning unless the fragment is already scanning.
 */
package app.scanresult;

import permissions.PermissionCallback;

public final class FragmentCallback implements PermissionCallback {
    public final int type;

    public final ScanResultFragment fragment;

    public FragmentCallback(ScanResultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onResult() {
        switch (this.type) {
            default:
                // The check keeps a running scan from being restarted.
                if (!this.fragment.scanning) {
                    this.fragment.restartScan();
                }
                return;
            case 0:
                this.fragment.startScan(true);
                return;

        }
    }
}
