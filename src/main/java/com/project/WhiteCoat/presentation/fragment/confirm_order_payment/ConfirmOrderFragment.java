package com.project.WhiteCoat.presentation.fragment.confirm_order_payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.MedicalService;
import com.project.WhiteCoat.remote.response.booking_info.CdmpPackage;
import com.project.WhiteCoat.utils.Utility;

/**
 * "Payment Details": the priced medication order (the selected items and the server's total) and
 * paying it. Arguments: BOOKING_INFO (with the costs), CARD (the card offered first) and
 * ALLOW_GO_BACK (false once the payment window has closed: Back then leaves the order).
 */
public class ConfirmOrderFragment extends BaseFragmentNew {

    private BookingInfo bookingInfo;

    public static ConfirmOrderFragment newInstance(BookingInfo bookingInfo, boolean allowGoBack) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BOOKING_INFO", bookingInfo);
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
        LinearLayout items = view.findViewById(R.id.ll_order_items);
        for (MedicalService item : bookingInfo.getMedsAndServices()) {
            if (item.isSelected) addLine(items, item.getName(), item.getPrice());
        }
        CdmpPackage cdmpPackage = bookingInfo.getCdmpPackage();
        if (cdmpPackage != null && cdmpPackage.isSelected()) {
            addLine(items, cdmpPackage.getCdmpProgramBenefitName(), cdmpPackage.getTotalAmount());
        }
        ((TextView) view.findViewById(R.id.tv_total)).setText(getString(R.string.total_, Utility.getMoneyFormatted(bookingInfo.getTotalCost())));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.payment_details), 0);
    }

    @Override
    public boolean onBackPressedIntercept() {
        if (requireArguments().getBoolean("ALLOW_GO_BACK")) return false;
        popupAllFragments();
        return true;
    }

    private void addLine(LinearLayout items, String name, double price) {
        TextView line = new TextView(getContext());
        line.setText(name + "  " + Utility.getMoneyFormatted(price));
        items.addView(line);
    }
}
