/*
 * Exposes the views of a fragment_converter tree: a CoordinatorLayout root holding a
 * CalendarsView, a second CoordinatorLayout, a DayPickerView and a FloatingActionButton. inflate
 * creates the tree and passes its root to bind. bind checks the four children by ID in order and
 * either constructs the object or throws a NullPointerException naming the first child it could
 * not find.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbelia.calendar99.ui.shared.CalendarsView;
import com.obbelia.calendar99.ui.shared.DayPickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ge.obbelia.calendar99.R;

public final class FragmentConverterBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CalendarsView calendarsView;

  /**
   * Found by ID under the root. findViewById also matches the root itself, so this can be the same
   * object as rootView when the root carries circular_reveal.
   */
  @NonNull
  public final CoordinatorLayout circularReveal;

  @NonNull
  public final DayPickerView dayPickerView;

  @NonNull
  public final FloatingActionButton todayButton;

  private FragmentConverterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarsView calendarsView, @NonNull CoordinatorLayout circularReveal,
      @NonNull DayPickerView dayPickerView, @NonNull FloatingActionButton todayButton) {
    this.rootView = rootView;
    this.calendarsView = calendarsView;
    this.circularReveal = circularReveal;
    this.dayPickerView = dayPickerView;
    this.todayButton = todayButton;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CoordinatorLayout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.calendars_view;
      missingId = "calendarsView";
      CalendarsView calendarsView = rootView.findViewById(id);
      if (calendarsView == null) {
        break missingId;
      }

      id = R.id.circular_reveal;
      missingId = "circularReveal";
      CoordinatorLayout circularReveal = rootView.findViewById(id);
      if (circularReveal == null) {
        break missingId;
      }

      // Reached only when calendars_view and circular_reveal were both found. For a tree missing
      // just day_picker_view, the thrown message ends in "dayPickerView".
      id = R.id.day_picker_view;
      missingId = "dayPickerView";
      DayPickerView dayPickerView = rootView.findViewById(id);
      if (dayPickerView == null) {
        break missingId;
      }

      id = R.id.today_button;
      missingId = "todayButton";
      FloatingActionButton todayButton = rootView.findViewById(id);
      if (todayButton == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only when all four children exist.
      return new FragmentConverterBinding((CoordinatorLayout) rootView, calendarsView,
          circularReveal, dayPickerView, todayButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
