/*
 * Fills the four @BindView fields of a CardDropdownInputView from its inflated children and nulls
 * them on unbind. CardDropdownInputView's init reaches this class through ButterKnife.bind(this),
 * right after the layout is inflated.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class CardDropdownInputView_ViewBinding implements Unbinder {
  private CardDropdownInputView target;

  public CardDropdownInputView_ViewBinding(CardDropdownInputView target) {
    this(target, target);
  }

  public CardDropdownInputView_ViewBinding(CardDropdownInputView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or if the view has another
    // type.
    target.tvAutoComplete = Utils.findRequiredViewAsType(source, R.id.dropdown_input_tvAutoComplete, "field 'tvAutoComplete'", AutoCompleteTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.dropdown_input_tvError, "field 'tvError'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.dropdown_input_ivArrow, "field 'ivArrow'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.clayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CardDropdownInputView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoComplete = null;
    target.tvError = null;
    target.ivArrow = null;
    target.constraintLayout = null;
  }
}
