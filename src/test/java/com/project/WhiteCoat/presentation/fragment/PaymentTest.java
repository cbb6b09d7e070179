/*
 * Robolectric tests of paying the package order, booking BK-1001 of the first seeded user, and of
 * managing the saved cards. Each payment test reuses openOffer and costOrder to reach the order
 * page. From there the payment-method dialog leads to a saved card, to one of two gateway web
 * views, or to the add-card page. The test itself plays the gateway: payAt posts the payment to
 * the server, and followRedirect fetches the page's 302 and gives its target to the app's
 * WebViewClient, since Robolectric's WebView loads nothing. Results are checked in the order JSON
 * of the server state.
 */
package com.project.WhiteCoat.presentation.fragment;

import static com.project.WhiteCoat.presentation.fragment.CdmpPackageFragmentTest.costOrder;
import static com.project.WhiteCoat.presentation.fragment.CdmpPackageFragmentTest.openOffer;
import static com.project.WhiteCoat.presentation.fragment.CdmpPackageFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.dialog.DialogOK;
import com.project.WhiteCoat.presentation.fragment.acme_web_view.AcmeWebViewFragment;
import com.project.WhiteCoat.presentation.fragment.confirm_order_payment.ConfirmOrderFragment;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.ConsultFeedbackFragment;
import com.project.WhiteCoat.presentation.fragment.payment_method.PaymentMethodFragment;
import com.project.WhiteCoat.presentation.fragment.zalo_web_view.ZaloWebViewFragment;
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
public class PaymentTest extends AppTest {

    private JsonObject user() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * The first booking's order object, read fresh on each call so idleUntil sees changes the
     * server makes.
     */
    private JsonObject order() {
        return user().getAsJsonArray("bookings").get(0).getAsJsonObject().getAsJsonObject("order");
    }

    /** Pay on the order page: the payment-method choice. */
    private static Dialog choosePaymentMethod(MainActivity activity) {
        shown(activity).requireView().findViewById(R.id.btn_pay).performClick();
        // The dialog is accepted only once it is showing and contains llAcme. This tells the
        // payment-method choice apart from any earlier dialog that getLatestDialog might still
        // return.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.llAcme) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Acme on the choice: the gateway's page. */
    private static WebView openAcme(MainActivity activity) {
        choosePaymentMethod(activity).findViewById(R.id.llAcme).performClick();
        MainLooper.idleUntil(() -> shown(activity) instanceof AcmeWebViewFragment);
        return shown(activity).requireView().findViewById(R.id.web_view);
    }

    /** The ZaloPay card (the user's third) on the choice: ZaloPay's page. */
    private static WebView openZaloPay(MainActivity activity) {
        AutoCompleteTextView field = choosePaymentMethod(activity).findViewById(R.id.dropdown_input_tvAutoComplete);
        // Index 2 is the third card, which is the card flagged is_from_zalopay that the calling
        // test appends to the two seeded cards. getView with a null parent builds a standalone row
        // whose click listener still fires.
        field.getAdapter().getView(2, null, null).findViewById(R.id.rowLayout).performClick();
        MainLooper.idleUntil(() -> shown(activity) instanceof ZaloWebViewFragment);
        return shown(activity).requireView().findViewById(R.id.web_view);
    }

    /** The gateway's side: the test pays the order there. */
    private void payAt(String gateway) throws IOException {
        // The path combines the gateway name with the booking id; a 200 confirms that the server
        // recorded the payment.
        HttpURLConnection pay = (HttpURLConnection) new URL(server.getBaseUrl() + "gateway/" + gateway + "/BK-1001/pay").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
    }

    /** OK on the payment's summary: the feedback page, once the receipt is made. */
    private void okOnTheSummaryReachesTheFeedbackWithAReceipt(MainActivity activity) {
        // The summary is a DialogOK; its positive button leads on to the feedback page.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogOK && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The wait also requires receipt_no on the order, so the feedback page alone does not end
        // it before the receipt exists.
        MainLooper.idleUntil(() -> shown(activity) instanceof ConsultFeedbackFragment && order().has("receipt_no"));
    }

    /** Loads the gateway's page and hands its redirect to the page's client; returns the redirect. */
    private static String followRedirect(WebView webView) throws IOException {
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read instead of
        // the target page.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        String redirect = page.getHeaderField("Location");
        // Hands the redirect to the client the way a real WebView would ask it; the app's client
        // decides from that URL where to go next.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        return redirect;
    }

    @Test
    public void aCardChosenInThePickerPaysTheOrder() {
        // Card charges are accepted on the server before the card is picked, so choosing it
        // completes the payment.
        server.acceptCardCharges();
        MainActivity activity = openOffer();
        costOrder(activity);

        Dialog dialog = choosePaymentMethod(activity);
        // This click opens the card dropdown whose adapter rows are read next.
        dialog.findViewById(R.id.layoutItemPaymentMethodContent).performClick();
        AutoCompleteTextView field = dialog.findViewById(R.id.dropdown_input_tvAutoComplete);
        // Index 1 is the second seeded card: the field shows "Card ending 5454", and the server
        // stores it as CARD-2.
        field.getAdapter().getView(1, null, null).findViewById(R.id.rowLayout).performClick();

        assertEquals("Card ending 5454", field.getText().toString());
        // The payment completes in the background, so the PAID status is waited for rather than
        // read at once.
        MainLooper.idleUntil(() -> "PAID".equals(order().get("payment_status").getAsString()));
        assertEquals("CARD-2", order().get("card_id").getAsString());
    }

    @Test
    public void theAddCardRowShowsItsLabelAndOpensZaloPaysAddCardPage() {
        MainActivity activity = openOffer();
        costOrder(activity);

        AutoCompleteTextView field = choosePaymentMethod(activity).findViewById(R.id.dropdown_input_tvAutoComplete);
        // With only the two seeded cards, index 2 is the add row rather than a card.
        ViewGroup addRow = field.getAdapter().getView(2, null, null).findViewById(R.id.rl_add);
        // Measuring with UNSPECIFIED specs shows whether the row has any height; a zero height
        // would mean its content is hidden.
        addRow.measure(0, 0);
        assertTrue(addRow.getMeasuredHeight() > 0);
        assertEquals("Add card", ((TextView) addRow.getChildAt(0)).getText().toString());
        addRow.performClick();
        MainLooper.idleUntil(() -> shown(activity) instanceof ZaloWebViewFragment);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl().contains("gateway/zalopay-card/"));
    }

    @Test
    public void aZaloPayPaymentUnpaidStaysOnTheOrderAndPaidReachesTheSummaryWithAReceipt() throws IOException {
        JsonObject zaloCard = new JsonObject();
        zaloCard.addProperty("id", "ZP-1");
        zaloCard.addProperty("type", "Master");
        zaloCard.addProperty("masked_card", "9704");
        zaloCard.addProperty("is_from_zalopay", true);
        user().getAsJsonArray("cards").add(zaloCard);
        MainActivity activity = openOffer();
        costOrder(activity);

        // Following the redirect before any payment yields result=FAIL. The app returns to the
        // order page and the order stays UNPAID.
        assertTrue(followRedirect(openZaloPay(activity)).contains("result=FAIL"));
        MainLooper.idleUntil(() -> shown(activity) instanceof ConfirmOrderFragment);
        assertEquals("UNPAID", order().get("payment_status").getAsString());

        WebView zaloPay = openZaloPay(activity);
        // The payment is posted before the redirect is followed, so the redirect now reports
        // result=SUCCESS and the summary follows.
        payAt("zalopay");
        assertTrue(followRedirect(zaloPay).contains("result=SUCCESS"));
        okOnTheSummaryReachesTheFeedbackWithAReceipt(activity);
        assertEquals("zalopay", order().get("payment_method").getAsString());
    }

    @Test
    public void acmeUnpaidGoesBackAndPaidByTheGatewayReachesTheSummaryWithAReceipt() throws IOException {
        MainActivity activity = openOffer();
        costOrder(activity);

        // The unpaid redirect reports FAILED and returns to the order page, as the other gateway
        // does with result=FAIL.
        assertTrue(followRedirect(openAcme(activity)).contains("FAILED"));
        MainLooper.idleUntil(() -> shown(activity) instanceof ConfirmOrderFragment);

        WebView acme = openAcme(activity);
        payAt("acme");
        assertTrue(followRedirect(acme).contains("SUCCEEDED"));
        okOnTheSummaryReachesTheFeedbackWithAReceipt(activity);
        assertEquals("acme", order().get("payment_method").getAsString());
    }

    @Test
    public void acmePaidOnItsPageRebuiltFromItsArgumentsReachesTheSummaryWithAReceipt() throws IOException {
        MainActivity activity = openOffer();
        costOrder(activity);
        openAcme(activity);

        // As after a rotation or a process death: the page is made again from its class and its arguments.
        Fragment rebuilt = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), AcmeWebViewFragment.class.getName());
        // The rebuilt page receives only the visible page's arguments, so paying through it checks
        // that those arguments alone are enough.
        rebuilt.setArguments(shown(activity).getArguments());
        activity.pushFragment(rebuilt, "Payment Gateway", 0, false, false);
        payAt("acme");
        // The redirect goes through the rebuilt page's own web view and client, not the one opened
        // by openAcme.
        assertTrue(followRedirect(rebuilt.requireView().findViewById(R.id.web_view)).contains("SUCCEEDED"));
        okOnTheSummaryReachesTheFeedbackWithAReceipt(activity);
    }

    @Test
    public void thePaymentMethodsListTheSavedCardsAndMakeDefaultMovesTheDefault() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_more).performClick();
        activity.findViewById(R.id.pf_payment_method).performClick();
        // The wait also requires an adapter on rv_cards; the fragment type alone can be true
        // before the cards are bound.
        MainLooper.idleUntil(() -> shown(activity) instanceof PaymentMethodFragment
                && ((RecyclerView) activity.findViewById(R.id.rv_cards)).getAdapter() != null);
        RecyclerView cards = activity.findViewById(R.id.rv_cards);
        // Measured and laid out by hand so the card rows exist and their texts and holders can be
        // read.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 2000);

        List<String> texts = shownTexts(cards);
        // The exact list fixes the order: card 4242 is the default, and card 5454 offers Make
        // default.
        assertEquals(List.of("Card ending 4242", "Default", "Card ending 5454", "Make default"), texts);
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.makeDefaultLayout).performClick();

        JsonArray saved = user().getAsJsonArray("cards");
        // The server updates the flag in the background, so it is waited for. After that, the
        // first card must no longer be the default.
        MainLooper.idleUntil(() -> saved.get(1).getAsJsonObject().get("is_default").getAsBoolean());
        assertFalse(saved.get(0).getAsJsonObject().get("is_default").getAsBoolean());
    }
}
