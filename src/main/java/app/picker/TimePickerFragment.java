/*
 * A dialog fragment that shows a TimePickerDialog opened at the current hour and minute, using
 * 24-hour format when the device is set to it. When a time is picked, the listener must be a
 * TimeSetListener. The time is written straight into the start or end Date of that listener's
 * EventFormFragment, and the matching text field on the form's binding is updated.
 */
package app.picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.n_2;

import app.barcode.input.EventFormFragment;
import app.barcode.input.TimeSetListener;
import app.binding.EventFormBinding;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.chain.m6_2;

import java.util.Calendar;
import java.util.Date;

public final class TimePickerFragment extends n_2 implements TimePickerDialog.OnTimeSetListener {
    public TimeSetCallback listener;

    @Override
    public Dialog V() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(11);
        int minute = calendar.get(12);
        // f() supplies the context both for the dialog and for the 24-hour format check.
        return new TimePickerDialog(f(), R.style.TimePickerDialogTheme, this, hourOfDay, minute, DateFormat.is24HourFormat(f()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        m6_2.i(view, "view");
        TimeSetCallback timeSetCallback = listener;
        if (timeSetCallback != null) {
            // This cast throws ClassCastException if the listener is any other TimeSetCallback
            // implementation.
            TimeSetListener timeSetListener = (TimeSetListener) timeSetCallback;
            EventFormFragment fragment = timeSetListener.fragment;
            // Which 1 edits the start time and any other value the end time, as with the dates.
            switch (timeSetListener.which) {
                case 1: {
                    // The fragment's Date is changed in place, so the fragment sees the new time
                    // without the field being reassigned. For example, picking 14:30 leaves the
                    // start date at 14:30:00.
                    Date startDate = fragment.startDate;
                    startDate.setHours(hourOfDay);
                    startDate.setMinutes(minute);
                    startDate.setSeconds(0);
                    // refreshDates runs before the label is set, and the label is then formatted
                    // from fragment.startDate as it stands after that call.
                    fragment.refreshDates();
                    m2.a_2 binding = fragment.binding;
                    m6_2.f(binding);
                    // The binding is read again from the fragment at this point and used as an
                    // EventFormBinding to reach the start time label.
                    EventFormBinding eventFormBinding = (EventFormBinding) binding;
                    eventFormBinding.startTimeText.setText(EventFormFragment.formatTime(fragment.startDate));
                    break;
                }
                default: {
                    // The end branch sets only the hour and minute on endDate, and then relabels
                    // endTimeText from that same Date.
                    Date endDate = fragment.endDate;
                    endDate.setHours(hourOfDay);
                    endDate.setMinutes(minute);
                    m2.a_2 binding = fragment.binding;
                    m6_2.f(binding);
                    EventFormBinding eventFormBinding = (EventFormBinding) binding;
                    eventFormBinding.endTimeText.setText(EventFormFragment.formatTime(fragment.endDate));
                    break;
                }
            }
        }
    }

    @Override
    public void v(Context context) {
        m6_2.i(context, "context");
        super.v(context);
        // As in DatePickerFragment, a listener set beforehand is kept, and the host context is
        // used only if it implements TimeSetCallback.
        if (listener == null && (context instanceof TimeSetCallback)) {
            listener = (TimeSetCallback) context;
        }
    }
}
