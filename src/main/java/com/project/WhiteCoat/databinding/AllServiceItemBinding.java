/*
 * Wraps an inflated item layout, rooted in a LinearLayout, with typed references to its one image
 * view and one text view. inflate builds the hierarchy and passes the root to bind, and bind can
 * also wrap a view that already exists. bind looks up each child by id and throws
 * NullPointerException naming the first id it cannot find, so any instance it returns holds two
 * non-null child views.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class AllServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllService;

  @NonNull
  public final AppCompatTextView tvAllService;

  private AllServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllService,
      @NonNull AppCompatTextView tvAllService) {
    this.rootView = rootView;
    this.ivAllService = ivAllService;
    this.tvAllService = tvAllService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout params and the call
    // returns the inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.all_service_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllServiceItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_all_service;
      ImageView ivAllService = ViewBindings.findChildViewById(rootView, id);
      if (ivAllService == null) {
        break missingId;
      }

      id = R.id.tv_all_service;
      AppCompatTextView tvAllService = ViewBindings.findChildViewById(rootView, id);
      if (tvAllService == null) {
        break missingId;
      }

      return new AllServiceItemBinding((LinearLayout) rootView, ivAllService, tvAllService);
    }
    // id still holds the lookup that failed; if only tv_all_service is absent, the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
