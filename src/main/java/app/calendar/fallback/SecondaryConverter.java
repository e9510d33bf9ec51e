package app.calendar.fallback;

/* arithmetic solar hijri calendar, 33-year cycle of 8 leap years */
public class SecondaryConverter {

    /* 1 Farvardin 1403, a leap year */
    private static final long ANCHOR_YEAR = 1403;
    private static final long ANCHOR_JD = 2460390;

    /**
     * Year y is leap when floorMod(25 * y + 11, 33) < 8, exactly when this count steps from y to
     * y + 1, so differences of it count the leap years in between.
     */
    private static long leapCount(long year) {
        return Math.floorDiv(8 * year + 21, 33);
    }

    /* julian day number of 1 Farvardin of the given year */
    private static long yearStart(long year) {
        return ANCHOR_JD + 365 * (year - ANCHOR_YEAR) + leapCount(year) - leapCount(ANCHOR_YEAR);
    }

    public static int[] fromJulianDay(long jd) {
        // 12053 days make 33 years; the estimate is corrected by at most a step either way.
        long year = ANCHOR_YEAR + Math.floorDiv(33 * (jd - ANCHOR_JD), 12053);
        while (yearStart(year) > jd) {
            year--;
        }
        while (yearStart(year + 1) <= jd) {
            year++;
        }
        return dateOfYear((int) year, (int) (jd - yearStart(year)));
    }

    public static long toJulianDay(int year, int month, int day) {
        return yearStart(year) + monthStart(month) + day - 1;
    }

    /* year, month and day of the given day of the year, counted from 0; shared with PrimaryConverter */
    static int[] dateOfYear(int year, int dayOfYear) {
        // The first six months have 31 days, the rest 30 (the last 29 in a common year).
        if (dayOfYear < 186) {
            return new int[]{year, dayOfYear / 31 + 1, dayOfYear % 31 + 1};
        }
        return new int[]{year, (dayOfYear - 186) / 30 + 7, (dayOfYear - 186) % 30 + 1};
    }

    /* days from the first of the year to the first of the month */
    static long monthStart(int month) {
        return month <= 7 ? 31L * (month - 1) : 186 + 30L * (month - 7);
    }
}
