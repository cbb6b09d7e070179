/*
 * Shows one booking's detail under its own title bar: the given title, the booking id with its
 * total cost, and a back icon. For delivery bookings, and only when asked, it also shows a pager
 * of delivery tracking pages. Its values are set directly on the instance by newInstance. Back
 * finishes the host's flow when the host is the delivery-payment contact, and otherwise pops this
 * page.
 */
package com.project.WhiteCoat.presentation.fragment.consult_history_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.deliveryPayment3rd.OnDeliveryPayment3rdContact;
import com.project.WhiteCoat.presentation.adapter.DeliveryTrackingPagerAdapter;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.response.history.HistoryBookingInfo;
import com.project.WhiteCoat.utils.Utility;

/**
 * A consultation of the history with its order, under its own title bar; a delivered order shows
 * its deliveries' tracking pages.
 */
public class HistoryDetailFragment extends BaseFragmentNew {

    /**
     * Passed on to the delivery pager adapter.
     */
    private String layerId;
    private String title;
    private BookingInfo bookingInfo;
    /**
     * Delivery pages appear only when this is set and the booking is a delivery.
     */
    private boolean isShowDelivery;

    public static HistoryDetailFragment newInstance(String layerId, String title, BookingInfo bookingInfo,
                                                    HistoryBookingInfo historyInfo, boolean isShowDelivery) {
        HistoryDetailFragment fragment = new HistoryDetailFragment();
        fragment.layerId = layerId;
        fragment.title = title;
        fragment.bookingInfo = bookingInfo;
        fragment.isShowDelivery = isShowDelivery;
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_history_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_booking)).setText(getString(R.string.history_detail_, bookingInfo.getBookingId(),
                Utility.getMoneyFormatted(bookingInfo.getTotalCost())));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            // Inside the delivery-payment activity, back ends that activity's flow through
            // onFinish; anywhere else it pops only this fragment.
            if (host() instanceof OnDeliveryPayment3rdContact) {
                ((OnDeliveryPayment3rdContact) host()).onFinish();
            } else {
                popupFragment();
            }
        });
        ViewPager deliveries = view.findViewById(R.id.vp_delivery);
        // Otherwise the pager is set to GONE, so it takes no layout space.
        if (isShowDelivery && bookingInfo.bookingIsDelivery()) {
            deliveries.setAdapter(new DeliveryTrackingPagerAdapter(getChildFragmentManager(), layerId, bookingInfo));
        } else {
            deliveries.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tabs are hidden; the title comes from this page's own tv_title rather than the
        // menu bar.
        setTabVisibility(false);
    }
}
