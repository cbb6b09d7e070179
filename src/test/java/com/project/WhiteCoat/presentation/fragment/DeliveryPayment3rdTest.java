/*
 * Robolectric tests of the delivery order and its payment for the third seeded user. The flow
 * begins on MainActivity's package offer. Next on the medicines asks to start
 * DeliveryPayment3rdActivity for a result, and the test builds that activity from the captured
 * intent. It then drives courier choice, pay, the gateway's push, cancellation and reactivation.
 * The activity field holds the second activity only after openCourierChoice has run, and screen()
 * and page() read from it, so neither may be called earlier. booking() reads the order of booking
 * BK-3001 from the server state, and the server calls in the tests change that state for the app
 * to pick up.
 */
package com.project.WhiteCoat.presentation.fragment;

import static com.project.WhiteCoat.presentation.fragment.CdmpPackageFragmentTest.openOffer;
import static com.project.WhiteCoat.presentation.fragment.CdmpPackageFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.deliveryPayment3rd.DeliveryPayment3rdActivity;
import com.project.WhiteCoat.presentation.dialog.DialogOutOfDeli;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.ConsultFeedbackFragment;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.HistoryDetailFragment;
import com.project.WhiteCoat.presentation.fragment.deliveryPayment3th.BookingCancellation;
import com.project.WhiteCoat.presentation.fragment.deliveryPayment3th.PaymentDetail3rdFragment;
import com.project.WhiteCoat.presentation.fragment.dispensed_medicine.DispensedMedicineFragment;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeliveryPayment3rdTest extends AppTest {

    /**
     * The id appears in the gateway URL, in the server's watch, expiry and reactivation calls, and
     * in the expected history text "Booking BK-3001 ...".
     */
    private static final String BOOKING = "BK-3001";

    /**
     * Null until openCourierChoice builds it from MainActivity's started intent.
     */
    private DeliveryPayment3rdActivity activity;

    /**
     * Signs in as the third seeded user, which is why booking() and the address edit below read
     * index 2 of users.
     */
    @Override
    protected String signInAs() {
        return "sari.wijaya@example.com";
    }

    /**
     * Index 2 is tied to signInAs; the user's first booking is the one the tests order against.
     */
    private JsonObject booking() {
        return server.state().getAsJsonArray("users").get(2).getAsJsonObject()
                .getAsJsonArray("bookings").get(0).getAsJsonObject();
    }

    /**
     * Reads only the activity's own window. Dialogs have windows of their own, so the
     * out-of-delivery test reads them through ShadowDialog instead.
     */
    private List<String> screen() {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /**
     * The fragment currently in R.id.container, or null if none has been added yet.
     */
    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Measures with EXACTLY specs and lays the view out at 1080×1800, so its children have a size
     * and position before their texts are read or asserted as shown.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
    }

    /** The re-buy banner, the package taken (Next) or declined, Next on the medicines: the delivery order opens on its couriers. */
    private void openCourierChoice(int offerButton) {
        MainActivity main = openOffer();
        // offerButton is either btn_next, to take the package, or tv_no_medications, to decline
        // it; both lead to the medicines page awaited next.
        shown(main).requireView().findViewById(offerButton).performClick();
        MainLooper.idleUntil(() -> shown(main) instanceof DispensedMedicineFragment);
        shown(main).requireView().findViewById(R.id.btn_next).performClick();
        // Robolectric only records the activity started for a result, so the delivery activity is
        // built by hand from that intent and taken through setup. If nothing was started, the
        // intent lookup yields null and this line throws.
        activity = Robolectric.buildActivity(DeliveryPayment3rdActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    private void chooseGoSend() {
        // The expected text has two spaces before the price and must match a shown text exactly,
        // so the wait ends only once the courier rows are filled in.
        MainLooper.idleUntil(() -> screen().contains("GoSend Instant  $3.00"));
        LinearLayout couriers = activity.findViewById(R.id.ll_couriers);
        // Clicks every child whose text starts with the courier's name, not just the first one.
        // Each child is cast to TextView, so a row of any other type would throw.
        for (int i = 0; i < couriers.getChildCount(); i++) {
            if (((TextView) couriers.getChildAt(i)).getText().toString().startsWith("GoSend")) couriers.getChildAt(i).performClick();
        }
    }

    /** Without the package, GoSend on the couriers, then Pay on the priced order: its payment detail. */
    private void confirmOrder() {
        // Declines the package, so the order holds only the medicines and the delivery fee.
        openCourierChoice(R.id.tv_no_medications);
        chooseGoSend();
        // The declined order totals $13.00, and the next test, which takes the package, expects
        // $53.00; the $40.00 plan line is exactly the difference.
        MainLooper.idleUntil(() -> screen().contains("Total: $13.00"));
        assertTrue(screen().contains("Delivering to Jl. Sudirman 21, Jakarta"));
        activity.findViewById(R.id.btn_pay).performClick();
        // Waits both for the payment page and for the server to report BK-3001 as watched, so
        // anything a test triggers on the server afterwards happens only once that holds.
        MainLooper.idleUntil(() -> page() instanceof PaymentDetail3rdFragment && server.isWatched(BOOKING));
        // rv_phone is laid out so the phone fields read in the tests below exist with bound text.
        layout(activity.findViewById(R.id.rv_phone));
    }

    @Test
    public void theChosenCourierPricesTheOrderWhosePaymentIsThenAwaitedAndALeftCountryPickerKeepsTheCode() {
        confirmOrder();

        JsonObject order = booking().getAsJsonObject("order");
        // Choosing the courier is stored on the server's order as courier CR-2, while the payment
        // stays UNPAID until paid at the gateway.
        assertEquals("CR-2", order.get("courier_id").getAsString());
        assertEquals("UNPAID", order.get("payment_status").getAsString());
        assertTrue(screen().contains("Pay with OVO"));
        assertEquals("+62", ((TextView) activity.findViewById(R.id.tvUpdateCountryCode)).getText().toString());
        assertEquals("81234567890", ((EditText) activity.findViewById(R.id.etUpdatePhone)).getText().toString());
        assertFalse(activity.findViewById(R.id.btnBack).isShown());

        // The code picker is started for a result. The test returns RESULT_CANCELED with no data,
        // and the code shown must stay +62.
        activity.findViewById(R.id.tvUpdateCountryCode).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("+62", ((TextView) activity.findViewById(R.id.tvUpdateCountryCode)).getText().toString());
    }

    @Test
    public void theOrderTakingThePackageListsItsLine() {
        openCourierChoice(R.id.btn_next);
        chooseGoSend();

        // Taking the package adds its $40.00 line to the $13.00 order: 13.00 + 40.00 = 53.00.
        MainLooper.idleUntil(() -> screen().contains("Total: $53.00"));
        assertTrue(screen().toString(), screen().contains("Hypertension Care Plan  $40.00"));
    }

    @Test
    public void thePaymentPaidAtTheGatewayIsPushedAndShowsTheFeedbackThenTheDelivery() throws IOException {
        confirmOrder();
        EditText phone = activity.findViewById(R.id.etUpdatePhone);
        // The field gets focus before its text is set, as a user typing would give it. The padded
        // value is stored trimmed, as checked below.
        phone.requestFocus();
        phone.setText(" 81299990000 ");
        activity.findViewById(R.id.btn_pay).performClick();
        MainLooper.idleUntil(() -> screen().contains("Complete your payment in OVO. Your order goes to Jl. Sudirman 21, Jakarta."));
        assertEquals("81299990000", booking().getAsJsonObject("order").get("payment_phone").getAsString());

        // The test plays the gateway's side with a POST to the server's pay endpoint for this
        // booking. The app learns of the payment only from the server, which is what moves it to
        // the feedback page.
        HttpURLConnection pay = (HttpURLConnection) new URL(server.getBaseUrl() + "gateway/ovo/" + BOOKING + "/pay").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
        MainLooper.idleUntil(() -> page() instanceof ConsultFeedbackFragment);
        assertTrue(screen().contains("How was your consultation with Dr. Sari Putri?"));
        assertEquals("Feedback", ((TextView) activity.findViewById(R.id.lblTitle)).getText().toString());

        // btnRight leaves the feedback page for the booking's history detail.
        activity.findViewById(R.id.btnRight).performClick();
        MainLooper.idleUntil(() -> page() instanceof HistoryDetailFragment);
        // vp_delivery is laid out so its pages exist before the delivery texts are read.
        layout(activity.findViewById(R.id.vp_delivery));
        assertTrue(screen().contains("Booking BK-3001: order of $13.00."));
        // One view holds the booking, courier and status joined by newlines, so the whole string
        // must match.
        assertTrue(screen().toString(), screen().contains("Booking BK-3001\nCourier: GoSend Instant\nStatus: Preparing your order"));
    }

    @Test
    public void aCancelledPaymentShowsTheCancellationAndAReactivationReopensThePaymentDetail() {
        confirmOrder();

        // Expiring the payment on the server must replace the payment page with
        // BookingCancellation without any input from the test.
        server.paymentExpires(BOOKING);
        MainLooper.idleUntil(() -> page() instanceof BookingCancellation);
        assertTrue(screen().contains("Your order was cancelled as the payment was not received."));

        // Reactivating the consult on the server must bring the payment detail back.
        server.reactivateConsult(BOOKING, 1);
        MainLooper.idleUntil(() -> page() instanceof PaymentDetail3rdFragment);
        assertTrue(screen().contains("Pay with OVO"));
    }

    @Test
    public void anAddressOutsideDeliveryIsToldWithNoCourier() {
        // Sets country_id 203 on the user's first address before the flow starts. The test then
        // expects the out-of-delivery dialog instead of priced couriers.
        server.state().getAsJsonArray("users").get(2).getAsJsonObject().getAsJsonArray("addresses").get(0)
                .getAsJsonObject().addProperty("country_id", 203);
        openCourierChoice(R.id.tv_no_medications);

        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogOutOfDeli);
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Our couriers do not deliver to Jl. Sudirman 21, Jakarta yet."));
        // No courier rows are added for that address, so ll_couriers stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ll_couriers)).getChildCount());
    }
}
