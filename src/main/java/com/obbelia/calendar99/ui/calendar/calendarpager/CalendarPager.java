/*
 * A FrameLayout with nothing added; the context-and-attributes constructor is the one layout
 * inflation calls.
 */
package com.obbelia.calendar99.ui.calendar.calendarpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the month pages of fragment_calendar.
 */
public class CalendarPager extends FrameLayout {
   public CalendarPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
