/*
 * Inflates the health plan details layout, or wraps an existing tree, and exposes the
 * ConstraintLayout root with a consult TextView, a divider, a bottom bar, a ProgressBar, a PDFView
 * and a goal text view. The inflate overloads funnel into bind. bind looks up the six children in
 * order and is the only caller of the private constructor. An absent child ends binding with a
 * NullPointerException naming its resource.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.project.WhiteCoat.R;

public final class FragmentHealthPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn_consult id is looked up as a TextView in this layout, so the class checked here
   * follows this layout, not other layouts that use the same id.
   */
  @NonNull
  public final TextView btnConsult;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatTextView tvSetHealthGoal;

  /**
   * Private; bind calls it only once every lookup has succeeded, which makes the non-null field
   * annotations hold.
   */
  private FragmentHealthPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConsult, @NonNull View divider, @NonNull ConstraintLayout layoutBottom,
      @NonNull ProgressBar loadingView, @NonNull PDFView pdfView,
      @NonNull AppCompatTextView tvSetHealthGoal) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.divider = divider;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.pdfView = pdfView;
    this.tvSetHealthGoal = tvSetHealthGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout root for bind. The parent, if given, only
    // sets its layout params.
    View root = inflater.inflate(R.layout.fragment_health_plan_details, parent, false);
    // Requires a non-null parent when the flag is true; otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthPlanDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first lookup returning null breaks out with id naming that view, and later views are not
    // searched.
    missingId: {
      id = R.id.btn_consult;
      TextView btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The result is cast to PDFView on assignment, so a view of another class under this id
      // throws a ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_set_health_goal;
      AppCompatTextView tvSetHealthGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHealthGoal == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentHealthPlanDetailsBinding((ConstraintLayout) rootView, btnConsult, divider,
          layoutBottom, loadingView, pdfView, tvSetHealthGoal);
    }
    // Example: if btn_consult, divider and layout_bottom are found but loadingView is missing, the
    // exception message ends with the package:id/loadingView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
