package com.obbelia.calendar99.util;

import android.view.View;

public final class Preferences {
   private Preferences() {
   }

   // Speaks the string resId through the view, for accessibility services such as TalkBack
   public static void announce(View view, int resId) {
      view.announceForAccessibility(view.getContext().getString(resId));
   }
}
