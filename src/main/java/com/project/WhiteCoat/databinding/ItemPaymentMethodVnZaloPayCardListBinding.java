/*
 * Binds the item_payment_method_vn_zalo_pay_card_list layout, whose only required child is the
 * llZaloPayCreditCard LinearLayout. The inflate overloads build the view tree and delegate to
 * bind, which looks up that child and wraps it together with the root.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class ItemPaymentMethodVnZaloPayCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llZaloPayCreditCard;

  private ItemPaymentMethodVnZaloPayCardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llZaloPayCreditCard) {
    this.rootView = rootView;
    this.llZaloPayCreditCard = llZaloPayCreditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodVnZaloPayCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodVnZaloPayCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method_vn_zalo_pay_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodVnZaloPayCardListBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a failed lookup throws at once,
    // naming this ID in the message.
    int id = R.id.ll_zalo_pay_credit_card;
    LinearLayout llZaloPayCreditCard = ViewBindings.findChildViewById(rootView, id);
    if (llZaloPayCreditCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ItemPaymentMethodVnZaloPayCardListBinding((LinearLayout) rootView,
        llZaloPayCreditCard);
  }
}
