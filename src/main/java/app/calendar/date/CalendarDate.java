/*
 * Holds a fixed year, month and day, and leaves the mapping to and from Julian day numbers to
 * subclasses. Equality and hashing use the three fields plus the concrete class.
 */
package app.calendar.date;

import java.util.Objects;

/*  calendar date structure  */
public abstract class CalendarDate {
    private final int year;
    private final int month;
    private final int day;

    protected abstract int[] fromJulianDay(long jd);

    public abstract long toJulianDay();

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * fromJulianDay runs inside super construction, before any subclass field is set, so overrides
     * may use only static state. It must return {year, month, day}.
     */
    public CalendarDate(long jd) {
        int[] ymd = fromJulianDay(jd);
        this.year = ymd[0];
        this.month = ymd[1];
        this.day = ymd[2];
    }

    public int getDay() {
        return this.day;
    }

    public int getMonth() {
        return this.month;
    }

    public int getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object obj) {
        // The exact-class check makes subclasses with equal fields unequal, which keeps equals
        // symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (obj instanceof CalendarDate) {
            CalendarDate other = (CalendarDate) obj;
            return getYear() == other.getYear() && getMonth() == other.getMonth() && getDay() == other.getDay();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getYear(), getMonth(), getDay());
    }
}
