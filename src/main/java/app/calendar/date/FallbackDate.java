/*
 * Converts with PrimaryConverter in both directions and falls back to SecondaryConverter when the
 * primary gives no result.
 */
package app.calendar.date;

import app.calendar.fallback.PrimaryConverter;
import app.calendar.fallback.SecondaryConverter;

/* fallback calendar date  */
public class FallbackDate extends CalendarDate {

    public FallbackDate(int year, int month, int day) {
        super(year, month, day);
    }

    public FallbackDate(long jd) {
        super(jd);
    }

    @Override // app.calendar.date.CalendarDate
    protected int[] fromJulianDay(long jd) {
        int[] ymd = PrimaryConverter.fromJulianDay(jd);
        // A null array from the primary converter sends the same day number to the secondary
        // converter.
        if (ymd == null) {
            return SecondaryConverter.fromJulianDay(jd);
        }
        return ymd;
    }

    @Override // app.calendar.date.CalendarDate
    public long toJulianDay() {
        long jd = PrimaryConverter.toJulianDay(getYear(), getMonth(), getDay());
        // -1 is read as the primary's failure value, so a genuine result of -1 would also go to
        // the secondary converter.
        return jd == -1 ? SecondaryConverter.toJulianDay(getYear(), getMonth(), getDay()) : jd;
    }
}
