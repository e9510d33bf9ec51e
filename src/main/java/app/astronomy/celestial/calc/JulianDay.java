package app.astronomy.celestial.calc;

import java.util.GregorianCalendar;

/*  julian day of a calendar instant  */
public class JulianDay {

    /**
     * Julian day (UT) of the calendar's instant; the Unix epoch, 1970-01-01 00:00 UTC, is JD
     * 2440587.5, so the time zone of the calendar does not matter.
     */
    public static double fromCalendar(GregorianCalendar calendar) {
        return calendar.getTimeInMillis() / 86400000.0D + 2440587.5D;
    }
}
