/*
 * Binds a fragment_about tree to a ScrollView root and ten named children, four TextViews and six
 * LinearLayouts, so calling code can use them without its own lookups. inflate creates the tree
 * and delegates to bind. bind checks each child by ID in declaration order and constructs the
 * object only when every one is present; otherwise it throws a NullPointerException naming the
 * first gap.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.obbelia.calendar99.R;

public final class FragmentAboutBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final LinearLayout developers;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout helpCard;

  @NonNull
  public final TextView helpSummary;

  @NonNull
  public final LinearLayout licenses;

  @NonNull
  public final LinearLayout reportBug;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, so the ten public fields are never null and cannot be reassigned later.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutTitle,
      @NonNull LinearLayout developers, @NonNull LinearLayout email, @NonNull LinearLayout help,
      @NonNull LinearLayout helpCard, @NonNull TextView helpSummary,
      @NonNull LinearLayout licenses, @NonNull LinearLayout reportBug, @NonNull TextView title,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.developers = developers;
    this.email = email;
    this.help = help;
    this.helpCard = helpCard;
    this.helpSummary = helpSummary;
    this.licenses = licenses;
    this.reportBug = reportBug;
    this.title = title;
    this.version = version;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ScrollView, not parent; parent only shapes
    // its layout parameters. Adding the view by hand below keeps bind working on the inflated root
    // either way.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // The labelled block lets every failed check jump to one throw. missingId always holds the
    // name for the lookup in progress, for example "helpCard" when help_card is absent after the
    // first four lookups succeed.
    missingId: {
      id = R.id.aboutTitle;
      missingId = "aboutTitle";
      TextView aboutTitle = rootView.findViewById(id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.developers;
      missingId = "developers";
      LinearLayout developers = rootView.findViewById(id);
      if (developers == null) {
        break missingId;
      }

      id = R.id.email;
      missingId = "email";
      LinearLayout email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.help;
      missingId = "help";
      LinearLayout help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_card;
      missingId = "helpCard";
      LinearLayout helpCard = rootView.findViewById(id);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.helpSummary;
      missingId = "helpSummary";
      TextView helpSummary = rootView.findViewById(id);
      if (helpSummary == null) {
        break missingId;
      }

      id = R.id.licenses;
      missingId = "licenses";
      LinearLayout licenses = rootView.findViewById(id);
      if (licenses == null) {
        break missingId;
      }

      id = R.id.reportBug;
      missingId = "reportBug";
      LinearLayout reportBug = rootView.findViewById(id);
      if (reportBug == null) {
        break missingId;
      }

      // title, like every other child here, can be satisfied by any descendant with that ID, not
      // only a direct child of the root.
      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      missingId = "version";
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Casting after all ten lookups means a wrong root type surfaces as ClassCastException only
      // once every child has been found.
      return new FragmentAboutBinding((ScrollView) rootView, aboutTitle, developers, email, help,
          helpCard, helpSummary, licenses, reportBug, title, version);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
