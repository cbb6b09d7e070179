/*
 * Robolectric tests of the package re-buy offer reached from the home banner. They drive
 * MainActivity from the offer through the dispensed medicines to order confirmation, find the
 * current page with shown(), and check both the screen texts and the JSON that the test server
 * holds. openOffer, costOrder and shown are static so other test classes can reuse the same path.
 * costOrder must run after openOffer, because it clicks Next on whatever fragment is visible at
 * the time. booking() reads the first user's first booking, which the tests either edit before
 * opening the offer or check after acting.
 */
package com.project.WhiteCoat.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.dialog.DialogOK2;
import com.project.WhiteCoat.presentation.fragment.cdmp_package.CdmpPackageFragment;
import com.project.WhiteCoat.presentation.fragment.confirm_order_payment.ConfirmOrderFragment;
import com.project.WhiteCoat.presentation.fragment.dispensed_medicine.DispensedMedicineFragment;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CdmpPackageFragmentTest extends AppTest {

    /** Opens the booking home and taps the CDMP re-buy banner; returns once the package's terms have loaded. */
    static MainActivity openOffer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click waits until isShown is true, because clicking earlier could hit a banner that
        // is not yet visible.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.ln_cdmp_banner).isShown());
        activity.findViewById(R.id.ln_cdmp_banner).performClick();
        // Waiting only for the fragment type is not enough. The terms view being shown is what
        // marks the offer as filled in before a test reads its texts or clicks Next.
        MainLooper.idleUntil(() -> shown(activity) instanceof CdmpPackageFragment
                && shown(activity).requireView().findViewById(R.id.tv_show_terms).isShown());
        return activity;
    }

    /** Next on the offer, then Next on the dispensed medicines; returns the order page's total. */
    static String costOrder(MainActivity activity) {
        shown(activity).requireView().findViewById(R.id.btn_next).performClick();
        // Each Next is followed by a wait for the next page type, so the following findViewById
        // searches the new page and not the one being left.
        MainLooper.idleUntil(() -> shown(activity) instanceof DispensedMedicineFragment);
        shown(activity).requireView().findViewById(R.id.btn_next).performClick();
        MainLooper.idleUntil(() -> shown(activity) instanceof ConfirmOrderFragment);
        // The cast assumes tv_total is a TextView; the text returned includes its "Total: "
        // prefix.
        return ((TextView) shown(activity).requireView().findViewById(R.id.tv_total)).getText().toString();
    }

    /**
     * Index 0 is taken from both users and bookings, so this throws if either array in the server
     * state is empty.
     */
    private JsonObject booking() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("bookings").get(0).getAsJsonObject();
    }

    @Test
    public void theRebuyBannerOpensTheOfferOfTheSeedBooking() {
        MainActivity activity = openOffer();

        List<String> texts = shownTexts(shown(activity).requireView());
        assertTrue(texts.toString(), texts.contains("Dr. Lim Wei recommends this plan"));
        assertTrue(texts.toString(), texts.contains("Diabetes Care Plan"));
        assertTrue(texts.toString(), texts.contains("Annual fee $120.00 x 1"));
        // Only the countdown layout's visibility is checked here; the countdown's expiry is
        // covered by the third test.
        assertTrue(shown(activity).requireView().findViewById(R.id.countDownlayout).isShown());
    }

    @Test
    public void costingOpensTheOrderWithTheServersTotalAndDeselectingThePackageLowersIt() {
        MainActivity activity = openOffer();

        assertEquals("Total: $163.00", costOrder(activity));
        // The server's stored total must match the one shown on the page, which ties the page to
        // the server's costing.
        assertEquals(163.0, booking().getAsJsonObject("order").get("total_cost").getAsDouble(), 0);

        // Two backs step from the order page to the medicines page and then to the offer, so
        // imgTick is found on the offer's view.
        activity.onBackPressed();
        activity.onBackPressed();
        shown(activity).requireView().findViewById(R.id.imgTick).performClick();
        // Deselecting the package removes its $120.00 annual fee from the recosted order: 163.00 −
        // 120.00 = 43.00.
        assertEquals("Total: $43.00", costOrder(activity));
        assertEquals("UNPAID", booking().getAsJsonObject("order").get("payment_status").getAsString());
    }

    @Test
    public void theCountdownsEndShowsItsDialogAndOkPricesAnEmptyOrder() {
        // The start stamp is set 15 minutes minus 2 seconds in the past, in the named zone's local
        // time with no offset in the pattern. A 15-minute countdown from it therefore ends about 2
        // seconds after the offer opens, and the idleUntil below waits that out.
        booking().addProperty("count_down_start_date", LocalDateTime.now(ZoneId.of("Asia/Singapore"))
                .minusMinutes(15).plusSeconds(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        MainActivity activity = openOffer();

        // Both the type and isShowing are checked, because getLatestDialog may still return an
        // earlier dialog, or one that was dismissed.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogOK2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("Time is up"));

        dialog.findViewById(R.id.lblOK).performClick();
        MainLooper.idleUntil(() -> shown(activity) instanceof ConfirmOrderFragment);
        // After OK on the expiry dialog, the order reached on the confirmation page holds zero
        // items.
        assertEquals(0, booking().getAsJsonObject("order").getAsJsonArray("items").size());
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null if none is visible;
     * callers that chain requireView would then throw.
     */
    static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
