/*
 * Draws a compass dial that turns with the current bearing. When a location is set, it also draws
 * a qibla line with a Kaaba image, a moon marker shaded by phase and a sun marker, each placed by
 * azimuth and altitude. Sun, moon and qibla data come from an AstroCalculator built in init from
 * the current time and the stored coordinates, and onDraw re-reads qiblaData on every pass.
 * setCenter must supply the centre before drawing, because the radius is derived from it.
 * announceCardinals speaks N, E, S, W or the qibla once each time the bearing comes within 3
 * degrees of it.
 */
package com.talbeto.times.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.astronomy.celestial.calc.AstroCalculator;
import app.astronomy.celestial.calc.CelestialPosition;
import app.astronomy.celestial.calc.JulianDay;
import app.astronomy.celestial.calc.QiblaData;

import com.obbelia.calendar99.util.Preferences;

import ge.obbelia.calendar99.R;

import java.util.GregorianCalendar;

public class QiblaCompassView extends View {
   /**
    * Each flag turns true once its direction has been announced and is cleared when the bearing
    * leaves that direction's 3-degree window. All flags start true, so nothing is announced until
    * the bearing first moves away and then comes back.
    */
   boolean announcedEast;
   boolean announcedNorth;
   boolean announcedQibla;
   boolean announcedSouth;
   boolean announcedWest;
   int textColor;
   private Paint arrowPaint;
   private Path arrowPath;
   /**
    * Device bearing in degrees, set through setBearing; onDraw turns the whole dial by its
    * negative.
    */
   private float bearing;
   private AstroCalculator calculator;
   /**
    * Centre of the dial, set only by setCenter. Both values stay 0 until it is called, and then
    * onDraw computes a radius of 0.
    */
   private int centerX;
   private int centerY;
   private DashPathEffect dashEffect;
   private String eastLabel;
   private Bitmap kaabaBitmap;
   private Paint kaabaPaint;
   /**
    * Passed to AstroCalculator only when init runs. The setters just store new values, so sun,
    * moon and qibla data follow a change only after init is called again.
    */
   private double latitude;
   private double longitude;
   /**
    * One tenth of radius, recomputed in onDraw; it sizes the sun and moon discs.
    */
   private int markerRadius;
   private Paint moonArcPaint;
   private Paint moonDiscPaint;
   private Paint moonPaint;
   private CelestialPosition moonPosition;
   private RectF phaseRect;
   private Paint moonStrokePaint;
   private String northLabel;
   private Paint qiblaPaint;
   private QiblaData qiblaData;
   private int radius;
   private Paint ringPaint;
   private Paint sunPaint;
   private CelestialPosition sunPosition;
   private RectF moonBounds;
   private String southLabel;
   private Paint tickPaint;
   private Paint textPaint;
   private String westLabel;

   /**
    * All three constructors set the same starting state and decode the Kaaba drawable. init has to
    * come last because it builds the calculator from the coordinates set just above.
    */
   public QiblaCompassView(Context context) {
      super(context);
      this.announcedNorth = true;
      this.announcedEast = true;
      this.announcedWest = true;
      this.announcedSouth = true;
      this.announcedQibla = true;
      this.longitude = 0.0D;
      this.latitude = 0.0D;
      this.arrowPath = new Path();
      this.arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.tickPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
      this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonBounds = new RectF();
      this.phaseRect = new RectF();
      this.kaabaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.kaabaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.kaaba);
      this.init();
   }

   /**
    * Same setup as the single-argument constructor, with layout attributes passed to View.
    */
   public QiblaCompassView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.announcedNorth = true;
      this.announcedEast = true;
      this.announcedWest = true;
      this.announcedSouth = true;
      this.announcedQibla = true;
      this.longitude = 0.0D;
      this.latitude = 0.0D;
      this.arrowPath = new Path();
      this.arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.tickPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
      this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonBounds = new RectF();
      this.phaseRect = new RectF();
      this.kaabaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.kaabaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.kaaba);
      this.init();
   }

   /**
    * Same setup again, with an explicit default style attribute.
    */
   public QiblaCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.announcedNorth = true;
      this.announcedEast = true;
      this.announcedWest = true;
      this.announcedSouth = true;
      this.announcedQibla = true;
      this.longitude = 0.0D;
      this.latitude = 0.0D;
      this.arrowPath = new Path();
      this.arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.tickPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
      this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.moonBounds = new RectF();
      this.phaseRect = new RectF();
      this.kaabaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.kaabaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.kaaba);
      this.init();
   }

   // Falls back to 600 px when the parent leaves the size unspecified
   private int measureSize(int measureSpec) {
      int mode = MeasureSpec.getMode(measureSpec);
      int size = MeasureSpec.getSize(measureSpec);
      // EXACTLY and AT_MOST both keep the parent's size; only UNSPECIFIED is replaced by 600.
      if (mode == MeasureSpec.UNSPECIFIED) {
         size = 600;
      }

      return size;
   }

   // True when the two angles are less than 3 degrees apart, wrapping around 360
   public static boolean isAngleClose(float first, float second) {
      // Example: 359 and 1 give a difference of 358, so 360 - 358 = 2, which is close; 359 and 2
      // give 3, which is not below 3, so the result is false.
      float diff = Math.abs(first - second);
      if (diff > 180.0F) {
         return 360.0F - diff < 3.0F;
      } else {
         return diff < 3.0F;
      }
   }

   private void updateDirections() {
      // Uses the moment of the call, so positions reflect the time when init last ran.
      double julianDay = JulianDay.fromCalendar(new GregorianCalendar());
      this.calculator = new AstroCalculator(julianDay, this.latitude, this.longitude, 0.0D, 0.0D);
      this.sunPosition = this.calculator.getSunPosition();
      this.moonPosition = this.calculator.getMoonPosition();
   }

   /**
    * Sets focusability, the astronomical positions, the direction letters and the shared dash
    * pattern. The dash is 2 px on and 5 px off, and the qibla, sun, moon and Kaaba lines all reuse
    * it.
    */
   public void init() {
      this.setFocusable(true);
      this.updateDirections();
      this.northLabel = "N";
      this.eastLabel = "E";
      this.southLabel = "S";
      this.westLabel = "W";
      this.dashEffect = new DashPathEffect(new float[]{2.0F, 5.0F}, 1.0F);
      this.qiblaPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
      this.qiblaPaint.setPathEffect(this.dashEffect);
      this.qiblaPaint.setStrokeWidth(2.0F);
      // onDraw applies textColor to textPaint again on every pass.
      this.textColor = ContextCompat.getColor(this.getContext(), R.color.qibla_color);
      this.qiblaPaint.setColor(this.textColor);
      this.textPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
      this.textPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.qibla_color));
      this.textPaint.setTextSize(20.0F);
   }

   /**
    * Uses integer halving, so a width of 601 gives centerX 300.
    */
   public void setCenter(int width, int height) {
      this.centerX = width / 2;
      this.centerY = height / 2;
   }

   public void drawCompassRose(Canvas canvas) {
      this.ringPaint.reset();
      this.ringPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.qibla_color));
      this.ringPaint.setStrokeWidth(1.0F);
      this.ringPaint.setStyle(Style.STROKE);
      // Width of "yY" at the 20 px text size, used as a vertical step that moves labels inward
      // from the ring.
      int textHeight = (int)this.textPaint.measureText("yY");
      this.tickPaint.reset();
      this.tickPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.qibla_color));
      canvas.drawCircle(this.centerX, this.centerY, this.radius, this.ringPaint);
      // Second ring 20 px inside the outer one.
      canvas.drawCircle(this.centerX, this.centerY, this.radius - 20, this.ringPaint);
      int halfLabelWidth = (int)this.textPaint.measureText("W") / 2;

      // One tick every 15 degrees; cardinal letters every 90, degree numbers every 45
      for(int tick = 0; tick < 24; ++tick) {
         // Each pass draws a 10 px tick inward from the top of the ring. The later rotation
         // carries that top position around the dial.
         canvas.drawLine(this.centerX, this.centerY - this.radius, this.centerX, this.centerY - this.radius + 10, this.tickPaint);
         canvas.save();
         // The shift lasts only until restore, so it moves this label but not later ticks or the
         // rotation.
         canvas.translate(0.0F, textHeight);
         String label;
         // Ticks 0, 6, 12 and 18 fall at 0, 90, 180 and 270 degrees and get letters. Ticks 3, 9,
         // 15 and 21 show their angle, so tick 9 prints "135".
         if (tick % 6 == 0) {
            switch(tick) {
            case 0:
               label = this.northLabel;
               break;
            case 6:
               label = this.eastLabel;
               break;
            case 12:
               label = this.southLabel;
               break;
            case 18:
               label = this.westLabel;
               break;
            default:
               label = "";
            }

            // Letters are centred using half the width of "W", not their own width.
            canvas.drawText(label, this.centerX - halfLabelWidth, this.centerY - this.radius + textHeight, this.textPaint);
         } else if (tick % 3 == 0) {
            label = String.valueOf(tick * 15);
            float labelWidth = this.textPaint.measureText(label);
            // Degree labels are centred using their own measured width.
            int degreeX = (int)(this.centerX - labelWidth / 2.0F);
            canvas.drawText(label, degreeX, this.centerY - this.radius + textHeight, this.textPaint);
         }

         canvas.restore();
         // The 24 turns of 15 degrees add up to 360, so the canvas ends the loop in the
         // orientation it had before it started.
         canvas.rotate(15.0F, this.centerX, this.centerY);
      }

   }

   /**
    * Draws a translucent red arrow from the ring top to just below the centre, with a circle of
    * radius radius/12 at the centre, and a red dashed diameter. It draws in the frame onDraw
    * already turned by -bearing, so it lines up with the rose's N tick. The final restore pops the
    * save that onDraw makes just before the call.
    */
   public void drawBearingMarker(Canvas canvas, float bearing) {
      this.arrowPaint.reset();
      this.arrowPaint.setColor(Color.RED);
      this.arrowPaint.setStyle(Style.FILL);
      // Alpha 100 out of 255 lets the rose show through the arrow.
      this.arrowPaint.setAlpha(100);
      int arrowWidth = this.radius / 12;
      this.arrowPath.reset();
      this.arrowPath.moveTo(this.centerX, this.centerY - this.radius);
      this.arrowPath.lineTo(this.centerX - arrowWidth, this.centerY);
      this.arrowPath.lineTo(this.centerX, this.centerY + arrowWidth);
      this.arrowPath.lineTo(this.centerX + arrowWidth, this.centerY);
      this.arrowPath.addCircle(this.centerX, this.centerY, arrowWidth, Direction.CCW);
      this.arrowPath.close();
      canvas.drawPath(this.arrowPath, this.arrowPaint);
      // qiblaPaint is shared, and this method and drawSunMarker each set its colour just before
      // using it.
      this.qiblaPaint.setColor(Color.RED);
      canvas.drawLine(this.centerX, this.centerY - this.radius, this.centerX, this.centerY + this.radius, this.qiblaPaint);
      canvas.drawCircle(this.centerX, this.centerY, 5.0F, this.qiblaPaint);
      canvas.restore();
   }

   /**
    * Draws the moon only while its altitude is above -5 degrees. The canvas is turned to the
    * moon's azimuth, and the disc centre is placed at centerY - radius * (90 - altitude) / 90, so
    * altitude 0 sits on the ring and 90 at the centre. restore runs only inside that branch.
    */
   public void drawAltitudeMarker(Canvas canvas) {
      this.moonPaint.reset();
      this.moonPaint.setColor(Color.WHITE);
      this.moonPaint.setStyle(Style.FILL_AND_STROKE);
      this.moonArcPaint.reset();
      this.moonArcPaint.setColor(Color.BLACK);
      this.moonArcPaint.setStyle(Style.FILL_AND_STROKE);
      this.moonDiscPaint.reset();
      this.moonDiscPaint.setColor(Color.WHITE);
      this.moonDiscPaint.setStyle(Style.FILL_AND_STROKE);
      this.moonStrokePaint.reset();
      this.moonStrokePaint.setColor(Color.GRAY);
      this.moonStrokePaint.setStyle(Style.STROKE);
      double moonPhase = this.calculator.getMoonPhase();
      if (this.moonPosition.getAltitude() > -5.0D) {
         canvas.rotate((float)this.moonPosition.getAzimuth() - 360.0F, this.centerX, this.centerY);
         // Example: with radius 270 and altitude 30, offset is 90, which puts the disc centre 180
         // px above the dial centre.
         int offset = (int)(this.radius * (this.moonPosition.getAltitude() / 90.0D));
         this.moonBounds.set(this.centerX - this.markerRadius, this.centerY + offset - this.radius - this.markerRadius, this.centerX + this.markerRadius, this.centerY + offset - this.radius + this.markerRadius);
         // Android arc angles run clockwise from the right, so the sweep from 90 to 270 paints the
         // left half white and the sweep from 270 fills the right half black. With useCenter false
         // and a fill style, each 180-degree arc fills a half disc.
         canvas.drawArc(this.moonBounds, 90.0F, 180.0F, false, this.moonPaint);
         canvas.drawArc(this.moonBounds, 270.0F, 180.0F, false, this.moonArcPaint);
         // Width of the lit ellipse follows the phase; its sign picks dark or light
         int phaseWidth = (int)((moonPhase - 0.5D) * (this.markerRadius * 4));
         // Example with markerRadius 27: phase 0.25 gives -0.25 * 108 = -27, so a black ellipse 26
         // px wide covers the middle. Phase 0.5 gives width 0, and phase 1 gives 54, a full white
         // disc.
         this.moonDiscPaint.setColor(phaseWidth < 0 ? Color.BLACK : Color.WHITE);
         this.phaseRect.set(this.centerX - Math.abs(phaseWidth) / 2, this.centerY + offset - this.radius - this.markerRadius, this.centerX + Math.abs(phaseWidth) / 2, this.centerY + offset - this.radius + this.markerRadius);
         canvas.drawArc(this.phaseRect, 0.0F, 360.0F, false, this.moonDiscPaint);
         // A gray outline around the whole disc, drawn solid because the dash is only added
         // afterwards.
         canvas.drawArc(this.moonBounds, 0.0F, 360.0F, false, this.moonStrokePaint);
         // The dash applies only to the azimuth line and is cleared right after, so the next
         // outline is solid again.
         this.moonStrokePaint.setPathEffect(this.dashEffect);
         canvas.drawLine(this.centerX, this.centerY - this.radius, this.centerX, this.centerY + this.radius, this.moonStrokePaint);
         this.moonStrokePaint.setPathEffect(null);
         canvas.restore();
      }

   }

   /**
    * Both coordinates must be non-zero; a value of exactly 0 on either axis counts as no location.
    */
   public boolean hasLocation() {
      return this.longitude != 0.0D && this.latitude != 0.0D;
   }

   /**
    * Compares the bearing last passed to setBearing with 0, 90, 180, 270 and the qibla direction,
    * each on its own. A bearing inside a direction's 3-degree window announces it once and sets
    * its flag; leaving the window clears the flag, so the next approach announces it again.
    */
   public void announceCardinals() {
      if (this.getContext() != null) {
         // Example: a bearing of 358.5 lies within 1.5 degrees of 0, so it counts as north.
         if (isAngleClose(this.bearing, 0.0F)) {
            if (!this.announcedNorth) {
               Preferences.announce(this, R.string.north);
               this.announcedNorth = true;
            }
         } else {
            this.announcedNorth = false;
         }

         if (isAngleClose(this.bearing, 90.0F)) {
            if (!this.announcedEast) {
               Preferences.announce(this, R.string.east);
               this.announcedEast = true;
            }
         } else {
            this.announcedEast = false;
         }

         if (isAngleClose(this.bearing, 180.0F)) {
            if (!this.announcedSouth) {
               Preferences.announce(this, R.string.south);
               this.announcedSouth = true;
            }
         } else {
            this.announcedSouth = false;
         }

         if (isAngleClose(this.bearing, 270.0F)) {
            if (!this.announcedWest) {
               Preferences.announce(this, R.string.west);
               this.announcedWest = true;
            }
         } else {
            this.announcedWest = false;
         }

         // The qibla is checked only with a location and after onDraw has filled qiblaData;
         // otherwise its flag keeps its last value.
         if (this.hasLocation() && this.qiblaData != null) {
            if (isAngleClose(this.bearing, (float)this.qiblaData.getDirection())) {
               if (!this.announcedQibla) {
                  Preferences.announce(this, R.string.qibla);
                  this.announcedQibla = true;
               }
            } else {
               this.announcedQibla = false;
            }
         }

      }
   }

   /**
    * Needs qiblaData, which onDraw fetches before calling this. It turns the canvas to the qibla
    * direction, draws a 5.5 px green dashed diameter, then draws the Kaaba bitmap centred on the
    * top of the ring. restore pops the save that onDraw makes just before the call.
    */
   public void drawQiblaPointer(Canvas canvas) {
      canvas.rotate((float)this.qiblaData.getDirection() - 360.0F, this.centerX, this.centerY);
      this.kaabaPaint.reset();
      this.kaabaPaint.setColor(Color.GREEN);
      this.kaabaPaint.setStyle(Style.FILL_AND_STROKE);
      this.kaabaPaint.setPathEffect(this.dashEffect);
      this.kaabaPaint.setStrokeWidth(5.5F);
      canvas.drawLine(this.centerX, this.centerY - this.radius, this.centerX, this.centerY + this.radius, this.kaabaPaint);
      this.kaabaPaint.setPathEffect(null);
      // Half the bitmap's width and height are subtracted so its centre lands on the ring at the
      // top of the turned frame.
      canvas.drawBitmap(this.kaabaBitmap, this.centerX - this.kaabaBitmap.getWidth() / 2, this.centerY - this.radius - this.kaabaBitmap.getHeight() / 2, this.kaabaPaint);
      canvas.restore();
   }

   /**
    * Drawn while the altitude is above -10 degrees and uses the same altitude mapping as the moon,
    * so at -10 the disc sits radius/9 outside the ring. restore runs only inside that branch.
    */
   public void drawSunMarker(Canvas canvas) {
      this.sunPaint.reset();
      this.sunPaint.setColor(Color.YELLOW);
      this.sunPaint.setStyle(Style.FILL_AND_STROKE);
      if (this.sunPosition.getAltitude() > -10.0D) {
         canvas.rotate((float)this.sunPosition.getAzimuth() - 360.0F, this.centerX, this.centerY);
         this.sunPaint.setPathEffect(this.dashEffect);
         // Example: radius 270 and altitude 30 give 270 * 60 / 90 = 180 px above the centre along
         // the sun's azimuth.
         canvas.drawCircle(this.centerX, this.centerY - (int)(this.radius * ((90.0D - this.sunPosition.getAltitude()) / 90.0D)), this.markerRadius, this.sunPaint);
         this.qiblaPaint.setColor(Color.YELLOW);
         canvas.drawLine(this.centerX, this.centerY - this.radius, this.centerX, this.centerY + this.radius, this.qiblaPaint);
         this.sunPaint.setPathEffect(null);
         canvas.restore();
      }

   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Example: a centre of (300, 400) gives min(300 - 25, 400 - 33) = 275, so markerRadius is
      // 27.
      this.radius = Math.min(this.centerX - this.centerX / 12, this.centerY - this.centerY / 12);
      this.markerRadius = this.radius / 10;
      // Reads the qibla data fresh on each pass, before any helper that uses it.
      this.qiblaData = this.calculator.getQiblaData();
      this.textPaint.setTextAlign(Align.LEFT);
      this.textPaint.setColor(this.textColor);
      // Everything drawn afterwards inherits this turn, so the dial rotates opposite to the
      // bearing.
      canvas.rotate(-this.bearing, this.centerX, this.centerY);
      canvas.save();
      this.drawCompassRose(canvas);
      // The qibla line, moon and sun are drawn only when hasLocation holds. A save comes before
      // each helper so that the helper's own restore has a state to return to.
      if (this.hasLocation()) {
         canvas.save();
         this.drawQiblaPointer(canvas);
      }

      canvas.save();
      this.drawBearingMarker(canvas, this.bearing);
      if (this.hasLocation()) {
         canvas.save();
         this.drawAltitudeMarker(canvas);
         canvas.save();
         this.drawSunMarker(canvas);
      }

      canvas.save();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Width and height are measured on their own, each falling back to 600 when unspecified.
      this.setMeasuredDimension(this.measureSize(widthMeasureSpec), this.measureSize(heightMeasureSpec));
   }

   /**
    * postInvalidate can be called from any thread and schedules onDraw with the new bearing.
    */
   public void setBearing(float bearing) {
      this.bearing = bearing;
      this.postInvalidate();
   }

   /**
    * Stores the value only; it reaches the calculator on the next init call.
    */
   public void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   /**
    * Stores the value only; like latitude, it takes effect when init next runs.
    */
   public void setLongitude(double longitude) {
      this.longitude = longitude;
   }
}
