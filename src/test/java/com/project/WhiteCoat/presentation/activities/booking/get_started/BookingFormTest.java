/*
 * Drives the booking form from the home screen's service tiles through to the booking or
 * appointment the server records. openFromTile builds MainActivity, clicks a tile, and builds
 * PreConsultNewActivity from the intent the click started; it keeps the MainActivity controller in
 * main, which later steps use to hand over the result intent or to pause and resume the home
 * screen. tap, applyPromoCode and layout are the driving steps, while user, doctor and screen read
 * back the server's JSON state and the texts on the home window. Each test checks the server state
 * after the form finishes.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewActivity;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookingFormTest extends AppTest {

    /**
     * Set by openFromTile, so that must run before screen() or any newIntent, pause or resume
     * call.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void aGpConsultBookedThroughTheFormIsHeldByTheServerAndWaitsForItsDoctor() {
        PreConsultNewActivity activity = openFromTile(R.id.gridView, 0);
        // The test waits for Continue to become enabled before anything else, as the sign that the
        // form has loaded.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.btnContinue).isEnabled());
        // The coverage field is a dropdown: once its adapter is set, a click opens a popup whose
        // content view is a ListView, and its first row is picked.
        AutoCompleteTextView coverage = activity.findViewById(R.id.tv_coverage_list);
        MainLooper.idleUntil(() -> coverage.getAdapter() != null);
        coverage.performClick();
        ShadowLooper.idleMainLooper();
        ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals("Citi Family Programme", coverage.getText().toString());
        // The promo code is applied before Continue; tv_selected_promo_code becoming visible is
        // the sign the server took it.
        applyPromoCode(activity, "WELCOME10");
        MainLooper.idleUntil(() -> activity.findViewById(R.id.tv_selected_promo_code).isShown());
        tap(activity, R.id.btnContinue);

        // On the next page the steps are next available, the second frame, then btn_next twice,
        // after which the form finishes.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.tv_next_available).isShown());
        tap(activity, R.id.tv_next_available);
        tap(activity, R.id.rl_frame2);
        tap(activity, R.id.btn_next);
        tap(activity, R.id.btn_next);
        MainLooper.idleUntil(activity::isFinishing);

        // The newest booking is the last of the first user's bookings; its fields are joined with
        // spaces, so one assertEquals checks the profile id, the promo code, the symptoms as JSON
        // and status 1 together.
        JsonArray bookings = user().getAsJsonArray("bookings");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        JsonObject address = booking.getAsJsonObject("consult_address");
        assertEquals("CP-11 WELCOME10 [\"Fever\"] 1", booking.get("consult_profile_id").getAsString() + " "
                + booking.get("promo_code").getAsString() + " " + booking.get("symptoms") + " " + booking.get("status"));
        assertEquals("10 Sinaran Drive #8 307506 Singapore", address.get("location_address").getAsString() + " "
                + address.get("location_floor_number").getAsString() + " " + address.get("location_postal_code").getAsString()
                + " " + address.get("location_country").getAsString());
        // Making the booking uses up the applied promo code, so the user no longer has
        // applied_promo_code.
        assertFalse(user().has("applied_promo_code"));

        // The intent the form started is handed to the existing MainActivity through newIntent,
        // and the home screen must then show the waiting text and the booking number.
        main.newIntent(shadowOf(activity).getNextStartedActivity());
        MainLooper.idleUntil(() -> screen().contains("Waiting for the doctor"));
        assertTrue(screen().contains("Booking no. " + booking.get("booking_id").getAsString()));
    }

    @Test
    public void aPromoCodeTheServerDoesNotKnowIsRefusedAndAKnownOneAppliedAndRemoved() {
        PreConsultNewActivity activity = openFromTile(R.id.gridView, 0);
        // An unknown code brings up a dialog with the refusal text; after it is dismissed, the
        // field is empty and no code is stored on the user.
        applyPromoCode(activity, "NOPE");
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This promo code is not valid."));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("", ((EditText) activity.findViewById(R.id.txt_promo_code)).getText().toString());
        assertFalse(user().has("applied_promo_code"));

        // A known code shows the code and its label in tv_selected_promo_code and is stored on the
        // user.
        applyPromoCode(activity, "WELCOME10");
        MainLooper.idleUntil(() -> activity.findViewById(R.id.tv_selected_promo_code).isShown());
        assertEquals("WELCOME10\nApplied promo code", ((TextView) activity.findViewById(R.id.tv_selected_promo_code)).getText().toString());
        assertEquals("WELCOME10", user().get("applied_promo_code").getAsString());

        // Pressing iv_edit and then apply removes the code; the test waits for the server to drop
        // applied_promo_code and then for the field to be enabled again.
        tap(activity, R.id.iv_edit);
        tap(activity, R.id.btn_apply_promo_code);
        MainLooper.idleUntil(() -> !user().has("applied_promo_code"));
        EditText field = activity.findViewById(R.id.txt_promo_code);
        MainLooper.idleUntil(field::isEnabled);
        // A down event and an up event at (1,1) with one timestamp must give the field focus,
        // which shows it takes input again.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(field.isFocused());
    }

    @Test
    public void aSlotBookedOnTheTimeSlotPageBecomesTheHomeCardsAppointment() {
        // Sets the first stored appointment's appointment_status to 3 on the server before the
        // flow starts, so the final checks run against that state.
        user().getAsJsonArray("appointments").get(0).getAsJsonObject().addProperty("appointment_status", 3);
        // Tile 2 of the all-services grid opens the form on its time-slot page, and the slot
        // booked is the first in D-5's timeslots.
        PreConsultNewActivity activity = openFromTile(R.id.gridview_all_service, 2);
        String slot = doctor("D-5").getAsJsonArray("timeslots").get(0).getAsString();
        RecyclerView dates = activity.findViewById(R.id.date_picker_view);
        MainLooper.idleUntil(() -> dates.getAdapter() != null && dates.getAdapter().getItemCount() > 0);
        layout(dates);
        // The date list is taken to start today: the position clicked is the number of days from
        // today to the slot's date, parsed from its first ten characters; a slot dated the day
        // after today gives position 1.
        dates.findViewHolderForAdapterPosition((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(slot.substring(0, 10))))
                .itemView.performClick();
        RecyclerView times = activity.findViewById(R.id.rcv_timeslot);
        // Times appear only after a date is picked; the first time is clicked and btn_confirm
        // books it.
        MainLooper.idleUntil(() -> times.isShown() && times.getAdapter().getItemCount() > 0);
        layout(times);
        times.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(activity, R.id.btn_confirm);
        MainLooper.idleUntil(activity::isFinishing);

        // The new appointment is the last one; its time and doctor id are joined, so one assertion
        // checks both, and the booked slot must then be gone from D-5's timeslots.
        JsonArray appointments = user().getAsJsonArray("appointments");
        JsonObject appointment = appointments.get(appointments.size() - 1).getAsJsonObject();
        assertEquals(slot + " D-5", appointment.get("appointment_time").getAsString() + " " + appointment.get("doctor_id").getAsString());
        assertFalse(doctor("D-5").getAsJsonArray("timeslots").toString().contains(slot));
        // The home screen is paused and resumed before the test waits for the new appointment card
        // among its texts.
        main.pause().resume();
        MainLooper.idleUntil(() -> screen().contains("Rachel Lee, Nutritionist"));
        assertTrue(screen().contains("Online appointment"));
    }

    /**
     * Builds a fresh MainActivity, waits until the grid has more items than position, lays it out
     * so the view holder exists, and clicks it; the started intent is only peeked while waiting,
     * then taken and used to build the form.
     */
    private PreConsultNewActivity openFromTile(int grid, int position) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView tiles = main.get().findViewById(grid);
        MainLooper.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > position);
        layout(tiles);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        MainLooper.idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        return Robolectric.buildActivity(PreConsultNewActivity.class, intent).setup().get();
    }

    /**
     * Sets the code and presses apply without waiting for the server; callers wait on the screen
     * themselves.
     */
    private static void applyPromoCode(PreConsultNewActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.txt_promo_code)).setText(code);
        tap(activity, R.id.btn_apply_promo_code);
    }

    /**
     * Idles the main looper once after the click, so only work already posted runs.
     */
    private static void tap(PreConsultNewActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A RecyclerView creates view holders only once it is measured and laid out; the exact 1000 by
     * 3000 size gives findViewHolderForAdapterPosition rows to return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 3000);
    }

    /**
     * All texts shown on the home window, gathered by AppTest's shownTexts.
     */
    private List<String> screen() {
        return shownTexts(main.get().getWindow().getDecorView());
    }

    /**
     * The first user in the server state, whose bookings, appointments and promo code these tests
     * check.
     */
    private JsonObject user() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Finds a doctor by doctor_id with a linear search and fails with the id if none matches.
     */
    private JsonObject doctor(String id) {
        for (JsonElement doctor : server.state().getAsJsonArray("doctors")) {
            if (doctor.getAsJsonObject().get("doctor_id").getAsString().equals(id)) return doctor.getAsJsonObject();
        }
        throw new AssertionError(id);
    }
}
