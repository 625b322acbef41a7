/*
 * Opens a date picker when a view is clicked. The chosen date goes to the start-date callback of
 * an EventFormFragment for selector 0, or to its end-date callback for any other selector. Both
 * branches preselect the current time from a UTC calendar and tag the picker with the
 * EventFormFragment class name.
 */
package app.barcode.input;

import android.view.View;

import checks.NullChecks;
import app.picker.DatePickerFragment;
import prefs.AppPreferences;
import app.util2.AppUtils;

import java.util.Date;

public final class ViewClickListener implements View.OnClickListener {
    public final int which;
    public final EventFormFragment fragment;

    public ViewClickListener(EventFormFragment eventFormFragment, int which) {
        this.which = which;
        this.fragment = eventFormFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        EventFormFragment eventFormFragment = this.fragment;
        switch (which) {
            case 0: {
                int companion = EventFormFragment.Companion;
                NullChecks.checkParameterNotNull(eventFormFragment, "this$0");
                int pickerCompanion = DatePickerFragment.Companion;
                // The Date is built from the calendar's milliseconds and read back with getTime,
                // so the picker gets the current UTC instant in milliseconds.
                Date value = new Date(AppUtils.getUtcCalendar().getTimeInMillis());
                DatePickerFragment picker = AppPreferences.newDatePicker(value.getTime());
                picker.listener = eventFormFragment.startDateCallback;
                // The picker is shown through the fragment's parent manager, so the fragment must
                // be attached when the click happens.
                picker.show(eventFormFragment.getParentFragmentManager(), EventFormFragment.class.getName());
                return;
            }
            default: {
                int companion = EventFormFragment.Companion;
                NullChecks.checkParameterNotNull(eventFormFragment, "this$0");
                int pickerCompanion = DatePickerFragment.Companion;
                Date value = new Date(AppUtils.getUtcCalendar().getTimeInMillis());
                DatePickerFragment picker = AppPreferences.newDatePicker(value.getTime());
                picker.listener = eventFormFragment.endDateCallback;
                picker.show(eventFormFragment.getParentFragmentManager(), EventFormFragment.class.getName());
                return;
            }
        }
    }
}
