/*
 * Receives the date chosen in a date picker and writes it into an EventFormFragment, changing the
 * fragment's Date objects in place: the end date for selector 0, the start date for any other
 * selector. It then shows the new value in the matching label. Unless the event is all-day, it
 * also opens a time picker wired to the matching time callback, so a timed event asks for the date
 * first and the time second.
 */
package app.barcode.input;

import app.binding.EventFormBinding;
import checks.NullChecks;
import app.picker.DatePickerListener;
import app.picker.TimePickerFragment;

import java.util.Date;

public final class DateSetListener implements DatePickerListener {
    public final int which;
    public final EventFormFragment fragment;

    public DateSetListener(EventFormFragment eventFormFragment, int which) {
        this.which = which;
        this.fragment = eventFormFragment;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        int which = this.which;
        EventFormFragment eventFormFragment = this.fragment;
        switch (which) {
            case 0:
                Date endDate = eventFormFragment.endDate;
                // Date.setYear takes years since 1900, so a picked year of 2024 is stored as 124;
                // month and day are passed through unchanged.
                endDate.setYear(year - 1900);
                endDate.setMonth(month);
                endDate.setDate(day);
                endDate.setSeconds(0);
                // Clamping runs after the new date is written and before the label is formatted,
                // so the label shows the clamped value.
                eventFormFragment.clampEndDate();
                EventFormBinding eventBinding = (EventFormBinding) eventFormFragment.binding;
                NullChecks.checkNotNull(eventBinding);
                // All-day events show only the short date; timed events show date and time.
                String oText = eventFormFragment.isAllDay() ? EventFormFragment.formatShortDate(eventFormFragment.endDate) : EventFormFragment.formatDateTime(eventFormFragment.endDate);
                eventBinding.endDateText.setText(oText);
                if (!eventFormFragment.isAllDay()) {
                    TimePickerFragment timePickerFragment = new TimePickerFragment();
                    timePickerFragment.listener = eventFormFragment.endTimeCallback;
                    timePickerFragment.show(eventFormFragment.getParentFragmentManager(), DateSetListener.class.getName());
                }
                break;
            default:
                // The start branch only writes year, month and day; it neither zeroes seconds nor
                // clamps.
                Date startDate = eventFormFragment.startDate;
                startDate.setYear(year - 1900);
                startDate.setMonth(month);
                startDate.setDate(day);
                EventFormBinding eventBinding2 = (EventFormBinding) eventFormFragment.binding;
                NullChecks.checkNotNull(eventBinding2);
                boolean allDay = eventFormFragment.isAllDay();
                Date currentStartDate = eventFormFragment.startDate;
                String sText = allDay ? EventFormFragment.formatShortDate(currentStartDate) : EventFormFragment.formatDateTime(currentStartDate);
                eventBinding2.startDateText.setText(sText);
                if (!eventFormFragment.isAllDay()) {
                    TimePickerFragment timePickerFragment2 = new TimePickerFragment();
                    timePickerFragment2.listener = eventFormFragment.startTimeCallback;
                    timePickerFragment2.show(eventFormFragment.getParentFragmentManager(), DateSetListener.class.getName());
                }
                break;
        }
    }
}
