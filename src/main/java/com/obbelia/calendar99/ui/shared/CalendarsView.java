package com.obbelia.calendar99.ui.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the selected day in each calendar, in fragment_converter.
 */
public class CalendarsView extends FrameLayout {
   public CalendarsView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
