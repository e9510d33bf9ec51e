package app.astronomy.celestial.calc;

/*  horizontal position of a body, in degrees  */
public class CelestialPosition {

    private final double azimuth;
    private final double altitude;

    CelestialPosition(double azimuth, double altitude) {
        this.azimuth = azimuth;
        this.altitude = altitude;
    }

    /* degrees clockwise from north, 0 to 360 */
    public double getAzimuth() {
        return azimuth;
    }

    /* degrees above the horizon, negative below it */
    public double getAltitude() {
        return altitude;
    }
}
