package app.calendar.fallback;

import app.calendar.AstroDates;

/* astronomical solar hijri calendar: each year starts at the march equinox as seen in Tehran */
public class PrimaryConverter {

    /* first and last years whose start and end both come from equinoxes of 1000 to 3000 */
    private static final int FIRST_YEAR = 1000 - 621;
    private static final int LAST_YEAR = 3000 - 622;

    private static final long DAY_MILLIS = 86400000L;

    /* Iran Standard Time, UTC+3:30 */
    private static final long ZONE_MILLIS = 12600000L;

    /* the first day it has a date for, and the day after the last */
    private static final long FIRST_JD = yearStart(FIRST_YEAR);
    private static final long END_JD = yearStart(LAST_YEAR + 1);

    /* julian day number of 1 Farvardin of the given year */
    private static long yearStart(int year) {
        long localMillis = AstroDates.dateForYear(year + 621).getTime() + ZONE_MILLIS;
        long jd = Math.floorDiv(localMillis, DAY_MILLIS) + 2440588;
        // An equinox at or after local noon starts the year on the next day.
        return Math.floorMod(localMillis, DAY_MILLIS) < DAY_MILLIS / 2 ? jd : jd + 1;
    }

    public static int[] fromJulianDay(long jd) {
        if (jd < FIRST_JD || jd >= END_JD) {
            return null;
        }
        // 1 Farvardin 1 fell near JDN 1948321; the estimate is then corrected a year at a time.
        int year = (int) Math.max(FIRST_YEAR, Math.min(LAST_YEAR, (jd - 1948321) * 10000 / 3652422 + 1));
        while (yearStart(year) > jd) {
            year--;
        }
        while (yearStart(year + 1) <= jd) {
            year++;
        }
        return SecondaryConverter.dateOfYear(year, (int) (jd - yearStart(year)));
    }

    public static long toJulianDay(int year, int month, int day) {
        if (year < FIRST_YEAR || year > LAST_YEAR) {
            return -1;
        }
        return yearStart(year) + SecondaryConverter.monthStart(month) + day - 1;
    }
}
