/*
 * Stand-in for the material components library's TabLayout, which no registry here serves:
 * a plain HorizontalScrollView that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
   public TabLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
