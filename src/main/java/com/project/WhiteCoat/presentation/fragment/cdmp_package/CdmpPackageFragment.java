/*
 * Offers the doctor-recommended CDMP package for a booking, lets the user select or skip it, and
 * moves on to the dispensed-medicine screen or the payment confirmation. Views are bound in
 * onCreateView. onViewCreated fills the texts, attaches handlers, starts the countdown unless
 * isResetMedication is set, and asks the presenter for the package terms. Reaching the confirm
 * page goes through onCalculationGoToConfirmPage: the pharmacy address is fetched once if missing,
 * then a cost request is sent, and its success merges the result into bookingInfo before
 * ConfirmOrderFragment is pushed.
 */
package com.project.WhiteCoat.presentation.fragment.cdmp_package;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fullstory.instrumentation.InstrumentInjector;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.helpers.ConsultationCountDownHelper;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.dialog.terms_conditions.DialogTermsAndConditions;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.presentation.fragment.confirm_order_payment.ConfirmOrderFragment;
import com.project.WhiteCoat.presentation.fragment.dispensed_medicine.DispensedMedicineFragment;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.request.CalculationCostRequest;
import com.project.WhiteCoat.remote.response.booking_info.CdmpPackage;
import com.project.WhiteCoat.remote.response.booking_info.CdmpTermCondition;
import com.project.WhiteCoat.remote.response.history.HistoryBookingInfo;
import com.project.WhiteCoat.utils.DateTimeUtils;
import com.project.WhiteCoat.utils.Utility;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CdmpPackageFragment extends BaseFragment implements CdmpPackageContact.View {

  @BindView(R.id.btnExpand)
  ImageView btnExpand;
  @BindView(R.id.btn_next)
  PrimaryButtonNew btnNext;
  @BindView(R.id.countDownlayout)
  protected RelativeLayout countDownlayout;
  @BindView(R.id.coverContentLayout)
  View coverContentLayout;
  @BindView(R.id.imgTick)
  ImageView imgTick;
  @BindView(R.id.itemExpandLayout)
  ExpandableLayout itemExpandLayout;
  @BindView(R.id.lblCDMPName)
  TextView lblCDMPName;
  @BindView(R.id.lblCountDownTime)
  TextView lblCountDownTime;
  @BindView(R.id.lblPurchaseDetailAnnual)
  TextView tvAnnualFee;
  @BindView(R.id.lblPrice)
  TextView tvCdmpAmount;
  @BindView(R.id.lblCoverageContent)
  TextView tvCdmpDesc;
  @BindView(R.id.lblPurchaseDetailNote)
  TextView tvCdmpNote;
  @BindView(R.id.lblCoverageCondition)
  TextView tvCondition;
  @BindView(R.id.tv_doctor_recommened)
  TextView tvDoctorRecommended;
  @BindView(R.id.tv_no_medications)
  TextView tvNoMedications;
  @BindView(R.id.tv_show_terms)
  PrimaryText tvShowTerms;

  /**
   * Set only through newInstance; the same object is handed to DispensedMedicineFragment, and
   * selection toggles and the countdown end change it in place.
   */
  private BookingInfo bookingInfo;
  private ConsultationCountDownHelper countDownHelper;
  private CdmpPackagePresenter mPresenter;
  private CdmpTermCondition cdmpTermCondition;
  /**
   * Cached by onGetPharmacySuccess, so later cost calculations skip the pharmacy request.
   */
  private AddressInfo whiteCoatAddress;


  public static CdmpPackageFragment newInstance(BookingInfo bookingInfo) {
    // The package starts selected, so onUpdateSelectCDMP enables the next button on first display.
    bookingInfo.getCdmpPackage().setSelected(true);
    CdmpPackageFragment cdmpPackageFragment = new CdmpPackageFragment();
    cdmpPackageFragment.bookingInfo = bookingInfo;
    return cdmpPackageFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setFragmentActivity(getActivity());
    View view = inflater.inflate(R.layout.layout_cdmp_package, null);
    ButterKnife.bind(this, view);
    mPresenter = new CdmpPackagePresenter(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onUISetup();
    onEventSetup();
    onSetupCountDown();
    onLoadData();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including a return from a pushed screen, so the tabs and title bar are
    // reapplied each time.
    setTabVisibility(false);
    setTitleBar();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check is needed because onSetupCountDown returns early in reset-medication mode and
    // never creates the helper.
    if (countDownHelper != null) {
      countDownHelper.onDispose();
      countDownHelper = null;
    }
  }

  public void setTitleBar() {
    setMenuVisibility(true, bookingInfo.isResetMedication ? 5 : 0, getString(R.string.medication_service), 0);
    setMenuBarBackground(true);
    setHideIntroText();
  }

  private void onSetupCountDown() {
    // No countdown in reset-medication mode, so the countdown layout keeps its layout visibility
    // and countDownHelper stays null.
    if (bookingInfo.isResetMedication) {
      return;
    }
    countDownHelper = new ConsultationCountDownHelper();
    countDownHelper.onStartCountDown(requireContext(), bookingInfo, new ConsultationCountDownHelper.OnCountDownListener() {
      @Override
      public void onTick(String timeString) {
        // The countdown layout becomes visible with the first tick.
        lblCountDownTime.setText(Html.fromHtml(timeString));
        countDownlayout.setVisibility(View.VISIBLE);
      }

      @Override
      public void onCountEnded() {
        // When time runs out, everything is unselected and the user is sent on to the confirm
        // page; the layout is hidden first, so ALLOW_GO_BACK in onGotoConfirmPage comes out false
        // unless in reset mode.
        countDownlayout.setVisibility(View.GONE);
        bookingInfo.unselectAllMedsAndPackages();
        onCalculationGoToConfirmPage();
      }
    });
  }

  private void onUISetup() {
    CdmpPackage cdmpPackage = bookingInfo.getCdmpPackage();
    // A pro-rated package shows its total amount until the parsed plan end date; otherwise the
    // unit price and quantity are shown as the annual fee.
    if (cdmpPackage.isProRated()) {
      String dateEnd = DateTimeUtils.getDate3String(DateTimeUtils.getDateFromString(cdmpPackage.getPlanEndDate(), "yyyy-MM-dd'T'hh:mm:ss.SS"));
      tvDoctorRecommended.setText(getString(R.string.doctor_recommended_upgrade, bookingInfo.getDoctorInfo().getFullName()));
      tvAnnualFee.setText(getString(R.string.pro_rated_rate_till_, Utility.getMoneyFormatted(cdmpPackage.getTotalAmount()), dateEnd));
    } else {
      tvDoctorRecommended.setText(getString(R.string.doctor_recommended_plan, bookingInfo.getDoctorInfo().getFullName()));
      tvAnnualFee.setText(getString(R.string.annual_fee, Utility.getMoneyFormatted(cdmpPackage.getPrice()), cdmpPackage.getQuantity() + ""));
    }
    tvCdmpAmount.setText(Utility.getMoneyFormatted(cdmpPackage.getTotalAmount()));
    lblCDMPName.setText(cdmpPackage.getCdmpProgramBenefitName());
    tvCdmpDesc.setText(getString(R.string.cdmp_covering_desc));
    tvCdmpNote.setText(getString(R.string.cdmp_note, cdmpPackage.getCdmpProgramBenefitName(), cdmpPackage.getAllowReactivatePurchaseFor()));
    tvCondition.setText(cdmpPackage.getConditionWithDot(""));

    onUpdateSelectCDMP(cdmpPackage);

    if (bookingInfo.isResetMedication) {
      tvNoMedications.setVisibility(View.GONE);
    }
  }

  private void onEventSetup() {
    coverContentLayout.setOnClickListener(view -> {
      itemExpandLayout.toggle();
      // The icon is chosen after the toggle, so it matches the new state: expanded shows the up
      // arrow.
      InstrumentInjector.Resources_setImageResource(btnExpand, itemExpandLayout.isExpanded() ? R.drawable.ic_arrow_up_black : R.drawable.ic_arrow_down_black);
    });

    btnNext.setOnClickListener(view -> {
      // Clicks are ignored while the button is disabled, which happens only in reset mode with the
      // package unselected.
      if (btnNext.getPrimaryEnable()) {
        // With medications to review and not in reset mode, the dispensed-medicine screen comes
        // next; otherwise the cost is calculated and the confirm page follows.
        if (bookingInfo.isHadMedAndService() && !bookingInfo.isResetMedication) {
          pushFragment(DispensedMedicineFragment.newInstance("", bookingInfo, true, new HistoryBookingInfo()), DispensedMedicineFragment.class.getName(), 0, true, false);
        } else {
          onCalculationGoToConfirmPage();
        }
      }
    });

    tvNoMedications.setOnClickListener(view -> {
      // Skipping unselects the package first, so the following screens see it as not chosen.
      bookingInfo.getCdmpPackage().setSelected(false);
      if (bookingInfo.isHadMed()) {
        pushFragment(DispensedMedicineFragment.newInstance("", bookingInfo, true, new HistoryBookingInfo()), DispensedMedicineFragment.class.getName(), 0, true, false);
      } else {
        onCalculationGoToConfirmPage();
      }
    });

    imgTick.setOnClickListener(view -> {
      CdmpPackage cdmpPackage = bookingInfo.getCdmpPackage();
      cdmpPackage.setSelected(!cdmpPackage.isSelected());
      onUpdateSelectCDMP(cdmpPackage);
    });

    // The terms come from onGetCdmpDetailSuccess, which also shows this link only when they are
    // non-empty.
    tvShowTerms.setOnClickListener(view ->
      new DialogTermsAndConditions(requireContext(), cdmpTermCondition.getTermsConditions()).show()
    );
  }


  private void onGotoConfirmPage() {
    // True when nothing is selected, for example after the countdown end unselected everything.
    boolean isNotMedicationAdded = bookingInfo.getNumberOfMedsAndPackages() == 0;
    ConfirmOrderFragment fragment = new ConfirmOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("COLLECT_TYPE", 0);
    // Going back is allowed while the countdown is still shown or in reset mode.
    bundle.putSerializable("ALLOW_GO_BACK", countDownlayout.getVisibility() == View.VISIBLE || bookingInfo.isResetMedication);
    bundle.putSerializable("CARD", Utility.getCardInfo(bookingInfo));
    // Type "Myself" maps to "my_self"; any other type maps to "a_child".
    bundle.putString("TYPE_BOOKING", bookingInfo.getType().equals("Myself") ? "my_self" : "a_child");
    bundle.putSerializable("BOOKING_INFO", bookingInfo);
    bundle.putSerializable("ADDRESS", null);
    bundle.putBoolean("EXTRA_NO_PRESCRIBED_MEDS_OR_PACKAGES", isNotMedicationAdded);
    bundle.putBoolean("is_cdmp_reactivate", bookingInfo.isResetMedication);
    fragment.setArguments(bundle);
    pushFragment(fragment, "Payment Details", 0, true, false);
  }

  private void onLoadData() {
    mPresenter.onGetCdmpDetail(bookingInfo.getCdmpPackage().getId());
  }


  private void onUpdateSelectCDMP(CdmpPackage cdmpPackage) {
    // Unselecting disables the next button only in reset mode; in the normal flow it stays enabled
    // so the user can continue without the package.
    if (cdmpPackage.isSelected()) {
      imgTick.setBackgroundResource(R.drawable.ic_tick_dispense_selected);
      btnNext.setEnable(true);
    } else {
      imgTick.setBackgroundResource(R.drawable.ic_tick_dispense_default);
      if (bookingInfo.isResetMedication) btnNext.setEnable(false);
    }
  }

  private void onCalculationGoToConfirmPage() {
    // Needs the pharmacy address for the request; when it is missing, onGetPharmacySuccess stores
    // it and continues with the calculation.
    if (whiteCoatAddress != null) {
      processCalculationCost();
    } else {
      mPresenter.onGetPharmacy();
    }
  }


  @Override
  public void onGetPharmacySuccess(AddressInfo whiteCoatAddress) {
    this.whiteCoatAddress = whiteCoatAddress;
    processCalculationCost();
  }

  @Override
  public void onCalculateCostSuccess(Object costBookingResponse) {
    // A StatusInfo response shows its message as an alert and stops; a BookingInfo is merged into
    // the current booking before navigating; any other result is ignored.
    if (costBookingResponse instanceof StatusInfo) {
      StatusInfo statusInfo = (StatusInfo) costBookingResponse;
      showMessage(getString(R.string.alert), statusInfo.getMessage());
      return;
    }

    if (costBookingResponse instanceof BookingInfo && bookingInfo != null) {
      bookingInfo.updateBookingInfo((BookingInfo) costBookingResponse);
      onGotoConfirmPage();
    }
  }

  @Override
  public void onGetCdmpDetailSuccess(CdmpTermCondition cdmpTermCondition) {
    this.cdmpTermCondition = cdmpTermCondition;
    // INVISIBLE keeps the link's space in the layout when there are no terms.
    tvShowTerms.setVisibility(Utility.isNotEmpty(cdmpTermCondition.getTermsConditions()) ? View.VISIBLE : View.INVISIBLE);
  }

  public void processCalculationCost() {
    CalculationCostRequest calculationCostRequest = new CalculationCostRequest(
      bookingInfo.getBookingId(),
      bookingInfo.getSelectedMedsAndPackages2(),
      whiteCoatAddress.getAddressID());

    calculationCostRequest.setCardId("");
    calculationCostRequest.setPaymentMethod(null);
    mPresenter.onCalculateCost(calculationCostRequest);
  }
}
