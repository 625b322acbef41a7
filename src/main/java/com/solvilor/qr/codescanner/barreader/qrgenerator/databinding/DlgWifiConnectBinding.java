/*
 * Looks up the views of the Wi-Fi connect dialog once, right after dlg_wifi_connect is inflated,
 * so callers reach them as fields. The constructor is private, so inflate is the only way to get
 * an instance.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

/**
 * Views of the Wi-Fi connect dialog of the result actions (layout dlg_wifi_connect).
 */
public final class DlgWifiConnectBinding {
    private final View rootView;
    public final View btnCancelWifi;
    public final View btnWifiSetting;
    public final View groupPassword;
    public final View ibCopyPassword;
    public final View ibCopySsid;
    public final EditText tilPassword;
    public final EditText tilSsid;

    /**
     * Each field is whatever findViewById finds under the root, so it is null when the layout has
     * no view with that id.
     */
    private DlgWifiConnectBinding(View rootView) {
        this.rootView = rootView;
        btnCancelWifi = rootView.findViewById(R.id.btn_cancel_wifi);
        btnWifiSetting = rootView.findViewById(R.id.btn_wifi_setting);
        groupPassword = rootView.findViewById(R.id.group_password);
        ibCopyPassword = rootView.findViewById(R.id.ib_copy_password);
        ibCopySsid = rootView.findViewById(R.id.ib_copy_ssid);
        tilPassword = rootView.findViewById(R.id.til_password);
        tilSsid = rootView.findViewById(R.id.til_ssid);
    }

    public View getRoot() {
        return rootView;
    }

    public static DlgWifiConnectBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root keeps no layout params from the XML
        // and is not added anywhere; the caller places it.
        return new DlgWifiConnectBinding(inflater.inflate(R.layout.dlg_wifi_connect, null, false));
    }
}
