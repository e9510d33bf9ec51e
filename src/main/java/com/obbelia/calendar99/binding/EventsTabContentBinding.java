/*
 * Gives typed access to the views of an events_tab_content tree: a FrameLayout root plus six
 * TextViews, a LinearLayout and a plain View, all final and fixed at construction. inflate builds
 * the tree under an optional parent and then calls bind. bind can also be used on a tree inflated
 * elsewhere. It looks up the eight children in a fixed order, stops at the first absent one, and
 * builds the object only when all are found.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.obbelia.calendar99.R;

public final class EventsTabContentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceEventTitle;

  @NonNull
  public final TextView eventMessage;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LinearLayout eventsContent;

  @NonNull
  public final TextView holidayTitle;

  @NonNull
  public final TextView noEvent;

  @NonNull
  public final TextView shiftWorkTitle;

  @NonNull
  public final View todayButtonReservedSpace;

  /**
   * Private, so every instance comes out of bind with all eight references already checked
   * non-null.
   */
  private EventsTabContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceEventTitle, @NonNull TextView eventMessage,
      @NonNull TextView eventTitle, @NonNull LinearLayout eventsContent,
      @NonNull TextView holidayTitle, @NonNull TextView noEvent, @NonNull TextView shiftWorkTitle,
      @NonNull View todayButtonReservedSpace) {
    this.rootView = rootView;
    this.deviceEventTitle = deviceEventTitle;
    this.eventMessage = eventMessage;
    this.eventTitle = eventTitle;
    this.eventsContent = eventsContent;
    this.holidayTitle = holidayTitle;
    this.noEvent = noEvent;
    this.shiftWorkTitle = shiftWorkTitle;
    this.todayButtonReservedSpace = todayButtonReservedSpace;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static EventsTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself. With true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.events_tab_content, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a parent must be given in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsTabContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // Lookups follow field order. For example, if the layout has the first five views but lacks
    // no_event, bind throws "Missing required view with ID: noEvent" and never searches for
    // shift_work_title or today_button_reserved_space.
    missingId: {
      id = R.id.device_event_title;
      missingId = "deviceEventTitle";
      TextView deviceEventTitle = rootView.findViewById(id);
      if (deviceEventTitle == null) {
        break missingId;
      }

      id = R.id.event_message;
      missingId = "eventMessage";
      TextView eventMessage = rootView.findViewById(id);
      if (eventMessage == null) {
        break missingId;
      }

      id = R.id.event_title;
      missingId = "eventTitle";
      TextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.events_content;
      missingId = "eventsContent";
      LinearLayout eventsContent = rootView.findViewById(id);
      if (eventsContent == null) {
        break missingId;
      }

      id = R.id.holiday_title;
      missingId = "holidayTitle";
      TextView holidayTitle = rootView.findViewById(id);
      if (holidayTitle == null) {
        break missingId;
      }

      id = R.id.no_event;
      missingId = "noEvent";
      TextView noEvent = rootView.findViewById(id);
      if (noEvent == null) {
        break missingId;
      }

      id = R.id.shift_work_title;
      missingId = "shiftWorkTitle";
      TextView shiftWorkTitle = rootView.findViewById(id);
      if (shiftWorkTitle == null) {
        break missingId;
      }

      id = R.id.today_button_reserved_space;
      missingId = "todayButtonReservedSpace";
      View todayButtonReservedSpace = rootView.findViewById(id);
      if (todayButtonReservedSpace == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A missing child is therefore reported before a
      // root that is not a FrameLayout, which fails here with ClassCastException.
      return new EventsTabContentBinding((FrameLayout) rootView, deviceEventTitle, eventMessage,
          eventTitle, eventsContent, holidayTitle, noEvent, shiftWorkTitle,
          todayButtonReservedSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
