package app.astronomy.celestial.calc;

/*  low-precision sun, moon and qibla for one instant and place  */
public class AstroCalculator {

    private static final double RAD = Math.PI / 180.0D;
    private static final double KAABA_LAT = 21.4225D;
    private static final double KAABA_LON = 39.8262D;

    // Days from J2000.0 (JD 2451545.0); latitude and longitude in degrees, longitude east-positive.
    private final double d;
    private final double latitude;
    private final double longitude;

    /**
     * Elevation and time zone are accepted for the caller's signature but not used: the julian day
     * is already UT and the formulas are not precise enough for elevation to matter.
     */
    public AstroCalculator(double julianDay, double latitude, double longitude, double elevation, double timeZone) {
        this.d = julianDay - 2451545.0D;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private static double normalize(double degrees) {
        double value = degrees % 360.0D;
        return value < 0.0D ? value + 360.0D : value;
    }

    private static double sin(double degrees) {
        return Math.sin(degrees * RAD);
    }

    private static double cos(double degrees) {
        return Math.cos(degrees * RAD);
    }

    /* apparent ecliptic longitude of the sun: mean longitude plus the equation of centre */
    private double sunLongitude() {
        double g = 357.529D + 0.98560028D * d;
        return normalize(280.459D + 0.98564736D * d + 1.915D * sin(g) + 0.020D * sin(2.0D * g));
    }

    /**
     * Ecliptic longitude and latitude of the moon from its six largest longitude terms and four
     * largest latitude terms, good to a few tenths of a degree.
     */
    private double[] moonEcliptic() {
        double l = 218.316D + 13.176396D * d;
        double elong = 297.850D + 12.190749D * d;   // mean elongation from the sun
        double m = 357.529D + 0.985600D * d;    // sun's mean anomaly
        double mm = 134.963D + 13.064993D * d;  // moon's mean anomaly
        double f = 93.272D + 13.229350D * d;    // argument of latitude
        double lon = l + 6.289D * sin(mm) + 1.274D * sin(2.0D * elong - mm) + 0.658D * sin(2.0D * elong)
                + 0.214D * sin(2.0D * mm) - 0.186D * sin(m) - 0.114D * sin(2.0D * f);
        double lat = 5.128D * sin(f) + 0.281D * sin(mm + f) + 0.278D * sin(mm - f) + 0.173D * sin(2.0D * elong - f);
        return new double[]{normalize(lon), lat};
    }

    /* ecliptic to equatorial, then through the hour angle to azimuth and altitude */
    private CelestialPosition horizontal(double lon, double lat) {
        double eps = 23.439D - 0.0000004D * d;
        double ra = Math.atan2(sin(lon) * cos(eps) - Math.tan(lat * RAD) * sin(eps), cos(lon)) / RAD;
        double dec = Math.asin(sin(lat) * cos(eps) + cos(lat) * sin(eps) * sin(lon)) / RAD;
        // Local sidereal time is Greenwich mean sidereal time plus the east longitude.
        double h = 280.46061837D + 360.98564736629D * d + longitude - ra;
        double alt = Math.asin(sin(latitude) * sin(dec) + cos(latitude) * cos(dec) * cos(h)) / RAD;
        double az = Math.atan2(-sin(h) * cos(dec), sin(dec) * cos(latitude) - cos(dec) * cos(h) * sin(latitude)) / RAD;
        return new CelestialPosition(normalize(az), alt);
    }

    public CelestialPosition getSunPosition() {
        return horizontal(sunLongitude(), 0.0D);
    }

    /* the moon's parallax (0.95 degree horizontal) lowers it by 0.95 * cos(altitude) */
    public CelestialPosition getMoonPosition() {
        double[] ecl = moonEcliptic();
        CelestialPosition geo = horizontal(ecl[0], ecl[1]);
        return new CelestialPosition(geo.getAzimuth(), geo.getAltitude() - 0.95D * cos(geo.getAltitude()));
    }

    /**
     * Illuminated fraction, 0 at new moon and 1 at full, from the sun-moon elongation psi as
     * (1 - cos psi) / 2; the phase angle is taken as 180 - psi.
     */
    public double getMoonPhase() {
        double[] ecl = moonEcliptic();
        double cosPsi = cos(ecl[1]) * cos(ecl[0] - sunLongitude());
        return (1.0D - cosPsi) / 2.0D;
    }

    /* initial bearing of the great circle from this place to the Kaaba */
    public QiblaData getQiblaData() {
        double dl = KAABA_LON - longitude;
        double y = sin(dl) * cos(KAABA_LAT);
        double x = cos(latitude) * sin(KAABA_LAT) - sin(latitude) * cos(KAABA_LAT) * cos(dl);
        return new QiblaData(normalize(Math.atan2(y, x) / RAD));
    }
}
