package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

/** View binding of the form's layout: the views the form looks up, in its constructor's order. */
public final class EventFormBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final EditText etDescription;

  public final CheckBox switchAllDay;

  public final EditText tilEventLoc;

  public final EditText tilEventTitle;

  public final TextView tvEndDate;

  public final TextView tvStartDate;

  public final View view3;

  /** The pickers' names for the two labels: each shows its date and time. */
  public final TextView startDateText;

  public final TextView endDateText;

  public final TextView startTimeText;

  public final TextView endTimeText;

  public EventFormBinding(ConstraintLayout rootView, EditText etDescription, CheckBox switchAllDay, EditText tilEventLoc, EditText tilEventTitle, TextView tvEndDate, TextView tvStartDate, View view3) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.switchAllDay = switchAllDay;
    this.tilEventLoc = tilEventLoc;
    this.tilEventTitle = tilEventTitle;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.view3 = view3;
    this.startDateText = tvStartDate;
    this.endDateText = tvEndDate;
    this.startTimeText = tvStartDate;
    this.endTimeText = tvEndDate;
  }

  @Override
  public View a() {
    return rootView;
  }
}
