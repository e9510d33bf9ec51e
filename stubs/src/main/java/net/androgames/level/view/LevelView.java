/*
 * Stand-in for the spirit level app's LevelView, which no registry here serves:
 * a plain View that inflates from a layout. The project calls nothing more of it.
 */
package net.androgames.level.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LevelView extends View {
   public LevelView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
