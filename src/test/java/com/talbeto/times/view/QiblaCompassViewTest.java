/*
 * Tests a compass view under Robolectric by inflating it from a layout binding and placing it at a
 * latitude and longitude. It then either draws the view onto a canvas that logs its calls, or
 * turns the view through bearings with accessibility enabled. The drawing test checks the logged
 * labels, the bitmap, the circle colour and the arc. The announcement test checks the exact list
 * of spoken announcements.
 */
package com.talbeto.times.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import app.astronomy.celestial.calc.AstroCalculator;
import app.astronomy.celestial.calc.JulianDay;

import com.obbelia.calendar99.binding.FragmentCompassBinding;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QiblaCompassViewTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own activity and compass
     * view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final QiblaCompassView compass = FragmentCompassBinding.inflate(activity.getLayoutInflater(), null, false).compassView;

    /* records what the view draws, with the paint's colour at the time */
    private static class RecordingCanvas extends Canvas {
        /**
         * Plain strings let the tests check membership with contains; only circles also record the
         * paint colour.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            calls.add("text " + text);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            calls.add("bitmap");
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            calls.add("circle " + paint.getColor());
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            calls.add("arc");
        }
    }

    /**
     * Both coordinates are set before init is called, and the centre is fixed afterwards at
     * 600,600.
     */
    private void place(double latitude, double longitude) {
        compass.setLatitude(latitude);
        compass.setLongitude(longitude);
        compass.init();
        compass.setCenter(600, 600);
    }

    @Test
    public void drawsRoseQiblaSunAndMoon() {
        // a place where both the sun and the moon are up now, so that both markers show
        double jd = JulianDay.fromCalendar(new GregorianCalendar());
        double latitude = 0;
        double longitude = 0;
        // Scans latitudes -60 to 60 in steps of 15 and longitudes -175 to 180 in steps of 5,
        // stopping at the first match because latitude then becomes nonzero. Zero doubles as the
        // not-found marker, which is why lat 0 and lon 0 are skipped; if nothing matches, the view
        // is placed at 0,0.
        for (int lat = -60; lat <= 60 && latitude == 0; lat += 15) {
            for (int lon = -175; lon <= 180 && latitude == 0; lon += 5) {
                AstroCalculator sky = new AstroCalculator(jd, lat, lon, 0.0D, 0.0D);
                if (lat != 0 && lon != 0 && sky.getSunPosition().getAltitude() > -8 && sky.getMoonPosition().getAltitude() > -3) {
                    latitude = lat;
                    longitude = lon;
                }
            }
        }
        place(latitude, longitude);
        RecordingCanvas canvas = new RecordingCanvas();
        compass.draw(canvas);
        for (String label : new String[]{"N", "E", "S", "W", "45", "315"}) {
            assertTrue(label, canvas.calls.contains("text " + label));
        }
        assertTrue(canvas.calls.contains("bitmap"));
        // getColor returns an int, and the literal is an int with the same bits.
        assertTrue(canvas.calls.contains("circle " + 0xFFFFFF00));
        assertTrue(canvas.calls.contains("arc"));
    }

    @Test
    public void announcesCardinalsOnEntryAndQiblaAfterTheFirstDraw() {
        // Attaches the view's root to the activity window before any announcement is sent.
        activity.setContentView(compass.getRootView());
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabled(true);
        place(51.5074D, -0.1278D);
        // the qibla from London lies about 119 degrees from north
        for (float bearing : new float[]{0, 45, 1, 2, 119}) {
            turn(bearing);
        }
        compass.draw(new Canvas());
        for (float bearing : new float[]{119, 200, 119}) {
            turn(bearing);
        }
        List<String> spoken = new ArrayList<>();
        // Only announcement events count, and only their first text item, so other events the view
        // sends leave the list unchanged.
        for (AccessibilityEvent event : shadowOf(manager).getSentAccessibilityEvents()) {
            if (event.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT) {
                spoken.add(event.getText().get(0).toString());
            }
        }
        assertEquals(List.of("North", "Qibla"), spoken);
    }

    private void turn(float bearing) {
        compass.setBearing(bearing);
        compass.announceCardinals();
    }
}
