/*
 * Wraps a dialog_email view tree so callers reach its TextInputLayout root and the text field
 * inside it without looking either up themselves. inflate builds the tree and passes it to bind.
 * bind finds the field by ID, casts the root, and throws a NullPointerException naming the field
 * when the lookup fails.
 */
package com.obbelia.calendar99.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.obbelia.calendar99.R;

public final class DialogEmailBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText inputText;

  private DialogEmailBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @NonNull
  public TextInputLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs. parent still supplies its layout parameters, and any attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.inputText;
      missingId = "inputText";
      TextInputEditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      return new DialogEmailBinding((TextInputLayout) rootView, inputText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
