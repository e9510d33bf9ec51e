/*
 * Converts lunar dates through ModernLunar or ClassicLunar, chosen by useAltCalendar, with
 * LunarCalendar as the fallback. Both fields are static and mutable, so changing them alters
 * toJulianDay for existing instances, while the stored fields keep their earlier reading.
 */
package app.calendar.date;

import app.calendar.lunar.ClassicLunar;
import app.calendar.lunar.LunarCalendar;
import app.calendar.lunar.ModernLunar;

/* lunar date whose conversions are shifted by dayOffset days */
public class OffsetDate extends CalendarDate {
    public static boolean useAltCalendar = false;
    public static int dayOffset = 0;

    public OffsetDate(int year, int month, int day) {
        super(year, month, day);
    }

    public OffsetDate(long jd) {
        super(jd);
    }

    @Override // app.calendar.date.CalendarDate
    protected int[] fromJulianDay(long jd) {
        // The offset is added before converting to a date and subtracted after converting back, so
        // with unchanged settings a round trip returns the same day.
        long shifted = jd + dayOffset;
        int[] ymd = useAltCalendar ? ModernLunar.fromJulianDay(shifted) : ClassicLunar.fromJulianDay(shifted);

        if (ymd == null) {
            ymd = LunarCalendar.julianDayToIslamic(shifted);
        }
        return ymd;
    }

    @Override // app.calendar.date.CalendarDate
    public long toJulianDay() {
        int year = getYear();
        int month = getMonth();
        int day = getDay();
        long jd = useAltCalendar ? ModernLunar.toJulianDay(year, month, day) : ClassicLunar.toJulianDay(year, month, day);
        return jd != -1 ? jd - dayOffset : LunarCalendar.islamicToJulianDay(year, month, day) - dayOffset;
    }
}
