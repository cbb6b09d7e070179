/*
 * Inflates the benefits-and-subscriptions layout, or wraps a view tree that is already inflated,
 * and exposes nine required child views as final public fields next to the ScrollView root. Both
 * inflate overloads end in bind. bind is the only caller of the private constructor, so every
 * instance it returns has all fields filled. If any child is absent, binding stops with a
 * NullPointerException that names the resource, and no partly filled object is ever returned.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;

public final class FragmentBenefitsSubscriptionsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addNewProfileLayout;

  @NonNull
  public final LinearLayout addSubscriptionLayout;

  @NonNull
  public final PrimaryButtonNew btnAddProfile;

  @NonNull
  public final PrimaryButtonNew btnAddSubscription;

  @NonNull
  public final LinearLayout insuranceLayout;

  @NonNull
  public final LinearLayout insuranceListLayout;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TextView tvInsuranceDesc;

  @NonNull
  public final TextView tvSubscriptionDesc;

  /**
   * Private, so instances come only from bind, and only after each lookup has returned a non-null
   * view.
   */
  private FragmentBenefitsSubscriptionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addNewProfileLayout, @NonNull LinearLayout addSubscriptionLayout,
      @NonNull PrimaryButtonNew btnAddProfile, @NonNull PrimaryButtonNew btnAddSubscription,
      @NonNull LinearLayout insuranceLayout, @NonNull LinearLayout insuranceListLayout,
      @NonNull LinearLayout subscriptionLayout, @NonNull TextView tvInsuranceDesc,
      @NonNull TextView tvSubscriptionDesc) {
    this.rootView = rootView;
    this.addNewProfileLayout = addNewProfileLayout;
    this.addSubscriptionLayout = addSubscriptionLayout;
    this.btnAddProfile = btnAddProfile;
    this.btnAddSubscription = btnAddSubscription;
    this.insuranceLayout = insuranceLayout;
    this.insuranceListLayout = insuranceListLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.tvInsuranceDesc = tvInsuranceDesc;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not generated from any container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_benefits_subscriptions, parent, false);
    // Attachment is done by hand so bind always receives the layout root itself. A true flag with
    // a null parent throws a NullPointerException on the next line, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsSubscriptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that was just
    // tried. The success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.addNewProfileLayout;
      // Searches the descendants of rootView. The generic return type is cast to LinearLayout
      // here, so a view of another class under this id throws a ClassCastException.
      LinearLayout addNewProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewProfileLayout == null) {
        break missingId;
      }

      id = R.id.addSubscriptionLayout;
      LinearLayout addSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.btn_addProfile;
      PrimaryButtonNew btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.btn_addSubscription;
      PrimaryButtonNew btnAddSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubscription == null) {
        break missingId;
      }

      id = R.id.insurance_layout;
      LinearLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insuranceListLayout;
      LinearLayout insuranceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceListLayout == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.tv_insurance_Desc;
      TextView tvInsuranceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscription_Desc;
      TextView tvSubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDesc == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root class throws a
      // ClassCastException here.
      return new FragmentBenefitsSubscriptionsBinding((ScrollView) rootView, addNewProfileLayout,
          addSubscriptionLayout, btnAddProfile, btnAddSubscription, insuranceLayout,
          insuranceListLayout, subscriptionLayout, tvInsuranceDesc, tvSubscriptionDesc);
    }
    // Example: if addNewProfileLayout and addSubscriptionLayout are found but btn_addProfile is
    // not, id still holds R.id.btn_addProfile. The message then ends with that id's full name in
    // package:id/btn_addProfile form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
