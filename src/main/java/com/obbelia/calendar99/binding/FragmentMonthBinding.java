/*
 * Wraps a fragment_month tree, a LinearLayout root holding a RecyclerView and two ImageViews, so
 * callers reach the list and both images through final fields. inflate builds the tree and hands
 * it to bind. bind finds monthDays, next and prev in that order and throws a NullPointerException
 * naming the first one missing.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ge.obbelia.calendar99.R;

public final class FragmentMonthBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView monthDays;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  private FragmentMonthBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView monthDays,
      @NonNull ImageView next, @NonNull ImageView prev) {
    this.rootView = rootView;
    this.monthDays = monthDays;
    this.next = next;
    this.prev = prev;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root instead of parent, which is the view bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.monthDays;
      missingId = "monthDays";
      RecyclerView monthDays = rootView.findViewById(id);
      if (monthDays == null) {
        break missingId;
      }

      id = R.id.next;
      missingId = "next";
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // prev is searched last, so a tree missing both next and prev reports only "next".
      id = R.id.prev;
      missingId = "prev";
      ImageView prev = rootView.findViewById(id);
      if (prev == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new FragmentMonthBinding((LinearLayout) rootView, monthDays, next, prev);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
