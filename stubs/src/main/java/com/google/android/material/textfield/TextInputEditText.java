/*
 * Stand-in for the material components library's TextInputEditText, which no registry here serves:
 * a plain EditText that inflates from a layout. The project calls nothing more of it.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextInputEditText extends EditText {
   public TextInputEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
