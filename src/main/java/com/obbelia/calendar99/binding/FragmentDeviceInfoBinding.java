/*
 * Gives typed access to a fragment_device_info tree whose root is a
 * CircularRevealCoordinatorLayout containing a BottomNavigationView, a RecyclerView and a view of
 * the root's type. inflate produces the tree and forwards it to bind. bind resolves the three
 * children by ID in order and either returns the wrapper or throws a NullPointerException carrying
 * the first missing name.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

import ge.obbelia.calendar99.R;

public final class FragmentDeviceInfoBinding {
  @NonNull
  private final CircularRevealCoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Looked up by circular_reveal under the root. Since findViewById also checks the root, this may
   * be rootView itself.
   */
  @NonNull
  public final CircularRevealCoordinatorLayout circularReveal;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeviceInfoBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CircularRevealCoordinatorLayout circularReveal,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.circularReveal = circularReveal;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public CircularRevealCoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the CircularRevealCoordinatorLayout root rather than parent,
    // so the cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_navigation;
      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Only reached once bottom_navigation is found. If that one is absent, the error names
      // "bottomNavigation" and circular_reveal is never searched.
      id = R.id.circular_reveal;
      missingId = "circularReveal";
      CircularRevealCoordinatorLayout circularReveal = rootView.findViewById(id);
      if (circularReveal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDeviceInfoBinding((CircularRevealCoordinatorLayout) rootView,
          bottomNavigation, circularReveal, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
