/*
 * Computes one instant per year. A fourth-degree polynomial in millennia from 2000 gives a Julian
 * day. dateFromJulianDay then adds the periodicTerms sum, subtracts a linear deltaT and splits the
 * day number into month, day and time of day. The caller's year is kept as the year. The Date is
 * built in a UTC, purely Gregorian Calendar.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/*  yearly astronomical date from a periodic-term series, as a UTC date  */
public class AstroDates {

    private static double absValue(double value) {
        return value < 0.0D ? -value : value;
    }

    /**
     * u counts millennia from 2000, so year 2000 gives u = 0 and jde = 2451623.80984 exactly. Year
     * 2100 gives u = 0.1, which adds about 36524.237 days plus tiny higher-order terms.
     */
    public static Date dateForYear(int year) {
        double u = (year - 2000.0D) / 1000.0D;
        double jde = 2451623.80984D + 365242.37404D * u + 0.05169D * u * u - 0.00411D * u * u * u - 0.00057D * u * u * u * u;
        return dateFromJulianDay(year, jde);
    }

    private static Date dateFromJulianDay(int year, double jde) {
        // t is Julian centuries from day 2451545.0. w is an angle in degrees, turned into radians
        // by the pi/180 factor.
        double t = (jde - 2451545.0D) / 36525.0D;
        double w = (35999.373D * t - 2.47D) * 0.017453292519943295D;
        // The periodic sum is in units of 1e-5 day. Its 24 amplitudes add to 1978, and the divisor
        // stays between about 0.966 and 1.034, so the shift is at most about 0.0205 day.
        jde += (1.0D / 100000.0D) * periodicTerms(t) / (1.0D + (0.0334D * Math.cos(w)) + (0.0007D * Math.cos(2.0D * w)));
        double y = year - 2000;
        // deltaT is in seconds and grows by one per year from 66 at 2000, e.g. 90 for 2024. It is
        // turned into days before it is subtracted.
        double deltaT = 1.0D * y + 66.0D;
        deltaT = deltaT / 86400.0D;
        jde -= deltaT;
        // z is the day number rounded half up. The alpha correction is always applied, so every
        // result is read as a Gregorian date. c only feeds d; the year is never taken from it.
        double z = roundHalfUp(jde);
        double alpha = Math.floor((z - 1867216.25D) / 36524.25D);
        double a = (z + 1.0D) + alpha - Math.floor(alpha / 4.0D);
        double b = a + 1524.0D;
        double c = Math.floor((b - 122.1D) / 365.25D);
        double d = Math.floor(365.25D * c);
        double e = Math.floor((b - d) / 30.6001D);
        // Julian days start at noon, so adding 0.5 and removing z leaves the fraction since
        // midnight, which is then scaled to hours.
        double time = (jde + 0.5D) - z;
        time *= 24.0D;
        int day = (int) (roundHalfUp(b - d) - Math.floor(30.6001D * e));
        // e below 14 gives month e - 1, and e of 14 or 15 gives January or February.
        int month = (int) ((e - 1.0D) - (12.0D * Math.floor(e / 14.0D)));
        int hour = (int) Math.floor(time);
        double absTime = absValue(time);
        double wholeHours = Math.floor(absValue(time));
        double minute = (absTime - wholeHours) * 60.0D;
        // Whole minutes, with the fraction in the seconds; a second that rounds to 60 rolls over in
        // the lenient Calendar.
        int wholeMinute = (int) Math.floor(minute);
        int second = (int) roundToLong((minute - Math.floor(minute)) * 60.0D);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        ((GregorianCalendar) cal).setGregorianChange(new Date(Long.MIN_VALUE));
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, wholeMinute);
        cal.set(Calendar.SECOND, second);
        // getInstance starts at the current time, so without this the current milliseconds would
        // leak into the result.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private static long roundToLong(double value) {
        return (long) roundHalfUp(value);
    }

    private static double roundHalfUp(double value) {
        return Math.floor(value + 0.5D);
    }

    /* sum of the periodic correction terms for t Julian centuries */
    private static double periodicTerms(double t) {
        return 485.0D * Math.cos((324.96D + (1934.136D * t)) * 0.017453292519943295D)
                + 203.0D * Math.cos((337.23D + (32964.467D * t)) * 0.017453292519943295D)
                + 199.0D * Math.cos((342.08D + (20.186D * t)) * 0.017453292519943295D)
                + 182.0D * Math.cos((27.85D + (445267.112D * t)) * 0.017453292519943295D)
                + 156.0D * Math.cos((73.14D + (45036.886D * t)) * 0.017453292519943295D)
                + 136.0D * Math.cos((171.52D + (22518.443D * t)) * 0.017453292519943295D)
                + 77.0D * Math.cos((222.54D + (65928.934D * t)) * 0.017453292519943295D)
                + 74.0D * Math.cos((296.72D + (3034.906D * t)) * 0.017453292519943295D)
                + 70.0D * Math.cos((243.58D + (9037.513D * t)) * 0.017453292519943295D)
                + 58.0D * Math.cos((119.81D + (33718.147D * t)) * 0.017453292519943295D)
                + 52.0D * Math.cos((297.17D + (150.678D * t)) * 0.017453292519943295D)
                + 50.0D * Math.cos((21.02D + (2281.226D * t)) * 0.017453292519943295D)
                + 45.0D * Math.cos((247.54D + (29929.562D * t)) * 0.017453292519943295D)
                + 44.0D * Math.cos((325.15D + (31555.956D * t)) * 0.017453292519943295D)
                + 29.0D * Math.cos((60.93D + (4443.417D * t)) * 0.017453292519943295D)
                + 18.0D * Math.cos((155.12D + (67555.328D * t)) * 0.017453292519943295D)
                + 17.0D * Math.cos((288.79D + (4562.452D * t)) * 0.017453292519943295D)
                + 16.0D * Math.cos((198.04D + (62894.029D * t)) * 0.017453292519943295D)
                + 14.0D * Math.cos((199.76D + (31436.921D * t)) * 0.017453292519943295D)
                + 12.0D * Math.cos((95.39D + (14577.848D * t)) * 0.017453292519943295D)
                + 12.0D * Math.cos((287.11D + (31931.756D * t)) * 0.017453292519943295D)
                + 12.0D * Math.cos((320.81D + (34777.259D * t)) * 0.017453292519943295D)
                + 9.0D * Math.cos((227.73D + (1222.114D * t)) * 0.017453292519943295D)
                + 8.0D * Math.cos((15.45D + (16859.074D * t)) * 0.017453292519943295D);
    }

}
