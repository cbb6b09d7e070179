/*
 * Runs the delivery and payment flow for one booking. The first fragment is picked from an intent
 * extra, and later steps follow booking-status pushes from a socket. getCallingIntent packs a
 * CheckoutRequest, an optional BookingInfo and some flags. onCreate reads them back and, when no
 * booking was passed, fetches it before calling showFragment. Fragments drive the rest through
 * OnDeliveryPayment3rdContact: starting and stopping socket checks, changing the address, toggling
 * back, or finishing. The socket callbacks move the flow on to cancellation, feedback, completion,
 * payment detail, or back to medicine selection. Along the way they update the shared
 * checkoutRequest, bookingInfo and setPaymentServer.
 */
package com.project.WhiteCoat.presentation.activities.deliveryPayment3rd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.TransitionType;
import com.project.WhiteCoat.eventbus.SelectedCountryEvent;
import com.project.WhiteCoat.eventbus.event.CalendarPermissionGrantedEvent;
import com.project.WhiteCoat.eventbus.event.CommonNetworkErrorEvent;
import com.project.WhiteCoat.eventbus.event.LoadingEvent;
import com.project.WhiteCoat.module.SocketManager;
import com.project.WhiteCoat.presentation.activities.BaseContainerActivity;
import com.project.WhiteCoat.presentation.fragment.complete_consultation.CompleteConsultationFragment;
import com.project.WhiteCoat.presentation.fragment.confirm_indo_order.ConfirmIndoOrderFragment;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.ConsultFeedbackFragment;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.HistoryDetailFragment;
import com.project.WhiteCoat.presentation.fragment.deliveryPayment3th.BookingCancellation;
import com.project.WhiteCoat.presentation.fragment.deliveryPayment3th.PaymentDetail3rdFragment;
import com.project.WhiteCoat.presentation.fragment.select_courier.SelectCourierFragment;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.request.CheckoutRequest;
import com.project.WhiteCoat.remote.response.set_payment_method.SetPaymentServer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.subscriptions.CompositeSubscription;

public class DeliveryPayment3rdActivity extends BaseContainerActivity implements OnDeliveryPayment3rdContact {
  /**
   * TYPE_SHOW_CONFIRM_ORDER_2 never reaches showFragment, because getCallingIntent rewrites it to
   * TYPE_SHOW_CONFIRM_ORDER with back allowed.
   */
  public static final int TYPE_SHOW_NORMAL = 0;
  public static final int TYPE_SHOW_CONFIRM_ORDER = 1;
  public static final int TYPE_SHOW_CONFIRM_ORDER_2 = 2;
  public static final int TYPE_SHOW_PAYMENT_DETAIL = 3;

  private static final String ALLOW_BACK_FLAG = "allow_back";
  private static final String CHECKOUT_REQUEST = "check_out";
  private static final String BOOKING_INFO = "booking_info";
  private static final String NAVIGATE_PAYMENT_DETAIL = "navigate_payment_detail";
  private static final String EXTRA_TYPE_SHOW_FRAGMENT = "type_show_fragment";
  private static final String UPDATE_BOOKING_INFO_FROM_SERVER_FLAG = "update_booking_info";
  private static final String EXTRA_IS_FROM_MAIN = "is_from_main";

  private boolean isAllowBack = true;
  private BookingInfo bookingInfo;
  private CheckoutRequest checkoutRequest;
  /**
   * Taken from the checkout request in onCreate. It keys both socket subscriptions and is the
   * fallback id in onBacktoSelectMeds.
   */
  private String bookingId = "";
  public SocketManager socketManager;
  protected CompositeSubscription paymentSubscription = new CompositeSubscription();
  private SetPaymentServer setPaymentServer = null;

  private CompositeSubscription subscriptions;
  private boolean isFromMainActivity = false;

  /**
   * Re-read from the intent on every showFragment call.
   */
  int typeShow = TYPE_SHOW_NORMAL;

  public static Intent getCallingIntent(Context context, BookingInfo bookingInfo, String bookingId, int fragmentType) {
    return getCallingIntent(context, bookingInfo, bookingId, null, fragmentType);
  }

  /**
   * Examples: type 2 is stored as 1 with back allowed; 1 and 3 disable back; 0 or any other value
   * keeps back allowed.
   */
  public static Intent getCallingIntent(Context context, BookingInfo bookingInfo, String bookingId, SetPaymentServer setPaymentServer, int fragmentType) {
    CheckoutRequest checkoutRequest;
    boolean isAllowBack = true;
    boolean isUpdateBookingInfoFromServer = false;
    switch (fragmentType) {
      case TYPE_SHOW_CONFIRM_ORDER_2:
        fragmentType = TYPE_SHOW_CONFIRM_ORDER;
        isAllowBack = true;
        break;
      case TYPE_SHOW_PAYMENT_DETAIL:
        isAllowBack = false;
        break;
      case TYPE_SHOW_CONFIRM_ORDER:
        isAllowBack = false;
    }
    // Without a booking, only the booking id goes into the request, and a flag tells onCreate to
    // fetch the booking first.
    if (bookingInfo == null) {
      isUpdateBookingInfoFromServer = true;
      checkoutRequest = new CheckoutRequest(bookingId, "", new ArrayList<>());
    } else {
      checkoutRequest = CheckoutRequest.getCheckOutByBooking(bookingInfo);
    }
    Intent intent = new Intent(context, DeliveryPayment3rdActivity.class);
    intent.putExtra(ALLOW_BACK_FLAG, isAllowBack);
    intent.putExtra(CHECKOUT_REQUEST, checkoutRequest);
    intent.putExtra(BOOKING_INFO, bookingInfo);
    intent.putExtra(EXTRA_TYPE_SHOW_FRAGMENT, fragmentType);
    intent.putExtra(UPDATE_BOOKING_INFO_FROM_SERVER_FLAG, isUpdateBookingInfoFromServer);
    // Both factories set this to true, which makes onBacktoSelectMeds return its result extras.
    intent.putExtra(EXTRA_IS_FROM_MAIN, true);
    // Left out when null, so showFragment reads null and skips the cancellation check.
    if (setPaymentServer != null) {
      intent.putExtra(NAVIGATE_PAYMENT_DETAIL, setPaymentServer);
    }
    return intent;
  }

  @Override
  protected void receivedDataFromIntent(Intent intent, Bundle savedInstanceState) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isAllowBack = getIntent().getBooleanExtra(ALLOW_BACK_FLAG, true);
    // This value is read without a null check, so the activity must be started through
    // getCallingIntent.
    checkoutRequest = (CheckoutRequest) getIntent().getSerializableExtra(CHECKOUT_REQUEST);
    subscriptions = new CompositeSubscription();
    bookingId = checkoutRequest.getBookingId();
    // One SocketManager serves both the payment check and the reactivation check. Either stop
    // method ends whichever subscription is active.
    socketManager = new SocketManager();

    boolean needUpdateBooking = getIntent().getBooleanExtra(UPDATE_BOOKING_INFO_FROM_SERVER_FLAG, false);
    isFromMainActivity = getIntent().getBooleanExtra(EXTRA_IS_FROM_MAIN, false);
    bookingInfo = (BookingInfo) getIntent().getSerializableExtra(BOOKING_INFO);

    if (needUpdateBooking) {
      // doi server tra ve booking va show fragment
      toggleLoading(true);
      // On success the request is rebuilt from the fetched booking before the fragment is chosen.
      // The loading indicator is cleared in onCompleted.
      NetworkService.getBookingDetail(checkoutRequest.getBookingId()).subscribe(new SubscriberImpl<BookingInfo>() {
        @Override
        public void onNext(BookingInfo bookingInfo) {
          //init order
          checkoutRequest = CheckoutRequest.getCheckOutByBooking(bookingInfo);
          DeliveryPayment3rdActivity.this.bookingInfo = bookingInfo;
          showFragment();
        }

        @Override
        public void onCompleted() {
          toggleLoading(false);
        }
      });
    } else {
      showFragment();
    }
    setButtonLeftDrawable(R.drawable.ic_back_arrow_white);
  }

  private void showFragment() {
    // The intent value wins, even when this runs again after the booking fetch.
    typeShow = getIntent().getIntExtra(EXTRA_TYPE_SHOW_FRAGMENT, TYPE_SHOW_NORMAL);

    switch (typeShow) {
      case TYPE_SHOW_NORMAL:
        pushFragment(SelectCourierFragment.newInstance(checkoutRequest), TransitionType.NONE);
        break;
      case TYPE_SHOW_CONFIRM_ORDER:
        pushFragment(ConfirmIndoOrderFragment.newInstance(checkoutRequest, bookingInfo), TransitionType.NONE);
        break;
      case TYPE_SHOW_PAYMENT_DETAIL:
        setPaymentServer = (SetPaymentServer) getIntent().getSerializableExtra(NAVIGATE_PAYMENT_DETAIL);
        // A payment status value of 7 shows the cancellation screen instead of the payment detail.
        if (setPaymentServer != null && setPaymentServer.getStatusValue() == 7) {
          pushFragment(BookingCancellation.newInstance(), TransitionType.NONE);
        } else {
          // Missing booking or payment data leaves the container without any fragment.
          if (bookingInfo == null || setPaymentServer == null) {
            return;
          }
          // With no address, the phone defaults to an empty string and the country id to 0.
          String phoneUserNo = bookingInfo.getAddressInfo() != null ? bookingInfo.getAddressInfo().getPhone() : "";
          int phoneCountryId = bookingInfo.getAddressInfo() != null ? bookingInfo.getAddressInfo().getPhoneCountryId() : 0;
          pushFragment(PaymentDetail3rdFragment.newInstance(setPaymentServer.getPaymentMethodCode(), phoneUserNo, phoneCountryId), TransitionType.NONE);
        }
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // While isAllowBack is false, the back key does nothing. onShowBack toggles this flag.
    if (!isAllowBack) {
      return;
    }
    super.onBackPressed();
  }

  /**
   * Priority 1 runs this handler before default-priority subscribers. Cancelling delivery keeps
   * them from also showing the error. An empty title falls back to the generic alert string.
   */
  @Subscribe(priority = 1)
  public void onCommonNetworkErrorEvent(CommonNetworkErrorEvent event) {
    EventBus.getDefault().cancelEventDelivery(event);
    showMessageOnUIThread(TextUtils.isEmpty(event.title) ? getString(R.string.alert) : event.title, event.message);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only while started, so events posted while the activity is stopped are not
    // handled here.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onUpdateAddress(AddressInfo addressInfo) {
    // The back stack is cleared, so changing the address restarts at courier selection with the
    // updated address id.
    removeAllFragment();
    checkoutRequest.setDeliveryAddressId(addressInfo.getAddressID());
    pushFragment(SelectCourierFragment.newInstance(checkoutRequest), TransitionType.NONE);
  }

  @Override
  public void onStartCheckPayment() {
    // The cancellation branch needs payment status 7 and a reactivate value of 0, and it keeps the
    // socket open. Example: payment status 7 with reactivate value 1 skips it and falls through to
    // the booking-status check.
    socketManager.onSubscribeBooking(bookingId, socketBookingStatusResponse -> {
      setPaymentServer = socketBookingStatusResponse.getIndoSetPaymentResponse();
      if (socketBookingStatusResponse.getIndoSetPaymentResponse() != null && socketBookingStatusResponse.getIndoSetPaymentResponse().getStatusValue() == 7
              && socketBookingStatusResponse.getReactivateConsult() == 0) {
        pushFragment(BookingCancellation.newInstance(), TransitionType.NONE);
      } else if (socketBookingStatusResponse.getStatusValue() > 4) {
        // Ends the payment wait, so later pushes do not move the flow on again.
        socketManager.unSubscription();
        if (bookingInfo != null) {
          setToolbarTitle(getString(R.string.feedback));
          setButtonRightDrawable(R.drawable.ic_close_black);
          // The close button hides the app bar and loads the booking details, which then show the
          // history screen.
          setOnButtonRightClickListener(view -> {
            onHideAppBar();
            loadBookingDetail();
          });
          pushFragment(ConsultFeedbackFragment.newInstance(bookingInfo), TransitionType.NONE);
        } else {
          // Without booking info, the completion screen is shown instead of feedback.
          pushFragment(CompleteConsultationFragment.newInstance("LAYER_BOOKING", "3thPayment", bookingId), TransitionType.NONE);
        }
      }
    });
  }

  @Override
  public void onStopCheckReactive() {
    // Ends the same shared subscription as onStopCheckPayment. The null check allows a call before
    // onCreate has set the manager.
    if (socketManager != null) socketManager.unSubscription();
  }

  @Override
  public void onStopCheckPayment() {
    if (socketManager != null) socketManager.unSubscription();
  }

  @Override
  public void onStartCheckReactive() {
    // A booking status above 4 is checked first and ends the subscription. Otherwise reactivate
    // value 1 opens payment detail and value 2 returns to medicine selection, with the socket left
    // open for both.
    socketManager.onSubscribeBooking(bookingId, socketBookingStatusResponse -> {
      setPaymentServer = socketBookingStatusResponse.getIndoSetPaymentResponse();
      if (socketBookingStatusResponse.getStatusValue() > 4) {
        socketManager.unSubscription();
        if (bookingInfo != null) {
          setToolbarTitle(getString(R.string.feedback));
          setButtonRightDrawable(R.drawable.ic_close_black);
          setOnButtonRightClickListener(view -> {
            onHideAppBar();
            loadBookingDetail();
          });
          pushFragment(ConsultFeedbackFragment.newInstance(bookingInfo), TransitionType.NONE);
        } else {
          pushFragment(CompleteConsultationFragment.newInstance("LAYER_BOOKING", "3thPayment", bookingId), TransitionType.NONE);
        }
      } else if (socketBookingStatusResponse.getReactivateConsult() == 1) {
        String phoneUserNo = socketBookingStatusResponse.getAddressInfo() != null ? socketBookingStatusResponse.getAddressInfo().getPhone() : "";
        // With no address, the country id falls back to 106 here, while showFragment uses 0.
        int phoneCountryId = socketBookingStatusResponse.getAddressInfo() != null ? socketBookingStatusResponse.getAddressInfo().getPhoneCountryId() : 106;
        // This relies on the push carrying payment data whenever the reactivate value is 1.
        pushFragment(PaymentDetail3rdFragment.newInstance(socketBookingStatusResponse.getIndoSetPaymentResponse().getPaymentMethodCode(), phoneUserNo, phoneCountryId), TransitionType.NONE);
      } else if (socketBookingStatusResponse.getReactivateConsult() == 2) {
        onBacktoSelectMeds(socketBookingStatusResponse.getBookingId());
      }
    });
  }

  @Override
  public void onBacktoSelectMeds(String originBookingId) {
    // A null id from the socket falls back to this activity's booking id.
    String bookingId = originBookingId != null ? originBookingId : this.bookingId;
    // When started from the main screen, the caller gets RESULT_OK with the back-to-medicine flag
    // and the booking id. Otherwise the activity closes without a result.
    if (isFromMainActivity) {
      Intent intent = new Intent();
      intent.putExtra("back_select_med", true);
      intent.putExtra("booking_id", bookingId);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      finish();
    }
  }

  @Override
  public void onShowBack(boolean allowBack) {
    // The button and the flag change together, so the visible back button and onBackPressed stay
    // in agreement.
    btnBack.setVisibility(allowBack ? View.VISIBLE : View.GONE);
    this.isAllowBack = allowBack;
  }

  @Override
  public void onFinish() {
    // Returns RESULT_OK without extras, unlike onBacktoSelectMeds.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public String getBookingId() {
    return bookingId;
  }

  @Override
  public SetPaymentServer getSetPaymentServer() {
    return setPaymentServer;
  }

  @Override
  public void checkShowBackMenu() {
    // Reapplies the stored back flag to the button, for example after a fragment has changed.
    onShowBack(isAllowBack);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For this request code, data holds the picked country as JSON (none when the picker was left).
    // The parsed value is rebroadcast to whichever subscriber is waiting.
    if (requestCode == 1013 && data != null) {
      Country country = new Gson().fromJson(data.getStringExtra("country"), Country.class);
      // The request code travels with the country, so subscribers can tell which picker it came
      // from.
      EventBus.getDefault().post(new SelectedCountryEvent(requestCode, country));
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // Only this request code posts the calendar event. Other granted permissions are ignored here.
    if (requestCode == 1019) {
      EventBus.getDefault().post(new CalendarPermissionGrantedEvent());
    }
  }

  private void loadBookingDetail() {
    // This is called only from the close button set up where bookingInfo was non-null. An empty
    // booking id skips the reload.
    if (TextUtils.isEmpty(bookingInfo.getBookingId())) {
      return;
    }

    // Loading is signalled through LoadingEvent posts on EventBus rather than toggleLoading.
    subscriptions.add(
            NetworkService.getBookingDetail(bookingInfo.getBookingId())
                    .doOnSubscribe(() -> EventBus.getDefault().post(new LoadingEvent(true)))
                    .doOnTerminate(() -> EventBus.getDefault().post(new LoadingEvent(false)))
                    .doOnUnsubscribe(() -> EventBus.getDefault().post(new LoadingEvent(false)))
                    .subscribe(new SubscriberImpl<BookingInfo>() {
                      @Override
                      public void onNext(BookingInfo bookingInfo) {
                        DeliveryPayment3rdActivity.this.bookingInfo = bookingInfo;
                        // A null response pushes nothing.
                        if (DeliveryPayment3rdActivity.this.bookingInfo != null) {
                          HistoryDetailFragment detailFragment = HistoryDetailFragment.newInstance("LAYER_BOOKING",
                                  "Consultation History",
                                  DeliveryPayment3rdActivity.this.bookingInfo, null, true);
                          pushFragment(detailFragment, TransitionType.NONE);
                        }
                      }
                    })
    );
  }

  @Override
  protected void onDestroy() {
    // Cancels any booking-detail reload that is still running.
    if (subscriptions != null && !subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
    }
    super.onDestroy();
  }
}
