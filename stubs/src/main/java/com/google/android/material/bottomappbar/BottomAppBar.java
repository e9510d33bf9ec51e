/*
 * Stand-in for the material components library's BottomAppBar, which no registry here serves:
 * a plain Toolbar that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
   public BottomAppBar(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
