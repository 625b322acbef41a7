/*
 * Handles the checked-change events of two kinds of radio group, choosing its behavior by mode.
 * Mode 0 shows or hides a Wi-Fi form's password field according to the checked chip. Every other
 * mode serves the settings search-engine picker: a listed button stores the engine's label, writes
 * the same text into the summary view and dismisses the picker dialog.
 */
package app.barcode.input;

import android.app.Dialog;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared radio listener whose mode selects its owner. Mode 0 requires a WifiForm, and any other
 * mode requires a SettingFragmentNew; any other owner fails with ClassCastException at the cast.
 */
public final class OptionListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Read on each event; only 0 is a distinct case, so 1, 2 or any other value takes the settings
     * branch.
     */
    public final int mode;
    /**
     * Kept as the base Fragment type and cast on each event, so one class can serve both owners.
     */
    public final Fragment owner;

    public OptionListener(int mode, Fragment owner) {
        this.mode = mode;
        // Neither value is checked here; a wrong mode or owner only shows up when the first event
        // arrives.
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode)
        {
            case 0:
                // The form's binding is used directly, so it must be set before any chip is
                // checked.
                WifiForm form = (WifiForm) owner;
                // A null owner passes the cast, so this check is what makes it fail at once rather
                // than at the binding access below.
                Intrinsics.checkNotNullParameter(form, "this$0");
                // The none chip hides the password field (GONE = 8); any other chip shows it
                // (VISIBLE = 0).
                if (checkedId == R.id.chip_none) {
                    form.binding.tilPassword.setVisibility(8);
                } else {
                    form.binding.tilPassword.setVisibility(0);
                }
                break;
            default:
                // The cast runs before the ID is compared, so even an unlisted button fails here
                // if the owner is of the wrong type.
                SettingFragmentNew settings = (SettingFragmentNew) owner;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // Each search-engine button stores a label and shows the same literal as its
                // summary, so the two strings must change together. An ID not listed here saves
                // nothing and leaves the dialog open.
                if (checkedId == R.id.device_default_id) {
                    settings.saveSearchEngine("Device default");
                    settings.getSearchEngineSummary().setText("Device default");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        // The dialog is set up elsewhere. Throwing here, before dismiss, gives a
                        // named error instead of a bare null dereference.
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    // Dismissing right after saving makes a single tap both choose the engine and
                    // close the picker.
                    dialog.dismiss();
                } else if (checkedId == R.id.google_id) {
                    // This and each later branch repeat the first branch's steps with their own
                    // label; a new engine needs its own ID branch.
                    settings.saveSearchEngine("Google");
                    settings.getSearchEngineSummary().setText("Google");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.bing_id) {
                    settings.saveSearchEngine("Bing");
                    settings.getSearchEngineSummary().setText("Bing");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.baidu_id) {
                    settings.saveSearchEngine("Baidu");
                    settings.getSearchEngineSummary().setText("Baidu");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.yahoo_id) {
                    // The stored label keeps the exclamation mark, as Yahoo!, just as Ask.com
                    // below keeps its dot.
                    settings.saveSearchEngine("Yahoo!");
                    settings.getSearchEngineSummary().setText("Yahoo!");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.yandex_id) {
                    settings.saveSearchEngine("Yandex");
                    settings.getSearchEngineSummary().setText("Yandex");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.duckduckGo_id) {
                    settings.saveSearchEngine("DuckDuckGo");
                    settings.getSearchEngineSummary().setText("DuckDuckGo");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.ecosia_id) {
                    settings.saveSearchEngine("Ecosia");
                    settings.getSearchEngineSummary().setText("Ecosia");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                } else if (checkedId == R.id.ask_com_id) {
                    settings.saveSearchEngine("Ask.com");
                    settings.getSearchEngineSummary().setText("Ask.com");
                    Dialog dialog = settings.searchEngineDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                    }

                    dialog.dismiss();
                }
        }
    }
}
