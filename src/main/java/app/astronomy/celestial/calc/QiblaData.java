package app.astronomy.celestial.calc;

/*  direction of the qibla from a place  */
public class QiblaData {

    private final double direction;

    QiblaData(double direction) {
        this.direction = direction;
    }

    /* initial great-circle bearing to the Kaaba, degrees clockwise from north, 0 to 360 */
    public double getDirection() {
        return direction;
    }
}
