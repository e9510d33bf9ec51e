/*
 * Checks conversions between Julian day numbers and the Gregorian, lunar Hijri and solar Hijri
 * calendars, through the date classes and through the converters they may hand over to. Most
 * checks go both ways: fields to day number, then the same number back to fields. OffsetDate keeps
 * its settings in static fields, so a test that changes them would affect every later test unless
 * they are reset.
 */
package app.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.calendar.date.CalendarDate;
import app.calendar.date.FallbackDate;
import app.calendar.date.GregorianDate;
import app.calendar.date.OffsetDate;
import app.calendar.fallback.PrimaryConverter;
import app.calendar.fallback.SecondaryConverter;
import app.calendar.lunar.ClassicLunar;
import app.calendar.lunar.LunarCalendar;
import app.calendar.lunar.ModernLunar;
import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.function.LongFunction;
import org.junit.After;
import org.junit.Test;

/* conversions between julian day numbers and the calendars */
public class CalendarConversionTest {

    /**
     * Runs after every test, even a failing one, restoring the default the other tests assume: the
     * plain arithmetic calendar with no day shift.
     */
    @After
    public void resetOffsetDate() {
        OffsetDate.useAltCalendar = false;
        OffsetDate.dayOffset = 0;
    }

    /**
     * Orders the fields year, month, day like the converters' arrays, so both compare with
     * assertArrayEquals.
     */
    private static int[] toArray(CalendarDate date) {
        return new int[]{date.getYear(), date.getMonth(), date.getDay()};
    }

    private static void assertDate(int y, int m, int d, CalendarDate date) {
        assertArrayEquals(new int[]{y, m, d}, toArray(date));
    }

    /* lastJd is the last day of leap year y and must be followed by 1/1 of y + 1 at firstJd */
    private static void assertAcrossYearEnd(LongFunction<int[]> fromJd, long lastJd, long firstJd, int y,
            int lastDay) {
        // Checks that the caller's two day numbers really are consecutive; otherwise the next two
        // checks would not straddle a year end.
        assertEquals(lastJd + 1, firstJd);
        assertArrayEquals(new int[]{y, 12, lastDay}, fromJd.apply(lastJd));
        assertArrayEquals(new int[]{y + 1, 1, 1}, fromJd.apply(firstJd));
    }

    @Test
    public void gregorianDate() {
        assertEquals(2451545, new GregorianDate(2000, 1, 1).toJulianDay());
        assertDate(2000, 1, 1, new GregorianDate(2451545));
    }

    @Test
    public void equalDatesFindEachOtherInAHashSet() {
        // Passes only if the date built from fields and the one built from the day number agree in
        // both equals and hashCode.
        assertTrue(new HashSet<>(List.of(new GregorianDate(2000, 1, 1))).contains(new GregorianDate(2451545)));
    }

    @Test
    public void gregorianDateUsesJulianCalendarBeforeReform() {
        // Julian 4 October 1582 was followed directly by Gregorian 15 October, so the two are
        // consecutive day numbers.
        assertEquals(2299160, new GregorianDate(1582, 10, 4).toJulianDay());
        assertEquals(2299161, new GregorianDate(1582, 10, 15).toJulianDay());
        assertDate(1582, 10, 4, new GregorianDate(2299160));
        assertDate(1582, 10, 15, new GregorianDate(2299161));
    }

    @Test
    public void offsetDate() {
        assertEquals(2460381, new OffsetDate(1445, 9, 1).toJulianDay());
        assertDate(1445, 9, 1, new OffsetDate(2460381));
    }

    @Test
    public void offsetDateDayOffset() {
        // A one-day offset moves a given Hijri date one day earlier, and reads a given day number
        // as one Hijri day later.
        OffsetDate.dayOffset = 1;
        assertEquals(2460380, new OffsetDate(1445, 9, 1).toJulianDay());
        assertDate(1445, 9, 2, new OffsetDate(2460381));
    }

    @Test
    public void offsetDateUmmAlQura() {
        OffsetDate.useAltCalendar = true;
        // 1 Ramadan 1445 is the same day in both calendars; they part only by Dhu al-Hijjah.
        assertEquals(2460381, new OffsetDate(1445, 9, 1).toJulianDay());
        // 1 Dhu al-Hijjah 1445 is 7 June 2024 by Umm al-Qura, a day before the arithmetic calendar.
        assertEquals(2460469, new OffsetDate(1445, 12, 1).toJulianDay());
        assertDate(1445, 12, 1, new OffsetDate(2460469));
    }

    @Test
    public void offsetDateFallsBackToLunarCalendar() {
        OffsetDate.useAltCalendar = true;
        // HijrahDate covers 1300 to 1600 only; 2515427 is the day after 30/12/1600.
        assertEquals(LunarCalendar.islamicToJulianDay(1601, 1, 1), new OffsetDate(1601, 1, 1).toJulianDay());
        // ModernLunar has no date for that day, so OffsetDate is expected to give LunarCalendar's
        // answer.
        assertNull(ModernLunar.fromJulianDay(2515427));
        assertArrayEquals(LunarCalendar.julianDayToIslamic(2515427), toArray(new OffsetDate(2515427)));
        // Back to the arithmetic calendar, whose ClassicLunar.fromJulianDay returns null below its
        // epoch 1948440.
        OffsetDate.useAltCalendar = false;
        // the arithmetic calendar has nothing before 1 Muharram 1
        assertArrayEquals(LunarCalendar.julianDayToIslamic(1948439), toArray(new OffsetDate(1948439)));
    }

    @Test
    public void lunarCalendar() {
        // LunarCalendar puts 1 Ramadan 1445 one day after OffsetDate's default in offsetDate
        // above.
        assertEquals(2460382, LunarCalendar.islamicToJulianDay(1445, 9, 1));
        assertArrayEquals(new int[]{1445, 9, 1}, LunarCalendar.julianDayToIslamic(2460382));
    }

    @Test
    public void fallbackDate() {
        assertEquals(2460390, new FallbackDate(1403, 1, 1).toJulianDay());
        // 2460756 - 2460390 = 366, so 1403 is a leap year.
        assertEquals(2460756, new FallbackDate(1404, 1, 1).toJulianDay());
        assertDate(1403, 1, 1, new FallbackDate(2460390));
    }

    @Test
    public void fallbackDateHandsOverOutsidePrimaryYears() {
        // year 3000 starts 365 * 1597 + 387 leap days after 1403 under the 33-year rule
        assertEquals(-1, PrimaryConverter.toJulianDay(3000, 1, 1));
        // PrimaryConverter's last year is 3000 - 622 = 2378; the expected 3043682 is 2460390 +
        // 582905 + 387.
        assertEquals(3043682, new FallbackDate(3000, 1, 1).toJulianDay());
        // That day lies past the last one PrimaryConverter covers, yet FallbackDate must still
        // read it back.
        assertNull(PrimaryConverter.fromJulianDay(3043682));
        assertDate(3000, 1, 1, new FallbackDate(3043682));
    }

    @Test
    public void roundTripAcrossLeapYearEnd() {
        // ClassicLunar's 30 Dhu al-Hijjah 1445 is day 354 of the year: 2 * 354 / 59 + 1 = 13 is
        // capped to month 12, and 354 - 325 + 1 = 30.
        assertAcrossYearEnd(ClassicLunar::fromJulianDay, ClassicLunar.toJulianDay(1445, 12, 30),
                ClassicLunar.toJulianDay(1446, 1, 1), 1445, 30);
        // yearStart(1446) = 1948440 + 354 * 1445 + (3 + 11 * 1446) / 30 = 1948440 + 511530 + 530.
        assertEquals(2460500, ClassicLunar.toJulianDay(1446, 1, 1));
        // 1 Muharram 1444 is 30 July 2022 by Umm al-Qura
        assertAcrossYearEnd(ModernLunar::fromJulianDay, ModernLunar.toJulianDay(1443, 12, 30),
                ModernLunar.toJulianDay(1444, 1, 1), 1443, 30);
        assertEquals(2459791, ModernLunar.toJulianDay(1444, 1, 1));
        assertAcrossYearEnd(PrimaryConverter::fromJulianDay, PrimaryConverter.toJulianDay(1403, 12, 30),
                PrimaryConverter.toJulianDay(1404, 1, 1), 1403, 30);
        assertAcrossYearEnd(SecondaryConverter::fromJulianDay, SecondaryConverter.toJulianDay(1403, 12, 30),
                SecondaryConverter.toJulianDay(1404, 1, 1), 1403, 30);
        // leapCount steps from 340 at 1403 to 341 at 1404, which is what adds the 366th day.
        assertEquals(2460756, SecondaryConverter.toJulianDay(1404, 1, 1));
        // -3 is leap as floorMod(25 * -3 + 11, 33) = 2
        assertAcrossYearEnd(SecondaryConverter::fromJulianDay, SecondaryConverter.toJulianDay(-3, 12, 30),
                SecondaryConverter.toJulianDay(-2, 1, 1), -3, 30);
    }

    @Test
    public void astroDates() {
        // within two minutes; doubles keep assertEquals off its float overload
        assertEquals((double) Instant.parse("2024-03-20T03:06:00Z").toEpochMilli(),
                AstroDates.dateForYear(2024).getTime(), 120000.0D);
        assertEquals((double) Instant.parse("2025-03-20T09:01:00Z").toEpochMilli(),
                AstroDates.dateForYear(2025).getTime(), 120000.0D);
        // the series gives 3 h 49.72 min for 2020: 49 minutes and 43 seconds, not minute 50 and 43 s
        assertEquals(Instant.parse("2020-03-20T03:49:43Z"), AstroDates.dateForYear(2020).toInstant());
    }

    @Test
    public void astroDatesBeforeGregorianReform() {
        // The series at u = -0.5 gives JDE 2269002.64, 11 March 1500 in the Julian calendar.
        double jd = AstroDates.dateForYear(1500).getTime() / 86400000.0D + 2440587.5D;
        assertEquals(2269002.64D, jd, 1.0D);
        // so 1 Farvardin 900 is the 1521 equinox day, 11 March 1521 Julian
        assertEquals(2276673, PrimaryConverter.toJulianDay(900, 1, 1));
    }
}
