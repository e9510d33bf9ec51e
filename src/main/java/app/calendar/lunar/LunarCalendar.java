/*
 * Maps Julian day numbers to and from lunar year, month and day by counting lunations.
 * phaseJulianDay gives a phase instant from a mean term plus periodic sine corrections.
 * newMoonJulianDay turns phase 0 into the day a month starts. Both public methods tie lunation
 * 1048 to month 1 of year 1405, through epochOffset and the 1048 constant.
 */
package app.calendar.lunar;

import app.calendar.date.CalendarDate;
import app.calendar.date.GregorianDate;

/*  calculates lunar dates  */
public class LunarCalendar {

    private static int epochOffset = 16861;

    /* julian day of phase 0-3 (quarters of a lunation) for lunation k; 0 for any other phase */
    private static double phaseJulianDay(long k, int phase) {
        // Phases are quarter steps of k, so phase 2 of lunation 10 uses 10.5.
        double lunation = k + phase / 4.0D;
        double t = lunation / 1236.85D;
        double t2 = t * t;
        double t3 = t2 * t;
        double jd = 29.53058868D * lunation + 2.41502075933E6D - 0.0001178D * t2 - 1.55e-07D * t3
                + Math.sin((132.87D * t + 166.56D - 0.009173D * t2) * 0.0174532925199433D) * 0.00033D;
        double sunAnomaly = (29.10535608D * lunation + 359.2242D - 3.33e-05D * t2 - 3.47e-06D * t3) * 0.0174532925199433D;
        double moonAnomaly = (385.81691806D * lunation + 306.0253D + 0.0107306D * t2 + 1.236e-05D * t3) * 0.0174532925199433D;
        // 0.0349... is twice the degree-to-radian factor, so twiceF is already the doubled angle
        // in radians.
        double twiceF = (lunation * 390.67050646D + 21.2964D - 0.0016528D * t2 - t3 * 2.39e-06D) * 0.0349065850398866D;
        double correction;
        switch (phase) {
            case 0:
            case 2: {
                double sunTerms = (0.1734D - 0.000393D * t) * Math.sin(sunAnomaly) + Math.sin(sunAnomaly * 2.0D) * 0.0021D
                        - Math.sin(moonAnomaly) * 0.4068D;
                double twiceMoon = 2.0D * moonAnomaly;
                correction = sunTerms + Math.sin(twiceMoon) * 0.0161D - Math.sin(3.0D * moonAnomaly) * 0.0004D
                        + Math.sin(twiceF) * 0.0104D - Math.sin(sunAnomaly + moonAnomaly) * 0.0051D
                        - Math.sin(sunAnomaly - moonAnomaly) * 0.0074D + Math.sin(twiceF + sunAnomaly) * 0.0004D
                        - Math.sin(twiceF - sunAnomaly) * 0.0004D - Math.sin(twiceF + moonAnomaly) * 0.0006D
                        + Math.sin(twiceF - moonAnomaly) * 0.001D + Math.sin(sunAnomaly + twiceMoon) * 0.0005D;
                // (0.41 + 1.2053 t + 0.4992 t^2) is in minutes, and dividing by 1440 turns it into
                // days.
                return jd + correction - (t * 1.2053D + 0.41D + t2 * 0.4992D) / 1440.0D;
            }
            case 1:
            case 3: {
                double sunTerm = (0.1721D - t * 0.0004D) * Math.sin(sunAnomaly);
                double twiceSun = sunAnomaly * 2.0D;
                double partial = sunTerm + Math.sin(twiceSun) * 0.0021D - Math.sin(moonAnomaly) * 0.628D;
                double twiceMoon = 2.0D * moonAnomaly;
                double sum = partial + Math.sin(twiceMoon) * 0.0089D - Math.sin(3.0D * moonAnomaly) * 0.0004D
                        + Math.sin(twiceF) * 0.0079D - Math.sin(sunAnomaly + moonAnomaly) * 0.0119D
                        - Math.sin(sunAnomaly - moonAnomaly) * 0.0047D + Math.sin(twiceF + sunAnomaly) * 0.0003D
                        - Math.sin(twiceF - sunAnomaly) * 0.0004D - Math.sin(twiceF + moonAnomaly) * 0.0006D
                        + Math.sin(twiceF - moonAnomaly) * 0.0021D + Math.sin(sunAnomaly + twiceMoon) * 0.0003D
                        + Math.sin(sunAnomaly - twiceMoon) * 0.0004D - Math.sin(twiceSun + moonAnomaly) * 0.0003D;
                // Phases 1 and 3 share every sine term and differ only in the signs of the
                // constant and cosine terms.
                correction = phase == 1
                        ? sum + 0.0028D - Math.cos(sunAnomaly) * 0.0004D + Math.cos(moonAnomaly) * 0.0003D
                        : sum - 0.0028D + Math.cos(sunAnomaly) * 0.0004D - Math.cos(moonAnomaly) * 0.0003D;
                return jd + correction - (t * 1.2053D + 0.41D + t2 * 0.4992D) / 1440.0D;
            }
            default:
                return 0.0d;
        }
    }

    private static long floorToLong(double value) {
        return (long) Math.floor(value);
    }

    public static long islamicToJulianDay(int year, int month, int day) {
        // There is no year zero here: year -1 becomes 0, and julianDayToIslamic moves results of 0
        // or below down by one.
        if (year < 0) {
            year++;
        }
        double newMoon = newMoonJulianDay(month + year * 12 - epochOffset + 1048L);
        return floorToLong(newMoon + day + 0.5D);
    }

    public static int[] julianDayToIslamic(long jd) {
        CalendarDate date = new GregorianDate(jd);
        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDay();
        double y = year;
        // Odd months are lowered by one. Example: 2000-01-01 gives m = 0 and d = 1/365, so k =
        // floor(100.0027 * 12.3685 + 0.6) = 1237.
        double m = month % 2 != 0 ? month - 1 : month;
        double d = day / 365.0F;
        long k = floorToLong((y + m / 12.0D + d - 1900.0D) * 12.3685D + 0.6D);
        double newMoon;
        double target;
        // step back until the lunation starts no later than the given day
        do {
            newMoon = newMoonJulianDay(k);
            k -= 1L;
            target = jd;
        } while (newMoon > target - 0.5D);
        // The loop only moves backward and leaves k one below the lunation it stopped on. So k + 1
        // is the latest lunation at or below the estimate whose start is no later than jd - 0.5.
        long monthIndex = k + 1L - 1048L;
        int lunarYear = (int) (monthIndex / 12L) + 1405;
        int lunarMonth = (int) (monthIndex % 12L) + 1;
        // Java remainders keep the sign, so monthIndex -1 gives year 1405 and month 0, which
        // becomes month 12 of 1404.
        if (monthIndex != 0L && lunarMonth <= 0) {
            lunarMonth += 12;
            lunarYear--;
        }
        int outYear = lunarYear <= 0 ? lunarYear - 1 : lunarYear;
        // The loop guarantees newMoon <= jd - 0.5, so the rounded day is at least 1.
        return new int[]{outYear, lunarMonth, (int) floorToLong(target - newMoon + 0.5D)};
    }

    /* day after phase 0 of lunation k, kept on the same day only for a late time of day */
    private static double newMoonJulianDay(long k) {
        double f = phaseJulianDay(k, 0);
        double r0 = floorToLong(f);
        double r = f - r0;
        if (r <= 0.5D) {
            return f + 1.0D;
        } else if (((r - 0.5D) * 24.0D) + 3.0D > 6.0D) {
            return f + 1.0D;
        } else {
            return f;
        }
    }
}
