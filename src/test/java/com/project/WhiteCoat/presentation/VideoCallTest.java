/*
 * Drives the video-call flow under Robolectric: a MainActivity shows the booking-status screen for
 * one booking, the test server has a doctor take that booking, and the tests then check the call
 * screen, its mute and camera buttons, and ending the call. Each test first calls
 * doctorTakesTheBooking, which also stores the activity in a field the tests read afterwards.
 * booking() reads the booking back from the server's JSON state, so the checks compare what the
 * screen shows with what the server holds.
 */
package com.project.WhiteCoat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.fragment.booking_status.BookingStatusFragment;
import com.project.WhiteCoat.presentation.fragment.video_call.VideoFragment1;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends AppTest {

    /**
     * Used both to open the status screen and to find the booking in the server state, so it must
     * be one of the first user's bookings or booking() fails.
     */
    private static final String BOOKING = "BK-2001";

    /**
     * Set only by doctorTakesTheBooking, so every test has to call that before it touches this
     * field.
     */
    private MainActivity activity;

    /**
     * Searches only the first user's bookings for BOOKING by booking_id and returns the first
     * match; if none matches, it throws an AssertionError carrying the id.
     */
    private JsonObject booking() {
        for (JsonElement booking : server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("bookings")) {
            if (BOOKING.equals(booking.getAsJsonObject().get("booking_id").getAsString())) return booking.getAsJsonObject();
        }
        throw new AssertionError(BOOKING);
    }

    /** The waiting screen of BK-2001, then the doctor takes the booking: the call with the doctor in it. */
    private VideoFragment1 doctorTakesTheBooking() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.pushFragment(BookingStatusFragment.newInstance(BOOKING), BookingStatusFragment.class.getName(), 0, true, false);
        // The test waits until the server reports the booking as watched before the doctor takes
        // it, so the event reaches a screen that is already watching.
        MainLooper.idleUntil(() -> server.isWatched(BOOKING));

        server.doctorTakesBooking(BOOKING, "D-1");

        // The check on null comes first because RelVideo does not exist until the call screen is
        // added, and calling isShown on a missing view would throw.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.RelVideo) != null && activity.findViewById(R.id.RelVideo).isShown());
        // Returns the first VideoFragment1 the support fragment manager holds; if there is none,
        // the test fails with "no call screen".
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment1) return (VideoFragment1) fragment;
        }
        throw new AssertionError("no call screen");
    }

    @Test
    public void theDoctorTakingTheBookingOpensTheCallWithTheServersToken() {
        VideoFragment1 call = doctorTakesTheBooking();

        // The token passed to the call fragment under TOKEN_KEY must equal the booking's
        // video_token on the server; the calling label is hidden, the other party's view is shown,
        // and tv_status has left the layout.
        assertEquals(booking().get("video_token").getAsString(), call.requireArguments().getString("TOKEN_KEY"));
        assertFalse(activity.findViewById(R.id.lblCallingDr).isShown());
        assertTrue(activity.findViewById(R.id.other_view).isShown());
        assertNull(activity.findViewById(R.id.tv_status));
    }

    @Test
    public void muteAndCameraToggle() {
        doctorTakesTheBooking();

        // One click selects each button, and with the camera off the own preview ourself_view is
        // hidden; a second click on mute clears its selection, which shows the buttons toggle.
        activity.findViewById(R.id.IbtnMute).performClick();
        activity.findViewById(R.id.IbtnCamera).performClick();
        assertTrue(activity.findViewById(R.id.IbtnMute).isSelected());
        assertTrue(activity.findViewById(R.id.IbtnCamera).isSelected());
        assertFalse(activity.findViewById(R.id.ourself_view).isShown());

        activity.findViewById(R.id.IbtnMute).performClick();
        assertFalse(activity.findViewById(R.id.IbtnMute).isSelected());
    }

    @Test
    public void endLeavesTheCallAndTheServerRecordsTheEnd() {
        doctorTakesTheBooking();

        activity.findViewById(R.id.IbtnEnd).performClick();

        // The call layout must go away first; the doctor's line in the appointment section is then
        // waited for rather than asserted at once.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.RelVideo) == null);
        assertTrue(activity.findViewById(R.id.at_appointment).isShown());
        MainLooper.idleUntil(() -> shownTexts(activity.findViewById(R.id.at_appointment)).contains("Dr. Tan Mei Ling, Dermatologist"));
        // The server must record the end of the call: status 4 and a consult_end_date that is not
        // empty.
        assertEquals(4, booking().get("status").getAsInt());
        assertFalse(booking().get("consult_end_date").getAsString().isEmpty());
    }
}
