/*
 * Wraps a list_item_city_name row: a LinearLayout root with two TextViews, exposed as the city and
 * country fields. inflate creates the row, optionally adds it to parent, and calls bind. bind
 * finds city then country and throws a NullPointerException naming the first one absent.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.obbelia.calendar99.R;

public final class ListItemCityNameBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  private ListItemCityNameBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView country) {
    this.rootView = rootView;
    this.city = city;
    this.country = country;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ListItemCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the row itself, while parent still sizes it
    // through its layout parameters.
    View root = inflater.inflate(R.layout.list_item_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCityNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.city;
      missingId = "city";
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      // If both views are missing, only "city" appears in the message, since the block is left at
      // the first failure.
      id = R.id.country;
      missingId = "country";
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      return new ListItemCityNameBinding((LinearLayout) rootView, city, country);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
