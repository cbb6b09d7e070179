/*
 * Binds the emergency-contact page's views into the fields of its FillEmergencyContactFragment
 * when constructed, and clears those fields again on unbind; unbind may run only once per binding.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.DropdownInputView;

public class FillEmergencyContactFragment_ViewBinding implements Unbinder {
  private FillEmergencyContactFragment target;

  /**
   * Each lookup fails at once, with an error naming the field, when the view is missing from
   * source or is not of the stated type, so layout ids and field types must stay in step.
   */
  @UiThread
  public FillEmergencyContactFragment_ViewBinding(FillEmergencyContactFragment target, View source) {
    this.target = target;

    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.txtEmergencyFirstName = Utils.findRequiredViewAsType(source, R.id.txtEmergencyFirstName, "field 'txtEmergencyFirstName'", CustomEditView.class);
    target.phoneELayout = Utils.findRequiredViewAsType(source, R.id.phoneELayout, "field 'phoneELayout'", LinearLayout.class);
    target.imgECountryFlag = Utils.findRequiredViewAsType(source, R.id.imgECountryFlag, "field 'imgECountryFlag'", ImageView.class);
    target.lblECountryCode = Utils.findRequiredViewAsType(source, R.id.lblECountryCode, "field 'lblECountryCode'", TextView.class);
    target.txtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.txtEmergencyPhone, "field 'txtEmergencyPhone'", CustomEditView.class);
    target.txtEmergencyEmail = Utils.findRequiredViewAsType(source, R.id.txtEmergencyEmail, "field 'txtEmergencyEmail'", CustomEditView.class);
    // The relationship dropdown field is bound from the dependant_relationshipView id, not from an
    // id that matches its name.
    target.relationshipView = Utils.findRequiredViewAsType(source, R.id.dependant_relationshipView, "field 'relationshipView'", DropdownInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillEmergencyContactFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no references to the views once they are torn
    // down; any of these fields read after this is null.
    target.btnNext = null;
    target.btnBack = null;
    target.txtEmergencyFirstName = null;
    target.phoneELayout = null;
    target.imgECountryFlag = null;
    target.lblECountryCode = null;
    target.txtEmergencyPhone = null;
    target.txtEmergencyEmail = null;
    target.relationshipView = null;
  }
}
