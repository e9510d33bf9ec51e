/*
 * Wraps a month_overview_dialog tree whose root is a RecyclerView and which must contain a view
 * with ID recycler_view. inflate creates it and calls bind. bind checks that one child and throws
 * a NullPointerException naming recyclerView if it is absent.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ge.obbelia.calendar99.R;

public final class MonthOverviewDialogBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private MonthOverviewDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRootView() {
    return rootView;
  }

  @NonNull
  public static MonthOverviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_overview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthOverviewDialogBinding bind(@NonNull View rootView) {
    // findViewById checks the root as well as its descendants. The root alone therefore satisfies
    // this lookup when it carries recycler_view, and both fields then point to one object.
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }

    return new MonthOverviewDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
