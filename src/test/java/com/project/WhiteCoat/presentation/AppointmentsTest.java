/*
 * Drives MainActivity from the More tab into the appointments list and checks it against the
 * server state: each row's status, cancelling with a picked or free-text reason, cancelling after
 * the activity is recreated, when reschedule is offered to an Indonesian user, and rebooking into
 * a doctor's first free slot. Helpers open the list, lay rows out so the RecyclerView binds them,
 * and find appointments in the first user's JSON. MainLooper.idleUntil waits for asynchronous work
 * before each check.
 */
package com.project.WhiteCoat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewActivity;
import com.project.WhiteCoat.presentation.dialog.DialogOK2;
import com.project.WhiteCoat.stub.signin.SignInStandIn;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;
import com.project.WhiteCoat.utils.DateTimeUtils;
import com.project.WhiteCoat.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest extends AppTest {

    /**
     * The controller is kept so tests can recreate, pause and resume the same activity; after
     * recreate, activity must be read from it again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Every test starts here, on a fresh MainActivity, and waits until the adapter holds the four
     * appointments.
     */
    private RecyclerView openAppointments() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tab_more).performClick();
        activity.findViewById(R.id.pf_appointment).performClick();
        RecyclerView list = activity.findViewById(R.id.rcv_appointment);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    private static List<View> rows(RecyclerView list) {
        // The height spec of 0 is UNSPECIFIED, and the 20000-pixel layout gives room for every
        // row, so all rows are bound as child views at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> statuses(RecyclerView list) {
        List<String> statuses = new ArrayList<>();
        for (View row : rows(list)) statuses.add(((TextView) row.findViewById(R.id.tv_appointment_status)).getText().toString());
        return statuses;
    }

    private JsonObject appointment(String bookingId) {
        // Entries without a booking_id are skipped, and a miss fails with the id as its message.
        for (com.google.gson.JsonElement a : server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appointments")) {
            if (a.getAsJsonObject().has("booking_id") && a.getAsJsonObject().get("booking_id").getAsString().equals(bookingId)) return a.getAsJsonObject();
        }
        throw new AssertionError(bookingId);
    }

    /** Opens the cancellation of the confirmed appointment (BK-2001) and picks the reason in that row. */
    private RecyclerView cancelConfirmedWithReason(RecyclerView list, int reasonRow) {
        openCancellation(list, "Confirmed");
        RecyclerView reasons = activity.findViewById(R.id.rcv_reason);
        rows(reasons).get(reasonRow).performClick();
        return reasons;
    }

    private void openCancellation(RecyclerView list, String status) {
        // The rows are matched by status text, which works because Pending and Confirmed each
        // occur once in this list.
        for (View row : rows(list)) {
            if (status.contentEquals(((TextView) row.findViewById(R.id.tv_appointment_status)).getText())) {
                row.findViewById(R.id.btn_cancel).performClick();
            }
        }
        // The reason list exists only once the cancellation page is shown, so this wait confirms
        // the click opened it.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rcv_reason) != null);
    }

    @Test
    public void theAppointmentsRowListsTheUsersAppointmentsWithTheirStatus() {
        RecyclerView list = openAppointments();

        // The equality also fixes the row order, so a change in how the list sorts fails this
        // check.
        assertEquals(List.of("Pending", "Cancelled", "Confirmed", "Recommended"), statuses(list));
        List<String> texts = shownTexts(list);
        assertTrue(texts.toString(), texts.contains("Dr. Tan Mei Ling"));
        assertTrue(texts.toString(), texts.contains("• Metformin 500 mg"));
    }

    @Test
    public void cancellingWithAReasonCancelsItOnTheServerAndInTheList() {
        RecyclerView list = openAppointments();

        cancelConfirmedWithReason(list, 1);
        activity.findViewById(R.id.btn_confirm).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogOK2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("Appointment cancelled"));
        dialog.findViewById(R.id.lblOK).performClick();

        // BK-2001 goes from status 2, which the refusal test shows unchanged, to 3, and reason row
        // 1 is stored as id 2.
        assertEquals(3, appointment("BK-2001").get("appointment_status").getAsInt());
        assertEquals(2, appointment("BK-2001").get("cancellation_reason_id").getAsInt());
        // One row said Cancelled before, so two shows that the list was loaded again with
        // BK-2001's new status.
        MainLooper.idleUntil(() -> Collections.frequency(statuses(list), "Cancelled") == 2);
        assertTrue(list.isShown());
    }

    @Test
    public void theCancellationPageRecreatedByTheSystemStillCancelsTheAppointment() {
        RecyclerView list = openAppointments();
        openCancellation(list, "Confirmed");

        // recreate destroys and rebuilds the activity, so the cancellation page must restore
        // itself and the old activity reference is stale.
        controller.recreate();
        activity = controller.get();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rcv_reason) != null);
        rows(activity.findViewById(R.id.rcv_reason)).get(1).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();

        MainLooper.idleUntil(() -> appointment("BK-2001").get("appointment_status").getAsInt() == 3);
        assertEquals(2, appointment("BK-2001").get("cancellation_reason_id").getAsInt());
    }

    /** Reschedule replaces cancel on an Indonesian user's paediatric and ObGyn rows more than three hours ahead. */
    @Test
    public void anIndonesianUserIsOfferedRescheduleOnlyOnAPaediatricAppointmentStillOn() {
        // The profile's country_id is changed, then the user signs in again so the app reads the
        // new country.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("profile").addProperty("country_id", 106);
        SignInStandIn.signIn(USER_WITH_PROFILES);
        appointment("BK-2002").addProperty("service_type", 3);
        appointment("BK-1990").addProperty("service_type", 3);
        proposedConsultation().addProperty("service_type", 7);
        RecyclerView list = openAppointments();

        // Of the rows given these service types, only Pending, which is BK-2002 as the reschedule
        // test shows, offers reschedule.
        assertEquals(List.of("Pending"), statusesOfferingReschedule(list));

        appointment("BK-2002").addProperty("service_type", 13);
        // The loop keeps pausing and resuming until "Dermatology" is shown, which marks that the
        // list with BK-2002's new type has arrived.
        MainLooper.idleUntil(() -> {
            controller.pause().resume(); // back in the app (once the next page has come), the list is asked for again
            return shownTexts(list).contains("Dermatology");
        });
        assertEquals(List.of(), statusesOfferingReschedule(list));
    }

    private JsonObject proposedConsultation() {
        // It is taken by position, the fourth stored appointment, because appointment() finds only
        // entries that carry a booking_id.
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appointments").get(3).getAsJsonObject();
    }

    private static List<String> statusesOfferingReschedule(RecyclerView list) {
        List<String> statuses = new ArrayList<>();
        for (View row : rows(list)) {
            // isShown needs the view and every ancestor to be visible, so only a reschedule button
            // that is really on screen counts.
            if (row.findViewById(R.id.btn_reschedule_cancel).isShown()) statuses.add(((TextView) row.findViewById(R.id.tv_appointment_status)).getText().toString());
        }
        return statuses;
    }

    @Test
    public void aFreeTextReasonOver140CharactersIsRefused() {
        RecyclerView list = openAppointments();

        RecyclerView reasons = cancelConfirmedWithReason(list, 2);
        ((EditText) rows(reasons).get(2).findViewById(R.id.edt_other)).setText("x".repeat(141));
        activity.findViewById(R.id.btn_confirm).performClick();

        // The dialog is read without waiting, and BK-2001 keeps status 2, so nothing was
        // cancelled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogOK2);
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("The reason must not exceed 140 characters."));
        assertEquals(2, appointment("BK-2001").get("appointment_status").getAsInt());
    }

    @Test
    public void reschedulingFromTheCancellationScreenTakesTheChosenSlotAndTheListShowsIt() {
        RecyclerView list = openAppointments();
        openCancellation(list, "Pending");
        activity.findViewById(R.id.tv_reschedule_appointment).performClick();
        // Robolectric does not launch a started activity by itself, so the reschedule page is
        // built from the intent that MainActivity recorded.
        PreConsultNewActivity reschedule = Robolectric.buildActivity(PreConsultNewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        JsonArray slots = server.state().getAsJsonArray("doctors").get(6).getAsJsonObject().getAsJsonArray("timeslots");
        String slot = slots.get(0).getAsString();
        RecyclerView dates = reschedule.findViewById(R.id.date_picker_view);
        MainLooper.idleUntil(() -> reschedule.findViewById(R.id.tv_unavailable_time_slots).isShown());
        // Laying out the date picker creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        rows(dates);
        // The date's position is its day offset from today, read from the slot's first 10
        // characters ("yyyy-MM-dd"): a slot two days ahead is position 2.
        dates.findViewHolderForAdapterPosition((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(slot.substring(0, 10))))
                .itemView.performClick();
        RecyclerView times = reschedule.findViewById(R.id.rcv_timeslot);
        MainLooper.idleUntil(() -> times.isShown() && times.getAdapter().getItemCount() > 0);
        rows(times).get(0).performClick();
        reschedule.findViewById(R.id.btn_confirm).performClick();
        // The reschedule page finishes after the booking succeeds, and that is the signal to read
        // the server state.
        MainLooper.idleUntil(reschedule::isFinishing);

        assertEquals(slot, appointment("BK-2002").get("appointment_time").getAsString());
        // A booked slot must leave the doctor's free timeslots.
        assertFalse(slots.toString().contains(slot));
        // Resuming fetches the list again, and going back leaves the cancellation page so the list
        // is shown.
        controller.pause().resume();
        activity.onBackPressed();
        // The expected row text is the slot read as Singapore time and formatted in the app's
        // language locale.
        String shown = Utility.formatDate(activity, DateTimeUtils.getDateFromStringTimeZone(slot, "Asia/Singapore"), "\u00b7 d MMM \u00b7 hh:mm aa");
        MainLooper.idleUntil(() -> shownTexts(list).contains(shown));
    }
}
