/*
 * Feeds a ViewPager one DeliveryTrackingFragment per delivery booking, drawn from a BookingInfo
 * and its bookingChild list. getCount and getItem follow the same order: the parent comes first if
 * it is itself a delivery, then the delivery children in list order, and non-delivery children are
 * skipped. With no children, the parent is the only page. setData replaces the booking without
 * notifying the pager.
 */
package com.project.WhiteCoat.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.WhiteCoat.presentation.fragment.deliveryTracking.DeliveryTrackingFragment;
import com.project.WhiteCoat.remote.BookingInfo;

@Deprecated
public class DeliveryTrackingPagerAdapter extends FragmentPagerAdapter {

    private String layerId;
    private BookingInfo bookingInfo;
    public DeliveryTrackingPagerAdapter(FragmentManager fragmentManager, String layerId,
                                        BookingInfo bookingInfo) {
        super(fragmentManager);
        this.layerId = layerId;
        this.bookingInfo = bookingInfo;
    }
    public void setData(BookingInfo bookingInfo){
        this.bookingInfo = bookingInfo;
    }
    @Override
    public Fragment getItem(int position) {
        BookingInfo bookingInfoTmp = null;
        // Page 0 is the parent when it is a delivery or has no children; otherwise it is the first
        // delivery child.
        if(position == 0){
            if(this.bookingInfo.bookingChild != null && this.bookingInfo.bookingChild.size() > 0){
                if(this.bookingInfo.bookingIsDelivery()){
                    bookingInfoTmp = this.bookingInfo;
                }else{
                    for(BookingInfo child : this.bookingInfo.bookingChild){
                        // The null check keeps the first match, so later delivery children do not
                        // overwrite it.
                        if(child.bookingIsDelivery() && bookingInfoTmp == null) bookingInfoTmp = child;
                    }
                }
            }else{
                bookingInfoTmp = this.bookingInfo;
            }
        }else{
            // Example: the parent is a delivery with children [D1, X, D2]. Position 1 gives index
            // 0 and picks D1. Position 2 gives index 1: D1 lowers it to 0, X is skipped without a
            // decrement because of the short-circuit, and D2 is picked.
            int index = this.bookingInfo.bookingIsDelivery() ? position - 1 : position;
            for(BookingInfo child : this.bookingInfo.bookingChild){
                if(child.bookingIsDelivery() && index-- == 0) bookingInfoTmp = child;
            }
        }
        // The fragment gets the layerId fixed at construction, along with the chosen booking and
        // its id.
        return DeliveryTrackingFragment.newInstance(this.layerId, bookingInfoTmp.getBookingId(), bookingInfoTmp);
    }

    @Override
    public int getCount() {
        // One page per delivery booking; without children the booking itself is the only page.
        int numberPage = 0;
        // A null booking gives zero pages.
        if(this.bookingInfo == null){
            numberPage = 0;
        }else if(this.bookingInfo.bookingChild != null && this.bookingInfo.bookingChild.size() > 0) {
            if(this.bookingInfo.bookingIsDelivery()){
                numberPage++;
            }
            for(BookingInfo bookingInfoTmp : this.bookingInfo.bookingChild){
                if(bookingInfoTmp.bookingIsDelivery()){
                    numberPage++;
                }
            }
        }else{
            numberPage++;
        }
        return numberPage;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the first three positions get ordinal titles; position 3 and beyond all read "Other
        // Delivery".
        switch (position) {
            case 0:
                return "First Delivery";
            case 1:
                return "Second Delivery";
            case 2:
                return "Third Delivery";
        }
        return "Other Delivery";
    }
}
