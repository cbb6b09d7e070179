/*
 * Checks the booking home in MainActivity under Robolectric: the appointment card and its status,
 * the popular and all-service grids, the ThinkWell page opened from a tile, and the dialogs the
 * home shows. Tests edit the server's JSON before launching or before a pause and resume, so the
 * app loads the edited appointments and doctors. Time-dependent cases move the Joda clock forward
 * with a global offset and then run the main looper, and resetClock restores the system clock
 * after every test. Several tests open two homes and destroy one, to check that the destroyed
 * home's card stops updating while the live one still updates.
 */
package com.project.WhiteCoat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewActivity;
import com.project.WhiteCoat.presentation.fragment.tbtc.ThinkWellFragment;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Ready once the popular grid has an adapter and the appointment card is shown.
     */
    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView popular = activity.findViewById(R.id.gridView);
        MainLooper.idleUntil(() -> popular.getAdapter() != null && activity.findViewById(R.id.ln_appointment).isShown());
        return activity;
    }

    @After
    public void resetClock() {
        // The Joda offset is global static state, so it is cleared after each test to keep later
        // tests on real time.
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
    }

    /** The home card's confirmed online appointment starts in five minutes; three minutes later it is due. */
    private ActivityController<MainActivity> launchWithAppointmentDueSoon() {
        // Five minutes ahead, the card shows Confirmed at launch; a later three-minute clock
        // offset leaves two minutes, and the card then offers Start now.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject()
                .addProperty("appointment_time", LocalDateTime.now(ZoneId.of("Asia/Singapore")).plusMinutes(5)
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        // The controller is returned so tests can later destroy this home or pause and resume it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainLooper.idleUntil(() -> screen(controller.get()).contains("Confirmed"));
        return controller;
    }

    private static String cardStatus(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_appointment_status)).getText().toString();
    }

    private List<String> screen(MainActivity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /**
     * Texts of the latest dialog, or an empty list when there is none or it is no longer showing,
     * so tests can poll before a dialog appears and check dismissal with isEmpty.
     */
    private static List<String> dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? List.of() : shownTexts(dialog.getWindow().getDecorView());
    }

    private static void tapPopularTile(MainActivity activity, int position) {
        RecyclerView popular = activity.findViewById(R.id.gridView);
        // The grid is measured and laid out at 1080 by 4000 so view holders exist for the tapped
        // position.
        popular.measure(0, 0);
        popular.layout(0, 0, 1080, 4000);
        popular.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theBookingHomeShowsTheUpcomingAppointmentAndTheServices() {
        MainActivity activity = launch();

        List<String> texts = screen(activity);
        assertTrue(texts.toString(), texts.contains("Dr. Lim Wei, General Practitioner"));
        assertTrue(texts.toString(), texts.contains("Online appointment"));
        RecyclerView popular = activity.findViewById(R.id.gridView);
        RecyclerView all = activity.findViewById(R.id.gridview_all_service);
        // Both grids list three services from the server's data.
        assertEquals(3, popular.getAdapter().getItemCount());
        assertEquals(3, all.getAdapter().getItemCount());
    }

    @Test
    public void aConfirmedOnlineAppointmentDueWithinThreeMinutesOffersStartNow() {
        JsonObject appointment = server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("appointments").get(0).getAsJsonObject();
        // Two minutes ahead at launch, the card must offer Start now at once.
        appointment.addProperty("appointment_time", LocalDateTime.now(ZoneId.of("Asia/Singapore")).plusMinutes(2)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));

        MainActivity activity = launch();

        assertTrue(screen(activity).contains("Start now"));
    }

    @Test
    public void theCardTurnsToStartNowWhenDueThoughAnotherHomeClosed() {
        ActivityController<MainActivity> other = launchWithAppointmentDueSoon();
        MainActivity activity = launchWithAppointmentDueSoon().get();

        // The first home is destroyed; each idleMainLooper call then runs main-looper tasks due
        // within ten simulated seconds, before and after the clock moves three minutes on.
        other.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        org.joda.time.DateTimeUtils.setCurrentMillisOffset(TimeUnit.MINUTES.toMillis(3));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // The surviving home's card must still update to Start now after the other home closed.
        assertEquals("Start now", cardStatus(activity));
    }

    @Test
    public void aClosedHomesCardIsNoLongerCheckedOnceAnotherHomeOpens() {
        ActivityController<MainActivity> closed = launchWithAppointmentDueSoon();
        // The closed home's status view is kept so the test can check it is not updated after
        // destruction.
        TextView closedStatus = closed.get().findViewById(R.id.tv_appointment_status);
        closed.pause().stop().destroy();
        MainActivity activity = launchWithAppointmentDueSoon().get();

        org.joda.time.DateTimeUtils.setCurrentMillisOffset(TimeUnit.MINUTES.toMillis(3));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals("Start now", cardStatus(activity));
        // Only the open home moves to Start now; the destroyed one keeps Confirmed.
        assertEquals("Confirmed", closedStatus.getText().toString());
    }

    @Test
    public void aPendingInClinicAppointmentShownAfterAResumeIsNotOfferedStartNow() {
        ActivityController<MainActivity> controller = launchWithAppointmentDueSoon();
        JsonArray appointments = server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appointments");
        // After launch, the first appointment gets status 3 and the second takes the first's time,
        // so after a resume the card shows Pending at a time that would be due.
        appointments.get(0).getAsJsonObject().addProperty("appointment_status", 3);
        appointments.get(1).getAsJsonObject().add("appointment_time", appointments.get(0).getAsJsonObject().get("appointment_time"));
        controller.pause().resume();
        MainLooper.idleUntil(() -> screen(controller.get()).contains("Pending"));

        org.joda.time.DateTimeUtils.setCurrentMillisOffset(TimeUnit.MINUTES.toMillis(3));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // Three minutes later the card must still read Pending rather than Start now.
        assertEquals("Pending", cardStatus(controller.get()));
    }

    @Test
    public void theThinkWellTileOpensTheThinkWellPageOfService8() {
        MainActivity activity = launch();

        // Position 2 in the popular grid opens the ThinkWell fragment, whose url argument is
        // checked.
        tapPopularTile(activity, 2);
        MainLooper.idleUntil(() -> shown(activity) instanceof ThinkWellFragment);

        String url = shown(activity).requireArguments().getString("url");
        assertEquals("https://thinkwell.example.com/home", url);
    }

    @Test
    public void theThinkWellPagesBookAppointmentLinkStartsTheThinkWellConsult() {
        MainActivity activity = launch();
        tapPopularTile(activity, 2);
        MainLooper.idleUntil(() -> shown(activity) instanceof ThinkWellFragment);
        WebView page = activity.findViewById(R.id.web_view);

        // Feeds the app's WebViewClient the book_appointment link, as when the page navigates to
        // it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "whitecoat://book_appointment");

        Intent consult = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreConsultNewActivity.class.getName(), consult.getComponent().getClassName());
        // The consult screen is started with consult_type 8; the default 0 would show the extra
        // was missing.
        assertEquals(8, consult.getIntExtra("consult_type", 0));
    }

    @Test
    public void leavingTheThinkWellPageWhileItsSharedImageDownloadsLeavesTheHomeStanding() {
        MainActivity activity = launch();
        tapPopularTile(activity, 2);
        MainLooper.idleUntil(() -> shown(activity) instanceof ThinkWellFragment);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WebView page = activity.findViewById(R.id.web_view);

        // A share link whose url is an image on the test server, followed at once by Back, leaving
        // the page while the image is fetched.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "whitecoat://share_self_care_button_click?url=" + server.getBaseUrl() + "files/guides/book.png");
        activity.onBackPressed();
        AtomicBoolean downloaded = new AtomicBoolean();
        // The marker runs only after any task queued earlier on the serial executor, so once it is
        // set such a download has finished; idleMainLooper then delivers its results.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> downloaded.set(true));
        MainLooper.idleUntil(downloaded::get);
        ShadowLooper.idleMainLooper();

        assertTrue(screen(activity).contains("Dr. Lim Wei, General Practitioner"));
        // The home must still be standing and no share activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreInfoOnAnInClinicAppointmentWithDocumentsShowsTheDocumentsDialog() {
        // With the first appointment at status 3 the card shows More info, whose dialog lists the
        // documents to bring.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appointments").get(0)
                .getAsJsonObject().addProperty("appointment_status", 3);
        MainActivity activity = launch();

        activity.findViewById(R.id.tv_more_info).performClick();

        MainLooper.idleUntil(() -> dialog().contains("Documents required"));
        assertTrue(dialog().contains("Please bring your:\n1. NRIC\n2. Referral letter"));
    }

    @Test
    public void theCardShowsNoPatientLineForAChildlessAppointmentAfterAResume() {
        JsonArray appointments = server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appointments");
        JsonObject online = appointments.get(0).getAsJsonObject();
        JsonObject inClinic = appointments.get(1).getAsJsonObject();
        online.addProperty("appointment_status", 3);
        // Only the second appointment has a child, so the card shows Lily Tan while the second is
        // the one shown.
        inClinic.addProperty("child_name", "Lily Tan");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainLooper.idleUntil(() -> screen(controller.get()).contains("Lily Tan"));

        // The statuses are swapped so that after the resume the card shows the first appointment,
        // which has no child.
        online.addProperty("appointment_status", 2);
        inClinic.addProperty("appointment_status", 3);
        controller.pause().resume();

        MainLooper.idleUntil(() -> screen(controller.get()).contains("Dr. Lim Wei, General Practitioner"));
        // The child line must be hidden rather than keep the name from the earlier binding.
        assertFalse(controller.get().findViewById(R.id.tv_child_name).isShown());
    }

    @Test
    public void backOnTheCampaignPopupLeavesTheHomeStanding() {
        MainActivity activity = launch();
        // The home shows a campaign dialog on its own after launch; the test waits for it.
        MainLooper.idleUntil(() -> dialog().contains("Access ThinkWell"));

        ShadowDialog.getLatestDialog().onBackPressed();

        // Back dismisses the popup only, leaving the home in place.
        assertTrue(dialog().isEmpty());
        assertTrue(screen(activity).contains("Dr. Lim Wei, General Practitioner"));
    }

    @Test
    public void theGpTileOpensTheConsultOnlyWithADoctorOnline() {
        JsonObject doctor = server.state().getAsJsonArray("doctors").get(0).getAsJsonObject();
        // With the first doctor offline, the GP tile at position 0 must show a message and start
        // nothing.
        doctor.addProperty("is_online", false);
        MainActivity activity = launch();

        tapPopularTile(activity, 0);
        MainLooper.idleUntil(() -> dialog().contains("No doctor is available right now. Please try again later."));
        assertNull(shadowOf(activity).getNextStartedActivity());

        doctor.addProperty("is_online", true);
        tapPopularTile(activity, 0);
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Once the doctor is online, the same tile starts the consult with consult_type 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("consult_type", 0));
    }

    /**
     * The first visible fragment of the activity, or null when none is visible.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
