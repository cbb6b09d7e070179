/*
 * Inflates the health plan list layout, or wraps an existing tree, and exposes a LinearLayout root
 * with a consult button, a footer, an empty-state ConstraintLayout and the list RecyclerView. Both
 * inflate overloads pass the root to bind. bind finds all four children or throws a
 * NullPointerException naming the first absent one, so the private constructor only ever receives
 * non-null views.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;

public final class FragmentHealthPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonNew btnConsult;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvHealthPlan;

  /**
   * Reached only from bind, after all four lookups have returned views.
   */
  private FragmentHealthPlanBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButtonNew btnConsult, @NonNull RelativeLayout footerLayout,
      @NonNull ConstraintLayout layoutEmpty, @NonNull RecyclerView rvHealthPlan) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.footerLayout = footerLayout;
    this.layoutEmpty = layoutEmpty;
    this.rvHealthPlan = rvHealthPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the layout root. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_health_plan, parent, false);
    // A true flag needs a non-null parent, or the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup searches only below rootView, and a break leaves id set to the view that failed.
    missingId: {
      id = R.id.btn_consult;
      PrimaryButtonNew btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_health_plan;
      RecyclerView rvHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthPlan == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentHealthPlanBinding((LinearLayout) rootView, btnConsult, footerLayout,
          layoutEmpty, rvHealthPlan);
    }
    // Example: if btn_consult and footer_layout are found but layout_empty is not, the message
    // ends with the package:id/layout_empty name and rv_health_plan is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
