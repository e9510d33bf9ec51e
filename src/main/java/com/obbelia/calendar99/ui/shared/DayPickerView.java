/*
 * Adds nothing to FrameLayout; its context-and-attributes constructor is what lets a layout file
 * inflate it.
 */
package com.obbelia.calendar99.ui.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the day picker of fragment_converter.
 */
public class DayPickerView extends FrameLayout {
   public DayPickerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
