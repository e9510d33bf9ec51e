package app.calendar.lunar;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.JulianFields;

/* umm al-qura islamic calendar through java.time's HijrahDate */
public class ModernLunar {

    public static int[] fromJulianDay(long jd) {
        try {
            HijrahDate date = HijrahDate.from(LocalDate.MIN.with(JulianFields.JULIAN_DAY, jd));
            return new int[]{date.get(ChronoField.YEAR), date.get(ChronoField.MONTH_OF_YEAR),
                    date.get(ChronoField.DAY_OF_MONTH)};
        } catch (DateTimeException e) {
            // outside the years the Umm al-Qura tables cover
            return null;
        }
    }

    public static long toJulianDay(int year, int month, int day) {
        // HijrahDate.of(1601, 1, 1) throws ArrayIndexOutOfBoundsException on JDK 17 rather than
        // DateTimeException, so years outside the tables are turned away first.
        if (!HijrahChronology.INSTANCE.range(ChronoField.YEAR).isValidIntValue(year)) {
            return -1;
        }
        try {
            return HijrahDate.of(year, month, day).getLong(JulianFields.JULIAN_DAY);
        } catch (DateTimeException e) {
            return -1;
        }
    }
}
