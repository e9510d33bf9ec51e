package app.calendar.lunar;

/* arithmetic (tabular) islamic calendar, 30-year cycle with 11 leap years */
public class ClassicLunar {

    /* julian day number of 1 Muharram 1 */
    private static final long EPOCH = 1948440;

    /* julian day number of the first day of the given year */
    private static long yearStart(long year) {
        // (3 + 11 * year) / 30 counts the leap years before this one: 2, 5, 7, 10, ... of each cycle.
        return EPOCH + 354 * (year - 1) + Math.floorDiv(3 + 11 * year, 30);
    }

    public static int[] fromJulianDay(long jd) {
        if (jd < EPOCH) {
            return null;
        }
        // 10631 days make 30 years; the estimate is corrected by at most a step either way.
        long year = Math.floorDiv(30 * (jd - EPOCH) + 10646, 10631);
        while (yearStart(year) > jd) {
            year--;
        }
        while (yearStart(year + 1) <= jd) {
            year++;
        }
        long dayOfYear = jd - yearStart(year);
        // Day 354 of a leap year stays in month 12.
        int month = (int) Math.min(12, 2 * dayOfYear / 59 + 1);
        int day = (int) (dayOfYear - monthStart(month) + 1);
        return new int[]{(int) year, month, day};
    }

    public static long toJulianDay(int year, int month, int day) {
        if (year < 1) {
            return -1;
        }
        return yearStart(year) + monthStart(month) + day - 1;
    }

    /* months alternate 30 and 29 days, so month m starts (59 * (m - 1) + 1) / 2 days into the year */
    private static long monthStart(int month) {
        return (59L * (month - 1) + 1) / 2;
    }
}
