/*
 * Binds a month_overview_item tree to its CardView root and three TextViews: holidays, nonHolidays
 * and title. inflate creates the tree and hands its root to bind. bind finds the three children by
 * ID in that order and throws a NullPointerException naming the first missing one, so a wrapper
 * exists only when all three are present.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ge.obbelia.calendar99.R;

public final class MonthOverviewItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView holidays;

  @NonNull
  public final TextView nonHolidays;

  @NonNull
  public final TextView title;

  private MonthOverviewItemBinding(@NonNull CardView rootView, @NonNull TextView holidays,
      @NonNull TextView nonHolidays, @NonNull TextView title) {
    this.rootView = rootView;
    this.holidays = holidays;
    this.nonHolidays = nonHolidays;
    this.title = title;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static MonthOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView itself. parent only supplies layout parameters, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.month_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthOverviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.holidays;
      missingId = "holidays";
      TextView holidays = rootView.findViewById(id);
      if (holidays == null) {
        break missingId;
      }

      // For a tree with holidays but no non_holidays, the error reads "Missing required view with
      // ID: nonHolidays".
      id = R.id.non_holidays;
      missingId = "nonHolidays";
      TextView nonHolidays = rootView.findViewById(id);
      if (nonHolidays == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new MonthOverviewItemBinding((CardView) rootView, holidays, nonHolidays, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
