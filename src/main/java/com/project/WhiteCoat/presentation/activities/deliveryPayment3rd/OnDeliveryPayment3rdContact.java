/*
 * Lists the calls DeliveryPayment3rdActivity implements: pushing fragments, changing the delivery
 * address, starting and stopping payment or reactivation socket checks, controlling back,
 * finishing, returning to medicine selection, and reading the booking id and latest payment data.
 */
package com.project.WhiteCoat.presentation.activities.deliveryPayment3rd;

import androidx.fragment.app.Fragment;

import com.project.WhiteCoat.constant.TransitionType;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.response.set_payment_method.SetPaymentServer;

public interface OnDeliveryPayment3rdContact {
	public void pushFragment(Fragment fragment, TransitionType transitionType);
	public void onUpdateAddress(AddressInfo addressInfo);
	public void onStartCheckPayment();
	public void onStopCheckPayment();
	public void onFinish();
	public void onShowBack(boolean allowBack);
	public void checkShowBackMenu();
	public void onStartCheckReactive();
	void onStopCheckReactive();
	void onBacktoSelectMeds(String bookingId);
	String getBookingId();
	SetPaymentServer getSetPaymentServer();
}
