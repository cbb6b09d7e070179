/*
 * Shows the priced medication order and drives its payment through PaymentMethodPresenter, with
 * this fragment as the presenter's view. The view lists the selected items and the total from the
 * BOOKING_INFO argument. Pay only asks the presenter for saved cards, and onGetCardsSuccess builds
 * the dialog offering Acme and those cards. Each choice dismisses the dialog and hands control
 * back to the presenter. Its callbacks push a web view for a gateway or add-card link. A card
 * payment ends in a success dialog and a cleared fragment stack. A payment noticed on resume leads
 * to the receipt and the summary flow.
 */
package com.project.WhiteCoat.presentation.fragment.confirm_order_payment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.connection.ConnectionAsyncTask;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.databinding.DialogSelectPaymentMethodBinding;
import com.project.WhiteCoat.databinding.ItemPaymentMethodVnBinding;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.custom_view.CardDropdownInputView;
import com.project.WhiteCoat.presentation.dialog.DialogOK;
import com.project.WhiteCoat.presentation.fragment.acme_web_view.AcmeWebViewFragment;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.ConsultFeedbackFragment;
import com.project.WhiteCoat.presentation.fragment.history.HistoryFragment;
import com.project.WhiteCoat.presentation.fragment.payment_method.PaymentMethodContact;
import com.project.WhiteCoat.presentation.fragment.payment_method.PaymentMethodPresenter;
import com.project.WhiteCoat.presentation.fragment.zalo_web_view.ZaloWebViewFragment;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.CardInfo;
import com.project.WhiteCoat.remote.MedicalService;
import com.project.WhiteCoat.remote.response.booking_info.CdmpPackage;
import com.project.WhiteCoat.tracking.EventProperty;
import com.project.WhiteCoat.utils.Utility;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "Payment Details": the priced medication order (the selected items and the server's total) and
 * paying it: Pay offers Acme's gateway page and the saved cards (a ZaloPay card pays on ZaloPay's
 * page, another is charged at once; "add card" links a ZaloPay card). Arguments: BOOKING_INFO
 * (with the costs), CARD (the card offered first) and ALLOW_GO_BACK (false once the payment
 * window has closed: Back then leaves the order).
 */
public class ConfirmOrderFragment extends BaseFragmentNew implements PaymentMethodContact.View,
        CardDropdownInputView.DropdownInputListener {

    /**
     * Read from the arguments in onViewCreated; the click lambdas and presenter callbacks use it
     * for the booking id.
     */
    private BookingInfo bookingInfo;
    /**
     * Created in onViewCreated, which runs before onResume, so the pending-payment check on resume
     * always finds it set.
     */
    private PaymentMethodPresenter mPresenter;
    /**
     * The payment-method dialog last built; the close icon and every choice dismiss it, and each
     * onGetCardsSuccess replaces it with a new one.
     */
    private Dialog paymentMethodDialog;

    public static ConfirmOrderFragment newInstance(BookingInfo bookingInfo, boolean allowGoBack) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BOOKING_INFO", bookingInfo);
        // The card to list first is derived from the booking by Utility.getCardInfo;
        // onGetCardsSuccess copes with it being null.
        bundle.putSerializable("CARD", Utility.getCardInfo(bookingInfo));
        bundle.putBoolean("ALLOW_GO_BACK", allowGoBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_confirm_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bookingInfo = (BookingInfo) requireArguments().getSerializable("BOOKING_INFO");
        addItemLines(view.findViewById(R.id.ll_order_items), bookingInfo);
        ((TextView) view.findViewById(R.id.tv_total)).setText(getString(R.string.total_, Utility.getMoneyFormatted(bookingInfo.getTotalCost())));
        mPresenter = new PaymentMethodPresenter(this);
        // Pay fetches the cards only; the actual choice of payment happens in the dialog built by
        // onGetCardsSuccess.
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> mPresenter.onGetCards());
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.payment_details), 0);
        // Runs on every resume, including after returning from a pushed gateway page, so a payment
        // made there can be noticed and reported through onOrderPaid.
        mPresenter.onCheckPendingPayment(bookingInfo.getBookingId());
    }

    @Override
    public boolean onBackPressedIntercept() {
        // Returning false leaves Back to the default one-page step; when going back is not
        // allowed, the whole fragment stack is cleared and the press is consumed.
        if (requireArguments().getBoolean("ALLOW_GO_BACK")) return false;
        popupAllFragments();
        return true;
    }

    /** A line per selected medicine and service, then the package when the order holds it (this page's and the Indonesian one's). */
    public static void addItemLines(LinearLayout items, BookingInfo bookingInfo) {
        // Unselected entries are skipped and an empty list adds no lines; each line is the name,
        // two spaces and the formatted price.
        for (MedicalService item : bookingInfo.getMedsAndServices()) {
            if (item.isSelected) addLine(items, item.getName() + "  " + Utility.getMoneyFormatted(item.getPrice()));
        }
        CdmpPackage cdmpPackage = bookingInfo.getCdmpPackage();
        // The package adds a line only when it is present and selected, the same condition
        // DispensedMedicineFragment.showTotal uses to count it.
        if (cdmpPackage != null && cdmpPackage.isSelected()) {
            addLine(items, cdmpPackage.getCdmpProgramBenefitName() + "  " + Utility.getMoneyFormatted(cdmpPackage.getTotalAmount()));
        }
    }

    /**
     * Appends a plain TextView built with the container's context; ConfirmIndoOrderFragment also
     * uses it for its courier and address lines.
     */
    public static void addLine(LinearLayout items, String text) {
        TextView line = new TextView(items.getContext());
        line.setText(text);
        items.addView(line);
    }

    /** The payment-method choice: Acme, and the saved cards' picker (PayPal is not offered here). */
    @Override
    public void onGetCardsSuccess(List<CardInfo> cards) {
        // Two bindings are stacked in one vertical LinearLayout, with the method choice on top and
        // the expandable card row below, and shown in a single Dialog.
        DialogSelectPaymentMethodBinding choice = DialogSelectPaymentMethodBinding.inflate(getLayoutInflater());
        ItemPaymentMethodVnBinding cardRow = ItemPaymentMethodVnBinding.inflate(getLayoutInflater());
        choice.llPaypal.setVisibility(View.GONE);
        choice.ivImgClose.setOnClickListener(v -> paymentMethodDialog.dismiss());
        // The click lambdas read paymentMethodDialog when they run, which is only after it is
        // assigned and shown further down.
        choice.llAcme.setOnClickListener(v -> {
            paymentMethodDialog.dismiss();
            mPresenter.onGetAcmeGateway(bookingInfo.getBookingId());
        });
        cardRow.lblPaymentMethodTitle.setText(R.string.credit_debit_card);
        // Tapping the card row's header expands or collapses its card list.
        cardRow.layoutItemPaymentMethodContent.setOnClickListener(v -> cardRow.itemExpandPaymentMethodDetail.toggle());
        // This fragment takes the dropdown callbacks: tapping a card pays with it, and choosing
        // add card starts the card-link flow.
        cardRow.viewZaloCardList.setDropdownInputListener(this);
        CardInfo offered = (CardInfo) requireArguments().getSerializable("CARD");
        // Reorders a copy so the offered card comes first, matched by id. For example, cards A, B,
        // C with B offered give B, A, C, and with no offered card or no match the order is
        // unchanged. The loop walks the original list, so changing the copy does not disturb the
        // iteration.
        List<CardInfo> ordered = new ArrayList<>(cards);
        for (CardInfo card : cards) {
            if (offered != null && card.getId().equals(offered.getId())) {
                ordered.remove(card);
                ordered.add(0, card);
            }
        }
        cardRow.viewZaloCardList.setData(ordered, 3);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(choice.getRoot());
        content.addView(cardRow.getRoot());
        paymentMethodDialog = new Dialog(requireContext());
        paymentMethodDialog.setContentView(content);
        paymentMethodDialog.show();
    }

    @Override
    public void onDropdownOpened() {
    }

    @Override
    public void onClickDropdown(CardInfo cardInfo) {
        paymentMethodDialog.dismiss();
        mPresenter.onPayByCard(bookingInfo.getBookingId(), cardInfo);
    }

    @Override
    public void onDropdownItemSelected(CardInfo cardInfo, int selectedIndex) {
    }

    @Override
    public void onAddCardSelected() {
        paymentMethodDialog.dismiss();
        mPresenter.onAddCard();
    }

    @Override
    public void onGetAddCardLinkSuccess(String url) {
        // The add-card link opens like a non-Acme gateway, in the ZaloPay web view.
        onGetGatewaySuccess(url, false);
    }

    @Override
    public void onGetGatewaySuccess(String url, boolean isAcme) {
        // isAcme picks the web view: Acme's page also gets the booking and the booking layer, the
        // other gets only the URL, and both are pushed under the tag Payment Gateway.
        pushFragment(isAcme ? AcmeWebViewFragment.Companion.newInstance(url, "",
                MainActivity.LAYER_BOOKING, bookingInfo, null, new EventProperty(), null)
                : ZaloWebViewFragment.Companion.newInstance(url), "Payment Gateway", 0, true, false);
    }

    @Override
    public void onPaySuccess(BookingInfo paidBooking) {
        // The success dialog is shown first, and then the whole fragment stack is popped, this
        // page included.
        onShowDialogOK(getString(R.string.payment_complete), getString(R.string.payment_card_complete));
        popupAllFragments();
    }

    /** Paid meanwhile (on ZaloPay's page): as after Acme's success, the receipt, then the summary and the feedback. */
    @Override
    public void onOrderPaid() {
        // The work goes through the activity because the stack, this page included, is cleared
        // below, and the dialog's callback then relies on main and the captured bookingInfo.
        MainActivity main = (MainActivity) requireActivity();
        // Receipt request for this booking, with a JSON body whose only field is booking_id.
        new ConnectionAsyncTask(main, 1, APIConstants.API_GENERATE_RECEIPT, new JSONObject(Collections.singletonMap("booking_id",
                bookingInfo.getBookingId())), null, APIConstants.ID_GENERATE_RECEIPT, false, 2);
        main.popupAllFragments();
        // CONSULTED_COMPLETE is the same name used in the next page's tag and in the
        // HistoryFragment argument.
        main.setCurrentLayer("CONSULTED_COMPLETE");
        // Confirming the dialog opens the history page for a medication-reset booking, and the
        // consultation feedback page otherwise.
        new DialogOK(main, main.getString(R.string.payment_complete), main.getString(R.string.payment_card_complete),
                (data, action, position, source) -> main.pushFragment(bookingInfo.isResetMedication
                        ? HistoryFragment.newInstance("CONSULTED_COMPLETE", true, bookingInfo) : ConsultFeedbackFragment.newInstance(bookingInfo),
                        "CONSULTED_COMPLETE Payment Complete", 0, true, false), APIConstants.POPUP_SHOW_SUMMARY, false).show();
    }
}
