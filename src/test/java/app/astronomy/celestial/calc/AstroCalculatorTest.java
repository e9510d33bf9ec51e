package app.astronomy.celestial.calc;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/*  checks sun, moon phase and qibla against known values  */
public class AstroCalculatorTest {

    private static AstroCalculator at(int year, int month, int day, int hour, int minute, double lat, double lon) {
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(year, month - 1, day, hour, minute);
        return new AstroCalculator(JulianDay.fromCalendar(cal), lat, lon, 0.0D, 0.0D);
    }

    @Test
    public void sunOnMeridianAtSolarNoon() {
        // Equinox 20 March 2024 03:06 UTC: at longitude 0 the equation of time (-7.6 min) puts
        // solar noon near 12:08 UTC, declination +0.15 by then (0.4 a day), altitude 50.15.
        CelestialPosition sun = at(2024, 3, 20, 12, 8, 40.0D, 0.0D).getSunPosition();
        assertEquals(180.0D, sun.getAzimuth(), 1.0D);
        assertEquals(90.0D - 40.0D + 0.15D, sun.getAltitude(), 0.3D);
        // Sydney, 151.2 E, has solar noon 10.08 h earlier, near 02:03 UTC; declination is about 0
        // then, so the sun is due north, 90 - 33.9 = 56.1 high.
        CelestialPosition south = at(2024, 3, 20, 2, 3, -33.9D, 151.2D).getSunPosition();
        assertEquals(0.0D, Math.min(south.getAzimuth(), 360.0D - south.getAzimuth()), 1.0D);
        assertEquals(90.0D - 33.9D, south.getAltitude(), 0.3D);
    }

    @Test
    public void qiblaFromLondonAndNewYork() {
        assertEquals(119.0D, at(2024, 1, 1, 0, 0, 51.5074D, -0.1278D).getQiblaData().getDirection(), 0.3D);
        assertEquals(58.5D, at(2024, 1, 1, 0, 0, 40.7128D, -74.0060D).getQiblaData().getDirection(), 0.3D);
    }

    @Test
    public void moonPhaseAtFullAndNewMoon() {
        // Full moon 25 March 2024 07:00 UTC, new moon 8 April 2024 18:21 UTC (both eclipses).
        assertEquals(1.0D, at(2024, 3, 25, 7, 0, 51.5D, 0.0D).getMoonPhase(), 0.01D);
        assertEquals(0.0D, at(2024, 4, 8, 18, 21, 51.5D, 0.0D).getMoonPhase(), 0.01D);
    }
}
