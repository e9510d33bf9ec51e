/*
 * Stand-in for the material components library's TextInputLayout, which no registry here serves:
 * a plain LinearLayout that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
   public TextInputLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
