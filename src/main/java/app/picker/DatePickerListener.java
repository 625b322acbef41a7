/*
 * Callback for a picked date, with the month zero-based as DatePickerDialog gives it.
 */
package app.picker;

public interface DatePickerListener {
    void onDateSelected(int year, int month, int dayOfMonth);
}
