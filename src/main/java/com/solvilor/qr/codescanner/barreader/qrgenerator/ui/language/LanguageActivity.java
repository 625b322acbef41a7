/*
 * Builds the language picker from AppUtils.getLanguageCodes(): each code becomes one
 * LanguageModel, paired by index with the title, three-letter label and flag arrays below. The row
 * at the saved "dl_language" index starts selected. The list goes to a LanguageAdapter that also
 * gets this activity as its LanguageHost. The pending fields carry the current pick from the
 * adapter to the two button listeners.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity;

import java.util.ArrayList;

import app.language.LanguageAdapter;
import app.language.LanguageClickListener;
import app.language.LanguageHost;
import app.language.LanguageModel;
import app.prefs.AppPreferences;
import app.util2.AppUtils;

/**
 * Lists the app's languages. A row click marks the pending pick; the done button applies it
 * (LanguageClickListener 1) and the back button leaves (LanguageClickListener 0).
 */
public final class LanguageActivity extends BaseActivity implements LanguageHost {
    // Same order as AppUtils.languageCodes; a pick's index is stored as "dl_language".
    public static final String[] TITLES = {"English", "العربية", "Français", "Deutsch", "Bahasa Indonesia",
            "Italiano", "Русский", "한국어", "Español", "Português", "日本語"};
    /**
     * Short labels shown per row, indexed like TITLES.
     */
    public static final String[] ISO_3 = {"ENG", "ARA", "FRA", "DEU", "IND", "ITA", "RUS", "KOR", "SPA", "POR", "JPN"};
    /**
     * Flag drawables, indexed like TITLES.
     */
    public static final int[] FLAGS = {R.drawable.flag_en, R.drawable.flag_ar, R.drawable.flag_fr, R.drawable.flag_de,
            R.drawable.flag_in, R.drawable.flag_it, R.drawable.flag_ru, R.drawable.flag_ko, R.drawable.flag_es,
            R.drawable.flag_pt, R.drawable.flag_ja};

    /**
     * Kept so the host can reach the adapter after onCreate.
     */
    public LanguageAdapter adapter;
    public String pendingLanguageCode = "";
    /**
     * Index into the list of the currently marked row. It starts as the saved index.
     */
    public int pendingLanguage;
    public boolean isFromSettings;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language);
        // A missing extra counts as not opened from settings.
        this.isFromSettings = getIntent().getBooleanExtra("from_setting", false);
        String[] codes = AppUtils.getLanguageCodes();
        ArrayList<LanguageModel> languages = new ArrayList<>();
        // The loop runs over codes.length, so TITLES, ISO_3 and FLAGS each need at least that many
        // entries or an ArrayIndexOutOfBoundsException follows.
        for (int i = 0; i < codes.length; i++) {
            languages.add(new LanguageModel(FLAGS[i], TITLES[i], ISO_3[i], codes[i]));
        }
        // With no saved pick the index is 0, the first entry (English).
        this.pendingLanguage = AppPreferences.from(this).preferences.getInt("dl_language", 0);
        // The saved index must lie inside the list; an index at or past its size throws
        // IndexOutOfBoundsException.
        languages.get(this.pendingLanguage).isSelected = true;
        this.adapter = new LanguageAdapter(this, languages, this);
        RecyclerView list = findViewById(R.id.rv_language);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        findViewById(R.id.btn_back).setOnClickListener(new LanguageClickListener(this, 0));
        findViewById(R.id.btn_done).setOnClickListener(new LanguageClickListener(this, 1));
    }
}
