/*
 * Holds typed references into a fragment_calendar tree: a CoordinatorLayout root with a
 * CalendarPager, a FrameLayout, a TabLayout, a ViewPager2 and a FloatingActionButton. Callers
 * either inflate the layout through inflate, which forwards the new root to bind, or pass an
 * existing root to bind directly. bind resolves the five children in order and throws a
 * NullPointerException with the name of the first one missing.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obbelia.calendar99.ui.calendar.calendarpager.CalendarPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ge.obbelia.calendar99.R;

public final class FragmentCalendarBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CalendarPager calendarPager;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewPager;

  @NonNull
  public final FloatingActionButton todayButton;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarPager calendarPager, @NonNull FrameLayout flAdplaceholder,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabsViewPager,
      @NonNull FloatingActionButton todayButton) {
    this.rootView = rootView;
    this.calendarPager = calendarPager;
    this.flAdplaceholder = flAdplaceholder;
    this.tabLayout = tabLayout;
    this.tabsViewPager = tabsViewPager;
    this.todayButton = todayButton;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated CoordinatorLayout rather than parent because attachToRoot is false.
    // parent, when given, still provides the layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each lookup searches the whole subtree under rootView, rootView included, so calendarPager
      // may sit at any depth.
      id = R.id.calendarPager;
      missingId = "calendarPager";
      CalendarPager calendarPager = rootView.findViewById(id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      missingId = "flAdplaceholder";
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabsViewPager;
      missingId = "tabsViewPager";
      ViewPager2 tabsViewPager = rootView.findViewById(id);
      if (tabsViewPager == null) {
        break missingId;
      }

      id = R.id.today_button;
      missingId = "todayButton";
      FloatingActionButton todayButton = rootView.findViewById(id);
      if (todayButton == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException, which
      // happens only after all five children are found.
      return new FragmentCalendarBinding((CoordinatorLayout) rootView, calendarPager,
          flAdplaceholder, tabLayout, tabsViewPager, todayButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
