/*
 * Binds a fragment_level tree to a CoordinatorLayout root holding a BottomAppBar, a
 * FloatingActionButton and a LevelView. inflate inflates it and passes the root to bind. bind
 * looks the three children up by ID and either returns the wrapper or throws a
 * NullPointerException naming the first absent one.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ge.obbelia.calendar99.R;

import net.androgames.level.view.LevelView;

public final class FragmentLevelBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LevelView levelView;

  private FragmentLevelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull FloatingActionButton fab,
      @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.fab = fab;
    this.levelView = levelView;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new CoordinatorLayout itself because attachToRoot is false. Any attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_appbar;
      // A tree lacking bottom_appbar fails with a message ending in "bottomAppbar", before fab and
      // level_view are searched.
      missingId = "bottomAppbar";
      BottomAppBar bottomAppbar = rootView.findViewById(id);
      if (bottomAppbar == null) {
        break missingId;
      }

      id = R.id.fab;
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.level_view;
      missingId = "levelView";
      LevelView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      // Casting last means a root that is not a CoordinatorLayout throws ClassCastException only
      // after all three children have been found.
      return new FragmentLevelBinding((CoordinatorLayout) rootView, bottomAppbar, fab, levelView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
