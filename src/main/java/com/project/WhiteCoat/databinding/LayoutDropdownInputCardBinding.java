/*
 * Binds the dropdown input card layout, rooted at a ConstraintLayout, to typed fields for its
 * arrow image, autocomplete text view and error text. The inflate overloads build the tree and
 * pass its root to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has no null
 * field.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class LayoutDropdownInputCardBinding implements ViewBinding {
  /**
   * Same object as clayout, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final ImageView dropdownInputIvArrow;

  @NonNull
  public final AutoCompleteTextView dropdownInputTvAutoComplete;

  @NonNull
  public final TextView dropdownInputTvError;

  private LayoutDropdownInputCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clayout, @NonNull ImageView dropdownInputIvArrow,
      @NonNull AutoCompleteTextView dropdownInputTvAutoComplete,
      @NonNull TextView dropdownInputTvError) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.dropdownInputIvArrow = dropdownInputIvArrow;
    this.dropdownInputTvAutoComplete = dropdownInputTvAutoComplete;
    this.dropdownInputTvError = dropdownInputTvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownInputCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownInputCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root itself. parent only supplies
    // layout parameters, and when attachToParent is true it must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_dropdown_input_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownInputCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clayout = (ConstraintLayout) rootView;

      // id is updated before each lookup so that a break leaves it naming the view that was
      // missing.
      id = R.id.dropdown_input_ivArrow;
      ImageView dropdownInputIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInputIvArrow == null) {
        break missingId;
      }

      id = R.id.dropdown_input_tvAutoComplete;
      AutoCompleteTextView dropdownInputTvAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInputTvAutoComplete == null) {
        break missingId;
      }

      id = R.id.dropdown_input_tvError;
      TextView dropdownInputTvError = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInputTvError == null) {
        break missingId;
      }

      return new LayoutDropdownInputCardBinding((ConstraintLayout) rootView, clayout,
          dropdownInputIvArrow, dropdownInputTvAutoComplete, dropdownInputTvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
