// Stand-in for DivKit's datetime value (DivKit isn't in the build): a timestamp and its time zone.
package datetime;

import java.util.TimeZone;

public final class DateTimeValue {
    public final long timestampMillis;
    public final TimeZone timezone;

    public DateTimeValue(long timestampMillis, TimeZone timezone) {
        this.timestampMillis = timestampMillis;
        this.timezone = timezone;
    }
}
