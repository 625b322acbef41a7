package app.barcode.input;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew;

/**
 * Radio choice listener; variant 1 is the settings search-engine dialog (target SettingFragmentNew):
 * the checked engine is saved, shown as the row's summary, and the dialog closes.
 */
public final class OptionListener implements RadioGroup.OnCheckedChangeListener {
    public final int variant;
    public final Object target;

    public OptionListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SettingFragmentNew fragment = (SettingFragmentNew) this.target;
        RadioButton checked = group.findViewById(checkedId);
        if (checked == null) {
            return;
        }
        String engine = checked.getText().toString();
        fragment.saveSearchEngine(engine);
        fragment.getSearchEngineSummary().setText(engine);
        if (fragment.searchEngineDialog != null) {
            fragment.searchEngineDialog.dismiss();
        }
    }
}
