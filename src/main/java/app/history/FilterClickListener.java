/*
 * Handles clicks for two history-screen controls, picked by the action code given at construction.
 * Code 0 reads the fragment's two radio buttons and reports a sort choice through
 * SortCallbacks.onSortSelected. Any other code leaves selection mode by clearing the fragment's
 * flag, telling HistoryCallbacks.onSelectionModeChanged and clearing the selection. The fragment's
 * binding is read again on each click, so a null binding falls through to the default choice.
 */
package app.history;

import android.view.View;
import android.widget.RadioButton;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.history.HistoryFragment;

import app.ads.util.SortCallbacks;
import app.binding.ResultViewHolder;
import kotlin.jvm.functions.Function1;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * 0 selects the sort branch, and every other value selects the exit-selection branch.
     */
    public final int action;
    public final HistoryFragment fragment;

    public FilterClickListener(HistoryFragment historyFragment, int action) {
        this.action = action;
        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        HistoryFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                ResultViewHolder binding = fragment.binding;
                // 0 is sent when the first radio is checked, and also when neither radio is
                // checked or the binding is null; only a checked second radio sends 1.
                Integer newest = 0;
                if (binding != null) {
                    RadioButton firstRadio = (RadioButton) binding.firstRadio;
                    if (firstRadio != null && firstRadio.isChecked()) {
                        Function1 callback = SortCallbacks.onSortSelected;
                        if (callback != null) {
                            callback.invoke(newest);
                        }
                        return;
                    }
                }
                ResultViewHolder binding2 = fragment.binding;
                if (binding2 != null) {
                    RadioButton secondRadio = (RadioButton) binding2.secondRadio;
                    if (secondRadio != null && secondRadio.isChecked()) {
                        Function1 callback = SortCallbacks.onSortSelected;
                        if (callback != null) {
                            callback.invoke(1);
                        }
                        return;
                    }
                }
                Function1 callback = SortCallbacks.onSortSelected;
                if (callback != null) {
                    callback.invoke(newest);
                }
                return;
            }
            default: {
                // The flag is cleared before the callback hears false, so a callback that reads
                // the fragment already sees selection off; clearSelection runs last.
                fragment.selectionEnabled = false;
                Function1 booleanAction = HistoryCallbacks.onSelectionModeChanged;
                if (booleanAction != null) {
                    booleanAction.invoke(Boolean.FALSE);
                }
                fragment.clearSelection();
                return;
            }
        }
    }
}
