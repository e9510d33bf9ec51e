/*
 * Stand-in for the material components library's CircularRevealCoordinatorLayout, which no registry here serves:
 * a plain CoordinatorLayout that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.circularreveal.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CircularRevealCoordinatorLayout extends CoordinatorLayout {
   public CircularRevealCoordinatorLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
