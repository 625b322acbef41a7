package prefs;

import android.os.Bundle;

import app.picker.DateLimitProvider;
import app.picker.DatePickerFragment;

/** Where the first commit keeps the event form's date-picker factory. */
public final class AppPreferences {
    private AppPreferences() {
    }

    /** A date picker that offers no date before minDate (epoch ms). */
    public static DatePickerFragment newDatePicker(long minDate) {
        DatePickerFragment picker = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong(DateLimitProvider.MIN_DATE_KEY, minDate);
        picker.setArguments(args);
        return picker;
    }
}
