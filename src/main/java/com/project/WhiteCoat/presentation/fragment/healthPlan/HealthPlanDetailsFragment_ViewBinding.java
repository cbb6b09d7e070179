/*
 * Binds the details fragment's four view fields by id and wires the consult button to
 * onConsultClick through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.project.WhiteCoat.R;

public class HealthPlanDetailsFragment_ViewBinding implements Unbinder {
  private HealthPlanDetailsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the consult button.
   */
  private View btnConsultView;

  @UiThread
  public HealthPlanDetailsFragment_ViewBinding(final HealthPlanDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has another type; the
    // string describes the field in that failure.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.tvSetHealthGoal = Utils.findRequiredViewAsType(source, R.id.tv_set_health_goal, "field 'tvSetHealthGoal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btnConsult' and method 'onConsultClick'");
    target.btnConsult = Utils.castView(view, R.id.btn_consult, "field 'btnConsult'", TextView.class);
    btnConsultView = view;
    // Debouncing drops clicks that come too quickly after one another, so a quick double tap opens
    // the consult screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConsultClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanDetailsFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.loadingView = null;
    target.tvSetHealthGoal = null;
    target.btnConsult = null;

    btnConsultView.setOnClickListener(null);
    btnConsultView = null;
  }
}
