/*
 * Turns a calendar-event form into a VEVENT text block. The constructor sets the start and end
 * instants to now and one hour later, and builds four date and time callbacks with this fragment.
 * bindViews hooks click listeners to both date labels and a listener to the all-day switch, while
 * refreshDates keeps the end after the start and redraws the labels. The all-day switch decides
 * both how the labels read and whether getFormName writes dates or date-times. Every binding read
 * goes through checkNotNull, so these methods must run only while the binding is set.
 */
package app.barcode.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EventFormBinding;
import app.chain.Preconditions;
import app.util2.AppUtils;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import views.ViewFinder;
import viewbinding.ViewBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class EventFormFragment extends BaseFragment<EventFormBinding> {

    /**
     * The reference is final, so any change to the start has to mutate this Date in place;
     * endDate, by contrast, is reassigned by clampEndDate.
     */
    public final Date startDate;

    public Date endDate;

    public final DateSetListener startDateCallback;
    public final TimeSetListener startTimeCallback;
    public final DateSetListener endDateCallback;
    public final TimeSetListener endTimeCallback;

    public static final int DEFAULT_INDEX;
    /** The first commit's leftover companion marker, read as an int (hides BaseFragment's companion). */
    public static final int Companion = 0;

    public EventFormFragment() {
        Calendar utcCal;
        Date time;
        Date time2 = AppUtils.getUtcCalendar().getTime();
        Preconditions.checkNotNullExpressionValue(time2, "getTime(...)");
        this.startDate = time2;

        // The end defaults to one hour after now
        utcCal = AppUtils.getUtcCalendar();
        // Field 11 is Calendar.HOUR_OF_DAY, and add carries into larger fields, so a start of
        // 23:30 gives an end of 00:30 on the following day.
        utcCal.add(11, 1);
        time = utcCal.getTime();
        Preconditions.checkNotNullExpressionValue(time, "getTime(...)");
        this.endDate = time;

        // The start callbacks are built with index 1 and the end callbacks with index 0; each is
        // kept in the field named for the value it pairs with.
        this.startDateCallback = new DateSetListener(this,1);
        this.startTimeCallback = new TimeSetListener(this,1);
        this.endDateCallback = new DateSetListener(this,0);
        this.endTimeCallback = new TimeSetListener(this,0);
    }

    static {
        int value = 0;
        DEFAULT_INDEX = value;
    }

    public static String formatShortDate(Date date) {
        // A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe. The
        // device locale sets the month name: "MMM dd" gives an abbreviated month, a space and a
        // two-digit day.
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(date);
    }

    public static String formatDateTime(Date date) {
        // Adds a 12-hour clock with an AM/PM marker to the short form; updateDateLabels uses it
        // when the all-day switch is off.
        return new SimpleDateFormat("MMM dd hh:mm a", Locale.getDefault()).format(date);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        View rootView;
        // attachToRoot is false, so the root comes back unattached and the parent only supplies
        // layout parameters.
        rootView = inflater.inflate(R.layout.fr_form_event, parent, false);
        int id;
        Object objectResult;
        // Each lookup overwrites id before its view is tested, so when a view is missing, id still
        // names it in the exception. textView, tv_end and tv_start must exist as well, though they
        // are not passed to EventFormBinding.
        id = R.id.et_description;
        objectResult = ViewFinder.findView(rootView, id);
        EditText objectResultCasted;
        objectResultCasted = (EditText) objectResult;
        if (objectResultCasted != null) {
            id = R.id.switch_all_day;
            objectResult = ViewFinder.findView(rootView, id);
            CheckBox switchAllDay;
            switchAllDay = (CheckBox) objectResult;
            if (switchAllDay != null) {
                id = R.id.textView;
                objectResult = ViewFinder.findView(rootView, id);
                TextView textView;
                textView = (TextView) objectResult;
                if (textView != null) {
                    id = R.id.til_event_loc;
                    objectResult = ViewFinder.findView(rootView, id);
                    EditText tilEventLoc;
                    tilEventLoc = (EditText) objectResult;
                    if (tilEventLoc != null) {
                        id = R.id.til_event_title;
                        objectResult = ViewFinder.findView(rootView, id);
                        EditText tilEventTitle;
                        tilEventTitle = (EditText) objectResult;
                        if (tilEventTitle != null) {
                            id = R.id.tv_end;
                            objectResult = ViewFinder.findView(rootView, id);
                            TextView tvEndLabel;
                            tvEndLabel = (TextView) objectResult;
                            if (tvEndLabel != null) {
                                id = R.id.tv_end_date;
                                objectResult = ViewFinder.findView(rootView, id);
                                TextView tvEndDate;
                                tvEndDate = (TextView) objectResult;
                                if (tvEndDate != null) {
                                    id = R.id.tv_start;
                                    objectResult = ViewFinder.findView(rootView, id);
                                    TextView tvStartLabel;
                                    tvStartLabel = (TextView) objectResult;
                                    if (tvStartLabel != null) {
                                        id = R.id.tv_start_date;
                                        objectResult = ViewFinder.findView(rootView, id);
                                        TextView tvStartDate;
                                        tvStartDate = (TextView) objectResult;
                                        if (tvStartDate != null) {
                                            id = R.id.view3;
                                            objectResult = ViewFinder.findView(rootView, id);
                                            View view3;
                                            view3 = (View) objectResult;
                                            if (view3 != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top element must be one.
                                                return new EventFormBinding((ConstraintLayout) rootView, objectResultCasted, switchAllDay, tilEventLoc, tilEventTitle, tvEndDate, tvStartDate, view3);
                                            }

                                        }

                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        String message;
        message = "Missing required view with ID: " + (rootView.getResources().getResourceName(id));

        throw new NullPointerException(message);
    }


    /**
     * Builds the event with "\n" between lines. Title, location and description are left out when
     * empty and otherwise appended as typed, with line breaks written as "\\n". Needs a live binding.
     */
    @Override
    public final String getFormName() {
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append("BEGIN:VEVENT\n");

        String title;
        ViewBinding bindingObj;
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        CharSequence charSeq;
        CharSequence nonEmpty;
        charSeq = ((EventFormBinding) bindingObj).tilEventTitle.getText();
        title = null;
        if (charSeq != null) {
            // Empty text is treated like null, so an untouched title writes no SUMMARY line at
            // all.
            nonEmpty = ((charSeq.length() > 0) ? charSeq : null);
            title = nonEmpty != null ? nonEmpty.toString() : null;
            if (title != null) {
                builder.append("SUMMARY:" + escapeText(title) + "\n");
            }
        }

        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        charSeq = ((EventFormBinding) bindingObj).tilEventLoc.getText();
        if (charSeq != null) {
            nonEmpty = ((charSeq.length() > 0) ? charSeq : null);
            title = nonEmpty != null ? nonEmpty.toString() : null;
            if (title != null) {
                builder.append("LOCATION:" + escapeText(title) + "\n");
            }
        }

        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        EditText etDesc;
        etDesc = ((EventFormBinding) bindingObj).etDescription;
        // Unlike the title and location fields, etDescription is null-checked, so a binding
        // without it simply omits DESCRIPTION.
        if (etDesc != null) {
            charSeq = etDesc.getText();
            if (charSeq != null) {
                nonEmpty = ((charSeq.length() > 0) ? charSeq : null);
                title = nonEmpty != null ? nonEmpty.toString() : null;
                if (title != null) {
                    builder.append("DESCRIPTION:" + escapeText(title) + "\n");
                }
            }
        }

        // A char plus a String is string concatenation, giving "DTSTART". The pattern then adds
        // the separator, so an all-day start reads DTSTART;VALUE=DATE:yyyyMMdd and a timed one
        // DTSTART:yyyyMMddTHHmmss.
        builder.append('D' + "TSTART");
        Date startCopy;
        startCopy = this.startDate;
        String pattern;
        pattern = isAllDay() ? "';VALUE=DATE:'yyyyMMdd" : ":yyyyMMdd'T'HHmmss";
        SimpleDateFormat startFormat;
        // Locale.US keeps the digits Western whatever the device language. No time zone is set, so
        // the formatter uses the default zone and the output carries no trailing Z.
        startFormat = new SimpleDateFormat(pattern, Locale.US);
        String formatted;
        formatted = startFormat.format(startCopy);
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        builder.append(formatted + "\n");

        builder.append('D' + "TEND");
        Date endCopy;
        endCopy = this.endDate;
        // An all-day end date is exclusive, so the day after the shown end is written.
        if (isAllDay()) {
            // Calendar.getInstance uses the default zone, the same one the formatter below uses,
            // so the added day lands on the next calendar day as printed.
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(endCopy);
            endCal.add(Calendar.DATE, 1);
            endCopy = endCal.getTime();
        }
        // isAllDay is read again here, so both lines follow the switch's state at the moment of
        // the call.
        pattern = isAllDay() ? "';VALUE=DATE:'yyyyMMdd" : ":yyyyMMdd'T'HHmmss";
        SimpleDateFormat endFormat;
        endFormat = new SimpleDateFormat(pattern, Locale.US);
        formatted = endFormat.format(endCopy);
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        builder.append(formatted + "\n");

        // No newline follows END:VEVENT, and lines are joined with \n only, never \r\n.
        builder.append("END:VEVENT");
        String result;
        result = builder.toString();
        Preconditions.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final String getScreenTitle() {
        ViewBinding bindingObj;
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        CharSequence charSeq;
        charSeq = ((EventFormBinding) bindingObj).tilEventTitle.getText();
        String title;
        title = null;
        if (charSeq != null) {
            if (charSeq.length() > 0) {
                title = charSeq.toString();
            }
        }
        // Returns null, not an empty string, when the title is empty or its text is null.
        return title;
    }

    @Override
    public final void bindViews(View view) {
        ViewBinding bindingObj;
        EditText tilEventTitle;
        Function0 langAction;

        Preconditions.checkNotNullParameter(view, "view");
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);

        tilEventTitle = ((EventFormBinding) bindingObj).tilEventTitle;
        Preconditions.checkNotNullExpressionValue(tilEventTitle, "tilEventTitle");
        // Only the title field is passed to addValidatedFieldWithDefaults, with a null pattern;
        // location, description and dates are not.
        BaseFragment.addValidatedFieldWithDefaults(this, tilEventTitle, null, false, 3);

        langAction = AppUtils.languageDialogAction;
        if (langAction != null) {
            langAction.invoke();
        }

        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        TextView tvStartDate;
        tvStartDate = ((EventFormBinding) bindingObj).tvStartDate;
        // The start label gets ViewClickListener index 0 and the end label index 1.
        tvStartDate.setOnClickListener(new ViewClickListener(this, 0));

        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        TextView tvEndDate;
        tvEndDate = ((EventFormBinding) bindingObj).tvEndDate;
        tvEndDate.setOnClickListener(new ViewClickListener(this, 1));

        // Labels are drawn before the switch listener is attached, so the first drawing uses the
        // switch's initial state.
        updateDateLabels();
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        CheckedChangeListener listener;
        // CheckedChangeListener takes the index first and the fragment second, the reverse order
        // of the other listeners here.
        listener = new CheckedChangeListener(0, this);
        ((EventFormBinding) bindingObj).switchAllDay.setOnCheckedChangeListener(listener);
    }

    public final boolean isAllDay() {
        ViewBinding bindingObj;
        CompoundButton switchAllDay;
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        switchAllDay = ((EventFormBinding) bindingObj).switchAllDay;
        boolean checked;
        checked = false;
        // A missing switch reads as not all-day, so the dates are written with times.
        if (switchAllDay != null) {
            checked = switchAllDay.isChecked();
        }

        return checked;
    }

    public final void clampEndDate() {
        boolean shouldClamp;
        // Only a strictly earlier end is moved; an end equal to the start is kept. For example, a
        // start of 10:00 and an end of 09:00 give a new end of 11:00, one hour after the start.
        shouldClamp = this.endDate.before(this.startDate);
        if (shouldClamp) {
            Calendar calendar;
            calendar = AppUtils.getUtcCalendar();
            calendar.setTime(this.startDate);
            calendar.add(11, 1);
            Date newEndDate;
            newEndDate = calendar.getTime();
            Preconditions.checkNotNullExpressionValue(newEndDate, "getTime(...)");
            this.endDate = newEndDate;
        }
    }

    public final void updateDateLabels() {
        ViewBinding bindingObj;
        TextView tvStartDate;
        TextView tvEndDate;
        String formatted;
        AppUtils.getUtcCalendar();
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        tvStartDate = ((EventFormBinding) bindingObj).tvStartDate;
        if (isAllDay()) {
            formatted = formatShortDate(startDate);
        } else {
            formatted = formatDateTime(startDate);
        }
        // Labels follow the device locale for month names and digits, while getFormName's numeric
        // output uses Locale.US.
        tvStartDate.setText(formatted);
        bindingObj = binding;
        Preconditions.checkNotNull(bindingObj);
        tvEndDate = ((EventFormBinding) bindingObj).tvEndDate;
        if (isAllDay()) {
            formatted = formatShortDate(endDate);
        } else {
            formatted = formatDateTime(endDate);
        }
        tvEndDate.setText(formatted);
    }


    /** After a time is picked: the end is kept after the start, and both labels are redrawn. */
    public final void refreshDates() {
        // Clamping must come first so that the redrawn end label shows the corrected value, not
        // the rejected one.
        clampEndDate();
        updateDateLabels();
    }

    /** Writes each line break as the two characters backslash and n. */
    private static String escapeText(String text) {
        // \r\n is replaced first so a Windows line break becomes one \n escape rather than two.
        // For example, "a\r\nb" turns into a, backslash, n, b.
        return text.replace("\r\n", "\\n").replace("\r", "\\n").replace("\n", "\\n");
    }

    /** A picked time's label: the full date and time, as the labels show it. */
    public static String formatTime(Date date) {
        // Uses the same pattern as formatDateTime, so picked times are shown with the clock even
        // when the all-day switch is on.
        return formatDateTime(date);
    }
}
