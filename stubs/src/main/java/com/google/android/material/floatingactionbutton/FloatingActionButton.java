/*
 * Stand-in for the material components library's FloatingActionButton, which no registry here serves:
 * a plain ImageButton that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
   public FloatingActionButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
