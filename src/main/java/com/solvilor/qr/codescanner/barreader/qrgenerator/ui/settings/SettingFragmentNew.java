/*
 * Shows the scanner settings screen. onCreateView inflates the layout, and onViewCreated binds
 * every row and check box, fills them from stored values, then attaches click and check listeners.
 * Each listener receives this fragment and an index that chooses its action. The boolean toggles
 * and the search engine name are read through AppPreferences, while the camera index comes from a
 * separate private preference file named "prefName". The Rate Us row and its divider are hidden
 * once the "is_rated_once_from_exit" flag is set; this is checked at view creation and again in
 * onResume. getSettingsActivity, getSearchEngineSummary and saveSearchEngine are public helpers
 * for the host activity, the search engine label and the stored engine name.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Objects;

import app.settings.PreferenceCheckListener;
import app.settings.SettingsClickListener;
import app.settings.SettingsClickListener2;

import app.util2.AppUtils;

public final class SettingFragmentNew extends Fragment {
    /**
     * Private preference file "prefName", used here only for the camera index. It is null when the
     * fragment had no context at view creation.
     */
    public SharedPreferences prefs;
    public CheckBox cbVibrate;
    public CheckBox cbSound;
    public CheckBox cbAutoCopyClipboard;
    public CheckBox cbAutoWebSearch;
    public CheckBox cbDuplicateQr;
    public CheckBox cbSaveAllHistory;
    public CheckBox cbProductDetails;
    public CheckBox cbBatchScanning;
    public CheckBox cbManualScanning;
    public ConstraintLayout lyLangauge;
    public ConstraintLayout lyVibrate;
    public ConstraintLayout lySound;
    public ConstraintLayout lyAutoCopyClipboard;
    public ConstraintLayout lyAutoWebSearch;
    public ConstraintLayout lyDuplicateQR;
    public ConstraintLayout lySaveAllHistory;
    public ConstraintLayout lyProductDetails;
    public ConstraintLayout lyBatchScanning;
    public ConstraintLayout lyManualScanning;
    public ConstraintLayout lyDeleteHistory;
    public ConstraintLayout lySearchEngine;

    public Dialog listDialog;
    public RecyclerView recyclerView;
    public ArrayList<String> options;
    public TextView tvSearchEngine;
    public Dialog searchEngineDialog;
    public static final int DEFAULT_INDEX = 0;
    public ConstraintLayout lyCameraType;
    public RadioButton bydefault,google,bing,baidu,yahoo,yandex;
    public RadioButton duckduckGo,ecosia;
    public RadioGroup engineRadioGroup;
    public TextView tvCameraType;
    public Dialog cameraTypeDialog;
    public RadioButton askcom;
    /**
     * Each flag caches one stored toggle as read in onViewCreated, defaulting to false when the
     * key is absent. The flags are only used to seed the check boxes; later changes are not
     * written back into them here.
     */
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    public boolean autoCopyEnabled;
    public boolean autoWebSearchEnabled;
    public boolean duplicateQrEnabled;
    public boolean saveHistoryEnabled;
    public boolean showDetailsEnabled;
    public boolean batchScanningEnabled;
    public boolean manualScanningEnabled;
    public ConstraintLayout lyRateUs;
    public ConstraintLayout lyShare;
    public ConstraintLayout lyPrivacyPolicy;
    public View viewDividerRateUs;

    /**
     * Repeats the rate-flag check from onViewCreated, so a rating given while this screen was in
     * the background hides the row on return. It only hides: if the flag is false, the rows keep
     * whatever visibility they already had. It is skipped while detached, since getActivity is
     * then null.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (AppPreferences.from(activity).preferences.getBoolean("is_rated_once_from_exit", false)) {
                lyRateUs.setVisibility(View.GONE);
                viewDividerRateUs.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Passes false so the inflated view is not attached to container; the fragment machinery adds
     * the returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.li_pref_vibrate, container, false);
    }

    /**
     * The steps run in a fixed order: views are looked up, stored values are read, labels and
     * check states are applied, and only then are listeners attached. Because setChecked runs
     * before any OnCheckedChangeListener is set, restoring saved states here triggers no
     * PreferenceCheckListener.
     */
    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {

        Context context = getContext();
        // Mode 0 is Context.MODE_PRIVATE. Without a context prefs stays null, string3 below stays
        // null, and requireNonNull throws before any label or listener is set.
        prefs = context != null ? context.getSharedPreferences("prefName", 0) : null;

        // view_12 is the divider under the Rate Us row; it is hidden and shown together with
        // lyRateUs.
        View findViewById = view.findViewById(R.id.view_12);
        viewDividerRateUs = findViewById;

        View findViewById2 = view.findViewById(R.id.ly_vibrate);
        lyVibrate = (ConstraintLayout) findViewById2;

        View findViewById3 = view.findViewById(R.id.ly_sound);
        lySound = (ConstraintLayout) findViewById3;

        View findViewById4 = view.findViewById(R.id.ly_auto_clip);
        lyAutoCopyClipboard = (ConstraintLayout) findViewById4;

        View findViewById5 = view.findViewById(R.id.ly_auto_web_search);
        lyAutoWebSearch = (ConstraintLayout) findViewById5;

        View findViewById6 = view.findViewById(R.id.ly_duplicate_scan);
        lyDuplicateQR = (ConstraintLayout) findViewById6;

        View findViewById7 = view.findViewById(R.id.ly_save_all_history);
        lySaveAllHistory = (ConstraintLayout) findViewById7;

        View findViewById8 = view.findViewById(R.id.ly_product_details);
        lyProductDetails = (ConstraintLayout) findViewById8;

        View findViewById9 = view.findViewById(R.id.ly_batch_scaning);
        lyBatchScanning = (ConstraintLayout) findViewById9;

        View findViewById10 = view.findViewById(R.id.ly_manual_scaning);
        lyManualScanning = (ConstraintLayout) findViewById10;

        View findViewById11 = view.findViewById(R.id.ly_delete_history);
        lyDeleteHistory = (ConstraintLayout) findViewById11;

        View findViewById12 = view.findViewById(R.id.ly_search_engine);
        lySearchEngine = (ConstraintLayout) findViewById12;

        View findViewById13 = view.findViewById(R.id.ly_camera_type);
        lyCameraType = (ConstraintLayout) findViewById13;

        View findViewById14 = view.findViewById(R.id.ly_rate_us);
        lyRateUs = (ConstraintLayout) findViewById14;

        View findViewById15 = view.findViewById(R.id.ly_share_with_friends);
        lyShare = (ConstraintLayout) findViewById15;

        View findViewById16 = view.findViewById(R.id.ly_privacy_policy);
        lyPrivacyPolicy = (ConstraintLayout) findViewById16;

        View findViewById17 = view.findViewById(R.id.ly_language);
        lyLangauge = (ConstraintLayout) findViewById17;

        // Each lookup is cast without a check, so a layout id bound to a different view type
        // throws ClassCastException here.
        View findViewById18 = view.findViewById(R.id.cb_vibrate);
        cbVibrate = (CheckBox) findViewById18;

        View findViewById19 = view.findViewById(R.id.cb_sound);
        cbSound = (CheckBox) findViewById19;

        View findViewById20 = view.findViewById(R.id.cb_auto_to_clipboard);
        cbAutoCopyClipboard = (CheckBox) findViewById20;

        View findViewById21 = view.findViewById(R.id.cb_auto_web_search);
        cbAutoWebSearch = (CheckBox) findViewById21;

        View findViewById22 = view.findViewById(R.id.cb_duplicate_qr);
        cbDuplicateQr = (CheckBox) findViewById22;

        View findViewById23 = view.findViewById(R.id.cb_save_all_history);
        cbSaveAllHistory = (CheckBox) findViewById23;

        View findViewById24 = view.findViewById(R.id.cb_tv_product_detail);
        cbProductDetails = (CheckBox) findViewById24;

        View findViewById25 = view.findViewById(R.id.cb_batch_scaning);
        cbBatchScanning = (CheckBox) findViewById25;

        View findViewById26 = view.findViewById(R.id.cb_manual_scaning);
        cbManualScanning = (CheckBox) findViewById26;

        View findViewById27 = view.findViewById(R.id.tv_search_engine_summary);
        tvSearchEngine = (TextView) findViewById27;

        View findViewById28 = view.findViewById(R.id.tv_camera_type_summary);
        tvCameraType = (TextView) findViewById28;

        // Each toggle is read under a key taken from a string resource, with false as the default.
        // A key that was never written therefore shows its box unchecked.
        Context context2 = view.getContext();
        AppPreferences vibratePrefs = AppPreferences.from(context2);
        String vibrateKey = getString(R.string.pref_vibration_key);
        this.vibrateEnabled = vibratePrefs.preferences.getBoolean(vibrateKey, false);

        Context context3 = view.getContext();
        AppPreferences soundPrefs = AppPreferences.from(context3);
        String soundKey = getString(R.string.pref_sound_key);
        this.soundEnabled = soundPrefs.preferences.getBoolean(soundKey, false);

        Context context4 = view.getContext();
        AppPreferences clipboardPrefs = AppPreferences.from(context4);
        String clipboardKey = getString(R.string.pref_clipboard_key);
        this.autoCopyEnabled = clipboardPrefs.preferences.getBoolean(clipboardKey, false);

        Context context5 = view.getContext();
        AppPreferences webSearchPrefs = AppPreferences.from(context5);
        String webSearchKey = getString(R.string.pref_web_search_key);
        this.autoWebSearchEnabled = webSearchPrefs.preferences.getBoolean(webSearchKey, false);

        Context context6 = view.getContext();
        AppPreferences duplicatePrefs = AppPreferences.from(context6);
        String duplicateKey = getString(R.string.duplicate_qr_key);
        this.duplicateQrEnabled = duplicatePrefs.preferences.getBoolean(duplicateKey, false);

        Context context7 = view.getContext();
        AppPreferences historyPrefs = AppPreferences.from(context7);
        String historyKey = getString(R.string.pref_save_history_key);
        this.saveHistoryEnabled = historyPrefs.preferences.getBoolean(historyKey, false);

        Context context8 = view.getContext();
        AppPreferences detailsPrefs = AppPreferences.from(context8);
        String detailsKey = getString(R.string.pref_show_details_key);
        this.showDetailsEnabled = detailsPrefs.preferences.getBoolean(detailsKey, false);

        Context context9 = view.getContext();
        AppPreferences batchPrefs = AppPreferences.from(context9);
        String batchKey = getString(R.string.pref_batch_scanning_key);
        this.batchScanningEnabled = batchPrefs.preferences.getBoolean(batchKey, false);

        Context context10 = view.getContext();
        AppPreferences manualPrefs = AppPreferences.from(context10);
        String manualKey = getString(R.string.pref_manual_scanning_key);
        this.manualScanningEnabled = manualPrefs.preferences.getBoolean(manualKey, false);

        Context context11 = view.getContext();
        AppPreferences searchEnginePrefs = AppPreferences.from(context11);
        // The key name comes from the first_search_engine string resource, while saveSearchEngine
        // writes under the literal "first_search_engine". Both must name the same key for a saved
        // choice to appear here. With nothing stored, the label reads "Device default".
        String string = getResources().getString(R.string.first_search_engine);
        String string2 = searchEnginePrefs.preferences.getString(string, "Device default");

        String string3 = null;
        if (this.prefs != null) {
            SharedPreferences prefs = this.prefs;

            // The camera index is stored as a string under the cameraPram resource key, with "0"
            // as the default.
            string3 = prefs != null ? prefs.getString(getString(R.string.cameraPram), "0") : null;
        }
        // Throws NullPointerException when prefs was null, ending view setup at this point.
        Objects.requireNonNull(string3);
        // Any exception while building the camera label is swallowed, including
        // NumberFormatException from a non-numeric stored value. In that case the label keeps its
        // layout text, and the search engine label below is still set.
        try {
            SettingsActivity activity = getSettingsActivity();
            String string4 = "";
            if (activity != null) {
                // Outside SettingsActivity the facing name is skipped, so the label starts with a
                // space.
                String cameraName = AppUtils.getCameraFacing(activity, string3);
                string4 = cameraName != null ? cameraName : "";
            }

            // The stored index is zero-based but shown one-based. With "0" and a facing name F,
            // the label is "F 1 - " followed by the recommended text; with "2" it is "F 3".
            if (string3.equals("0")) {
                string4 = string4 + " " + (Integer.parseInt(string3) + 1) + " - " + getString(R.string.recommended);
            } else {
                string4 = string4 + " " + (Integer.parseInt(string3) + 1);
            }
            TextView textView = tvCameraType;
            textView.setText(string4);
        } catch (Exception unused) {
        }

        getSearchEngineSummary().setText(string2); // Set search engine value

        CheckBox cbVibrate = this.cbVibrate;
        cbVibrate.setChecked(this.vibrateEnabled);

        CheckBox cbSound = this.cbSound;
        cbSound.setChecked(this.soundEnabled);

        CheckBox cbAutoCopyClipboard = this.cbAutoCopyClipboard;
        cbAutoCopyClipboard.setChecked(this.autoCopyEnabled);

        CheckBox cbAutoWebSearch = this.cbAutoWebSearch;
        cbAutoWebSearch.setChecked(this.autoWebSearchEnabled);

        CheckBox cbDuplicateQr = this.cbDuplicateQr;
        cbDuplicateQr.setChecked(this.duplicateQrEnabled);

        CheckBox cbSaveAllHistory = this.cbSaveAllHistory;
        cbSaveAllHistory.setChecked(this.saveHistoryEnabled);

        CheckBox cbProductDetails = this.cbProductDetails;
        cbProductDetails.setChecked(this.showDetailsEnabled);

        CheckBox cbBatchScanning = this.cbBatchScanning;
        cbBatchScanning.setChecked(this.batchScanningEnabled);

        CheckBox cbManualScanning = this.cbManualScanning;
        cbManualScanning.setChecked(this.manualScanningEnabled);


        // The listeners pick their action by the index passed last.
        ConstraintLayout lyLangauge = this.lyLangauge;
        // Indices are counted per listener class: SettingsClickListener uses 0 and 1,
        // SettingsClickListener2 uses 0 to 13, and PreferenceCheckListener uses 0 to 8. A new row
        // needs an index not yet used within its class.
        lyLangauge.setOnClickListener(new SettingsClickListener(this, view, 0));

        // The vibrate through manual scanning rows take SettingsClickListener2 indices 5 to 13, in
        // the same order in which their check boxes take PreferenceCheckListener indices 0 to 8.
        ConstraintLayout lyVibrate = this.lyVibrate;
        lyVibrate.setOnClickListener(new SettingsClickListener2(this, 5));

        ConstraintLayout lySound = this.lySound;
        lySound.setOnClickListener(new SettingsClickListener2(this, 6));

        ConstraintLayout lyAutoCopyClipboard = this.lyAutoCopyClipboard;
        lyAutoCopyClipboard.setOnClickListener(new SettingsClickListener2(this, 7));

        ConstraintLayout lyAutoWebSearch = this.lyAutoWebSearch;
        lyAutoWebSearch.setOnClickListener(new SettingsClickListener2(this, 8));

        ConstraintLayout lyDuplicateQR = this.lyDuplicateQR;
        lyDuplicateQR.setOnClickListener(new SettingsClickListener2(this, 9));

        ConstraintLayout lySaveAllHistory = this.lySaveAllHistory;
        lySaveAllHistory.setOnClickListener(new SettingsClickListener2(this, 10));

        ConstraintLayout lyProductDetails = this.lyProductDetails;
        lyProductDetails.setOnClickListener(new SettingsClickListener2(this, 11));

        ConstraintLayout lyBatchScanning = this.lyBatchScanning;
        lyBatchScanning.setOnClickListener(new SettingsClickListener2(this, 12));

        ConstraintLayout lyManualScanning = this.lyManualScanning;
        lyManualScanning.setOnClickListener(new SettingsClickListener2(this, 13));

        ConstraintLayout lyDeleteHistory = this.lyDeleteHistory;
        // The delete history, camera type, rate, share and privacy rows use SettingsClickListener2
        // indices 0 to 4. The language and search engine rows use SettingsClickListener, which
        // also receives the root view.
        lyDeleteHistory.setOnClickListener(new SettingsClickListener2(this, 0));

        ConstraintLayout lySearchEngine = this.lySearchEngine;
        lySearchEngine.setOnClickListener(new SettingsClickListener(this, view, 1));

        ConstraintLayout lyCameraType = this.lyCameraType;
        lyCameraType.setOnClickListener(new SettingsClickListener2(this, 1));

        Context requireContext = view.getContext();
        // Unlike onResume, this sets visibility in both directions, so a recreated view always
        // starts from the stored flag.
        if (AppPreferences.from(requireContext).preferences.getBoolean("is_rated_once_from_exit", false)) {
            ConstraintLayout lyRateUs = this.lyRateUs;
            lyRateUs.setVisibility(View.GONE);
            View view2 = this.viewDividerRateUs;
            view2.setVisibility(View.GONE);
        } else {
            ConstraintLayout lyRateUs2 = this.lyRateUs;
            lyRateUs2.setVisibility(View.VISIBLE);
            View view3 = this.viewDividerRateUs;
            view3.setVisibility(View.VISIBLE);
        }

        ConstraintLayout lyRateUs3 = this.lyRateUs;
        // The listener is attached even while the row is GONE; a GONE view receives no clicks, so
        // it can only fire once the row is visible.
        lyRateUs3.setOnClickListener(new SettingsClickListener2(this, 2));

        ConstraintLayout lyShare = this.lyShare;
        lyShare.setOnClickListener(new SettingsClickListener2(this, 3));

        ConstraintLayout lyPrivacyPolicy = this.lyPrivacyPolicy;
        lyPrivacyPolicy.setOnClickListener(new SettingsClickListener2(this, 4));

        CheckBox cbVibrate2 = this.cbVibrate;
        // The first two check listeners are built with (fragment, view) and the rest with (view,
        // fragment). Both argument orders occur here, so keep each row's order when editing.
        cbVibrate2.setOnCheckedChangeListener(new PreferenceCheckListener(this, view, 0));

        CheckBox cbSound2 = this.cbSound;
        cbSound2.setOnCheckedChangeListener(new PreferenceCheckListener(this, view, 1));

        CheckBox cbAutoCopyClipboard2 = this.cbAutoCopyClipboard;
        cbAutoCopyClipboard2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 2));

        CheckBox cbAutoWebSearch2 = this.cbAutoWebSearch;
        cbAutoWebSearch2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 3));

        CheckBox cbDuplicateQr2 = this.cbDuplicateQr;
        cbDuplicateQr2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 4));

        CheckBox cbSaveAllHistory2 = this.cbSaveAllHistory;
        cbSaveAllHistory2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 5));

        CheckBox cbProductDetails2 = this.cbProductDetails;
        cbProductDetails2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 6));

        CheckBox cbBatchScanning2 = this.cbBatchScanning;
        cbBatchScanning2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 7));

        CheckBox cbManualScanning2 = this.cbManualScanning;
        cbManualScanning2.setOnCheckedChangeListener(new PreferenceCheckListener(view, this, 8));
    }




    /**
     * Returns null when detached, since getActivity is then null and instanceof is false, or when
     * hosted by another activity. Callers in this class check for null before using the result.
     */
    public final SettingsActivity getSettingsActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof SettingsActivity) {
            return (SettingsActivity) activity;
        }
        return null;
    }

    /**
     * Returns the label bound in onViewCreated; it is null before that method runs.
     */
    public final TextView getSearchEngineSummary() {
        TextView textView = this.tvSearchEngine;
        return textView;
    }

    /**
     * The write uses apply, so the stored value updates in memory at once and on disk
     * asynchronously. It does nothing when the fragment is not hosted by SettingsActivity, and it
     * does not change the on-screen search engine label.
     */
    public final void saveSearchEngine(String searchEngine) {
        SettingsActivity activity = getSettingsActivity();
        if (activity != null) {
            AppPreferences.from(activity).preferences.edit().putString("first_search_engine", searchEngine).apply();
        }
    }

}
