/*
 * Shows the settings layout and owns a DatabaseViewModel for it.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import app.settings.DatabaseViewModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity

/** Hosts the settings page (SettingFragmentNew, from activity_settings). */
class SettingsActivity : BaseActivity() {
    /**
     * viewModels() creates the model lazily, scoped to this activity, so it survives configuration
     * changes.
     */
    val viewModel: DatabaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }
}
