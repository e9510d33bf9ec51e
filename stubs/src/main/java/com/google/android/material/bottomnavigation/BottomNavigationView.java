/*
 * Stand-in for the material components library's BottomNavigationView, which no registry here serves:
 * a plain FrameLayout that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomNavigationView extends FrameLayout {
   public BottomNavigationView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
