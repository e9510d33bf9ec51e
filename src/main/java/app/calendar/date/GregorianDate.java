/*
 * Converts between Julian day numbers and dates with integer formulas. Dates from 15 October 1582
 * on follow Gregorian rules, and earlier ones follow Julian-calendar rules.
 */
package app.calendar.date;

/* gregorian (solar) calendar, julian calendar before the 1582 reform  */
public class GregorianDate extends CalendarDate {

    public GregorianDate(int year, int month, int day) {
        super(year, month, day);
    }

    public GregorianDate(long jd) {
        super(jd);
    }

    /* julian calendar date to julian day number */
    private static long julianCalendarDay(long year, long month, long day) {
        return (367 * year) - ((7 * (year + 5001 + ((month - 9) / 7))) / 4) + ((275 * month) / 9) + day + 1729777;
    }

    /* julian day number to julian calendar date */
    private static int[] julianCalendarDate(long jd) {
        // Example: jd 2299160 gives m 1574, i 948, d 2, n 248 and j 8, so the result is day 4,
        // month 10, year 1582.
        long f = jd + 1402;
        long m = (f - 1) / 1461;
        long i = f - (1461 * m);
        long d = (i - 1) / 365;
        d -= i / 1461;
        long n = (i - (365 * d)) + 30;
        long j = (80 * n) / 2447;
        int outd = (int) (n - ((2447 * j) / 80));
        i = j / 11;
        int outm = (int) ((j + 2) - (12 * i));
        int outy = (int) ((((4 * m) + d) + i) - 4716);
        return new int[]{outy, outm, outd};
    }

    @Override
    protected int[] fromJulianDay(long jd) {
        // 2299160 is the last day sent to the Julian branch. 2299161 and later days use the
        // Gregorian formula, which matches the cutover in toJulianDay.
        if (jd > 2299160) {
            long j = (jd + 68569);
            long k = (4 * j) / 146097;
            j -= ((146097 * k) + 3) / 4;
            long i = (4000 * (j + 1)) / 1461001;
            j -= (1461 * i) / 4;
            j += 31;
            long l = (80 * j) / 2447;
            int outd = (int) (j - ((2447 * l) / 80));
            j = l / 11;
            int outm = (int) ((l + 2) - (12 * j));
            int outy = (int) (((100 * (k - 49)) + i) + j);
            return new int[]{outy, outm, outd};
        }
        return julianCalendarDate(jd);
    }

    @Override
    public long toJulianDay() {
        long year = getYear();
        long month = getMonth();
        long day = getDay();
        // Dates after 14 October 1582 use the Gregorian formula, and days 5 to 14 October 1582
        // still go to the Julian one. (month - 14) / 12 is -1 for January and February and 0
        // otherwise. Example: 2000-01-01 gives 2483334 + 336 - 51 + 1 - 32075 = 2451545.
        return (year > 1582 || (year == 1582 && month > 10)) || (year == 1582 && month == 10 && day > 14)
                ? ((((year + 4800) + ((month - 14) / 12)) * 1461) / 4)
                        + ((367 * ((month - 2) - (12 * ((month - 14) / 12)))) / 12)
                        - (((((year + 4900) + ((month - 14) / 12)) / 100) * 3) / 4)
                        + day - 32075
                : julianCalendarDay(year, month, day);
    }
}
