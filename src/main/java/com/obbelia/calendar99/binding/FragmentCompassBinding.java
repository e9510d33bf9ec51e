/*
 * Binds a fragment_compass tree to a CoordinatorLayout root holding a BottomAppBar, a
 * QiblaCompassView and a FloatingActionButton. inflate builds the tree and calls bind. bind finds
 * the three children by ID in order and either builds the object or throws a NullPointerException
 * naming the first missing one.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talbeto.times.view.QiblaCompassView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ge.obbelia.calendar99.R;

public final class FragmentCompassBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final QiblaCompassView compassView;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentCompassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull QiblaCompassView compassView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.compassView = compassView;
    this.fab = fab;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new CoordinatorLayout, which bind can cast;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_appbar;
      // A tree without bottom_appbar fails with "Missing required view with ID: bottomAppbar",
      // before compass_view and fab are searched.
      missingId = "bottomAppbar";
      BottomAppBar bottomAppbar = rootView.findViewById(id);
      if (bottomAppbar == null) {
        break missingId;
      }

      id = R.id.compass_view;
      missingId = "compassView";
      QiblaCompassView compassView = rootView.findViewById(id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.fab;
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // Arguments go in constructor order, so bottomAppbar becomes the bottomAppBar field. The
      // root cast can still throw ClassCastException here.
      return new FragmentCompassBinding((CoordinatorLayout) rootView, bottomAppbar, compassView,
          fab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
