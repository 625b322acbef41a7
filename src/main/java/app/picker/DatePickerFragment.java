/*
 * A dialog fragment that shows a themed DatePickerDialog opened at today's date from
 * AppUtils.getUtcCalendar(). It bounds the picker with optional minimum and maximum dates supplied
 * by two DateLimitProvider values, and sends the chosen date to a DatePickerListener.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.fragment.app.n_2;

import app.util2.AppUtils;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.ads.util.i7_2;

import app.chain.m6_2;

import java.util.Calendar;

import kf.k_2;

public final class DatePickerFragment extends n_2 implements DatePickerDialog.OnDateSetListener {
    public DatePickerListener listener;
    public static final int ARG_POSITION = 0;
    /** The first commit's leftover companion marker, read as an int. */
    public static final int Companion = 0;
    /**
     * Mode 1 of DateLimitProvider supplies the minimum date and mode 0 the maximum. V reads each
     * value as a Number, so any boxed numeric type is accepted.
     */
    public final k_2 minDateProvider = i7_2.w(new DateLimitProvider(this, 1));
    public final k_2 maxDateProvider = i7_2.w(new DateLimitProvider(this, 0));

    @Override
    public Dialog V() {
        // The calendar only fills in the dialog's opening year, month and day. The month is
        // zero-based, as Calendar returns it.
        Calendar calendar = AppUtils.getUtcCalendar();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                N(), R.style.DatePickerDialogTheme,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // A limit of 0 means no limit.
        Long date = ((Number) minDateProvider.getValue()).longValue();
        date = date.longValue() != 0 ? date : null;
        if (date != null) {
            datePickerDialog.getDatePicker().setMinDate(date.longValue());
        }
        date = ((Number) maxDateProvider.getValue()).longValue();
        date = date.longValue() != 0 ? date : null;
        if (date != null) {
            datePickerDialog.getDatePicker().setMaxDate(date.longValue());
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        m6_2.i(view, "view");
        DatePickerListener datePickerListener = listener;
        if (datePickerListener != null) {
            datePickerListener.onDateSelected( year, month, dayOfMonth);
        }
    }

    @Override
    public void v(Context context) {
        m6_2.i(context, "context");
        super.v(context);
        // A listener assigned before attach is kept. Otherwise the host context becomes the
        // listener, but only if it implements DatePickerListener.
        if (listener == null && (context instanceof DatePickerListener)) {
            this.listener = (DatePickerListener) context;
        }
    }
}
