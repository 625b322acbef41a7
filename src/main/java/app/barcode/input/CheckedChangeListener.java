/*
 * Routes a compound button's checked-state change by the integer selector given at construction.
 * Selector 0 treats the target as an EventFormFragment and refreshes its date labels. Any other
 * value treats the target as a one-argument function and passes it the new checked state.
 */
package app.barcode.input;

import android.widget.CompoundButton;

import checks.NullChecks;
import kotlin.jvm.functions.Function1;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int which;
    public final Object target;

    public CheckedChangeListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int which = this.which;
        Object target = this.target;
        // The cast in each branch depends on the selector, so a target of the wrong type fails
        // with a ClassCastException.
        switch (which) {
            case 0: {
                EventFormFragment eventFormFragment = (EventFormFragment) target;
                int companion = EventFormFragment.Companion;
                NullChecks.checkParameterNotNull(eventFormFragment, "this$0");
                eventFormFragment.updateDateLabels();
                return;
            }
            default: {
                Function1 listener = (Function1) target;
                NullChecks.checkParameterNotNull(listener, "$listener");
                listener.invoke(isChecked);
                return;
            }
        }
    }
}
