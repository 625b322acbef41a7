package app.picker;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/** A date picker's limit from its arguments: kind 1 the minimum date, 0 the maximum (epoch ms); 0 is no limit. */
public final class DateLimitProvider implements Function0<Long> {
    public static final String MIN_DATE_KEY = "min_date";
    public static final String MAX_DATE_KEY = "max_date";
    public final DatePickerFragment fragment;
    public final int kind;

    public DateLimitProvider(DatePickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Long invoke() {
        Bundle args = fragment.getArguments();
        return args == null ? 0L : args.getLong(kind == 1 ? MIN_DATE_KEY : MAX_DATE_KEY, 0L);
    }
}
