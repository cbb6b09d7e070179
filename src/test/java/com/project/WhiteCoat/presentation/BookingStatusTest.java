/*
 * Drives one booking, BK-2001, from the home card's Start now through the waiting screen, the
 * doctor's request for files and cancellation, with MainActivity run under Robolectric against the
 * server state that AppTest provides. The helpers share the activity field. startNow must run
 * first, because cancel and submit act on the waiting screen it leaves open, and uploadMoreBy
 * calls startNow itself. Results are read back from the server's JSON through booking(), so each
 * test checks that the app's requests reached the server and not only the screen.
 * MainLooper.idleUntil polls because the network and UI work finish asynchronously.
 */
package com.project.WhiteCoat.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.dialog.upload_file.DialogUploadFile;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookingStatusTest extends AppTest {

    /**
     * Booking looked up in the seed user's bookings; startNow also waits until the server reports
     * this id as watched.
     */
    private static final String BOOKING = "BK-2001";

    /**
     * Set only by startNow; cancel, submit and screen read it, so they need startNow to have run
     * first.
     */
    private MainActivity activity;

    /**
     * The first user in the server state; tests edit this JSON before launching so the app loads
     * the edited data.
     */
    private JsonObject user() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Searches anew on every call rather than keeping a reference, so calls polled inside
     * idleUntil see the server's latest object; an absent id fails the test with an AssertionError
     * naming it.
     */
    private JsonObject booking() {
        for (JsonElement booking : user().getAsJsonArray("bookings")) {
            if (BOOKING.equals(booking.getAsJsonObject().get("booking_id").getAsString())) return booking.getAsJsonObject();
        }
        throw new AssertionError(BOOKING);
    }

    /**
     * Texts currently shown anywhere in the activity's window, gathered by AppTest's shownTexts.
     */
    private List<String> screen() {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /** The booking home with BK-2001's appointment due, "Start now" tapped. */
    private void startNow() {
        // Moves the first appointment to two minutes from now in Singapore local time, written
        // without a zone, close enough that the card offers Start now.
        user().getAsJsonArray("appointments").get(0).getAsJsonObject().addProperty("appointment_time",
                LocalDateTime.now(ZoneId.of("Asia/Singapore")).plusMinutes(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        // Launched only after the edit above, so the home loads the due appointment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooper.idleUntil(() -> screen().contains("Start now"));
        activity.findViewById(R.id.tv_appointment_status).performClick();
        LinearLayout adverts = activity.findViewById(R.id.ln_advertise);
        // Waits for the waiting text, at least one advert view and the server watching the
        // booking, so that doctorRequestsFiles in uploadMoreBy is sent only once the app watches
        // this booking.
        MainLooper.idleUntil(() -> screen().contains("Waiting for the doctor") && adverts.getChildCount() > 0 && server.isWatched(BOOKING));
    }

    /** Cancel on the waiting screen: the reasons, none chosen yet. */
    private RecyclerView cancel() {
        activity.findViewById(R.id.btn_cancel).performClick();
        // The list is ready once its adapter holds three reasons; the seed reason list is expected
        // to have exactly three.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rcv_reason) != null
                && ((RecyclerView) activity.findViewById(R.id.rcv_reason)).getAdapter().getItemCount() == 3);
        RecyclerView reasons = activity.findViewById(R.id.rcv_reason);
        // A RecyclerView creates no rows until it is measured and laid out; the 1080 by 2000 box
        // gives the three rows room, so findViewHolderForAdapterPosition returns a holder to
        // click.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        return reasons;
    }

    private void submit() {
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting closes the reason list; once it is gone, the appointment view must be showing
        // again.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rcv_reason) == null);
        assertTrue(activity.findViewById(R.id.at_appointment).isShown());
    }

    @Test
    public void startNowOpensTheWaitingScreenForThatBooking() {
        startNow();

        assertTrue(screen().contains("Booking no. BK-2001"));
        // The waiting screen holds exactly one advert child.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ln_advertise)).getChildCount());
    }

    /** The doctor's request for files, Upload more tapped: the gallery-or-camera choice, whose button is pressed. */
    private ShadowActivity.IntentForResult uploadMoreBy(int button) {
        // Opens the waiting screen, then has the server ask for files and waits for the dialog
        // that offers Upload more.
        startNow();
        server.doctorRequestsFiles(BOOKING);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload_more) != null);
        // Permissions are granted before the taps, so the gallery or camera intent starts without
        // a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The intent the app started for a result; the caller answers it with receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private JsonObject uploadedFile() {
        // Waits until the booking holds exactly one file, which is then returned.
        MainLooper.idleUntil(() -> booking().has("files") && booking().getAsJsonArray("files").size() == 1);
        return booking().getAsJsonArray("files").get(0).getAsJsonObject();
    }

    @Test
    public void theDoctorsRequestForFilesOpensTheUploadDialogAndAPickedPictureReachesTheBooking() throws IOException {
        ShadowActivity.IntentForResult pick = uploadMoreBy(R.id.btn_no);
        File picture = new File(activity.getCacheDir(), "rash.jpg");
        // Three known bytes in a cache file that the gallery result points to.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The server keeps its own name for the upload, img_1.jpg, not the picked file's name.
        assertEquals("img_1.jpg", uploadedFile().get("file_name").getAsString());
    }

    @Test
    public void aPictureTakenWithTheCameraIsListedAndReachesTheBooking() throws IOException {
        ShadowActivity.IntentForResult camera = uploadMoreBy(R.id.btn_yes);
        // The camera intent names its output Uri; the test writes the picture where the camera
        // would, in a cache file named by that Uri's last path segment, and returns an empty
        // result Intent.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        Files.write(new File(activity.getCacheDir(), output.getLastPathSegment()).toPath(), new byte[]{4, 5, 6});
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        // The server's stored content, Base64-decoded, must equal the bytes written to the camera
        // output.
        assertArrayEquals(new byte[]{4, 5, 6}, Base64.getDecoder().decode(uploadedFile().get("content").getAsString()));
        // The upload dialog is found by its class-name tag; its file list must come to show the
        // one picture.
        RecyclerView listed = activity.getSupportFragmentManager().findFragmentByTag(DialogUploadFile.class.getName())
                .requireView().findViewById(R.id.rcv_files);
        MainLooper.idleUntil(() -> listed.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancellingWithAChosenReasonCancelsTheBookingWithThatReason() {
        startNow();
        RecyclerView reasons = cancel();
        TextView status = activity.findViewById(R.id.tv_status);
        // Cancelling marks the booking before any reason is chosen: the screen reads Booking
        // cancelled, the server status reads 6 and Submit stays disabled.
        MainLooper.idleUntil(() -> status.getText().toString().equals("Booking cancelled"));
        assertEquals(6, booking().get("status").getAsInt());
        assertFalse(((PrimaryButtonNew) activity.findViewById(R.id.btn_submit)).getPrimaryEnable());

        // The second reason, at position 1, is tapped; the server must record its value,
        // wait_too_long.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        submit();

        assertEquals("wait_too_long", booking().get("cancellation_reason").getAsString());
    }

    @Test
    public void aReasonListWithoutAnOtherReasonTakesTheTappedReason() {
        // The third reason's value is replaced before launch; tapping the second reason must still
        // record wait_too_long.
        server.state().getAsJsonArray("cancellation_reasons").get(2).getAsJsonObject().addProperty("value", "something_else");
        startNow();

        cancel().findViewHolderForAdapterPosition(1).itemView.performClick();
        submit();

        assertEquals("wait_too_long", booking().get("cancellation_reason").getAsString());
    }

    @Test
    public void cancellingFromStartNowLeavesTheHomeCardWithoutThatBooking() {
        startNow();
        cancel();

        // Closing after cancelling returns to the home, which must show the other appointment's
        // doctor and no Start now.
        activity.findViewById(R.id.btn_close).performClick();

        MainLooper.idleUntil(() -> screen().contains("Dr. Tan Mei Ling, Dermatologist"));
        assertFalse(screen().contains("Start now"));
    }
}
