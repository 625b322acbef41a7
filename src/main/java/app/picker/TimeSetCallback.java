package app.picker;

/** What TimePickerFragment reports a chosen time to (TimeSetListener: the event form's start or end). */
public interface TimeSetCallback {
}
