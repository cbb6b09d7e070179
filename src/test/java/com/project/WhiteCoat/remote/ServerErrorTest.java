/*
 * Runs two Robolectric tests against the ServerStandIn that AppTest starts before each test. The
 * first stores the token "not-a-token" and builds MainActivity. It then expects the dialog that
 * appears to show the seed's "unauthorized" message. The second looks up an unknown appointment id
 * and expects a NetworkException with code 404 and the seed's "not_found" message. Both wait with
 * MainLooper.idleUntil, and both read the expected text from the server's state.
 */
package com.project.WhiteCoat.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.remote.model.NetworkException;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;
import com.project.WhiteCoat.utils.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** A failed call reaches SubscriberImpl.onError, and the screen on top shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest extends AppTest {

    @Test
    public void aSessionTheServerNoLongerKnowsShowsItsMessage() {
        // This runs after AppTest's @Before sign-in, so this value is already stored when the
        // activity is built on the next line.
        SharedManager.getInstance().putString(SharedManager.KEY_TOKEN, "not-a-token");

        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends at the first dialog of any kind, and the assertion below reads whichever
        // dialog was shown last.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(seedMessage("unauthorized"), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anErrorCodeInTheServersAnswerArrivesAsNetworkException() {
        // The callback runs inside an anonymous class, so it needs a final holder to pass the
        // error back to the test thread.
        AtomicReference<Throwable> error = new AtomicReference<>();

        // The onError override never calls super, so SubscriberImpl's own onError body does not
        // run for this call; the error is only captured.
        NetworkService.getAppointmentDetail("no-such-booking").subscribe(new SubscriberImpl<AppointmentInfo>() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });
        MainLooper.idleUntil(() -> error.get() != null);

        assertTrue(error.get() instanceof NetworkException);
        assertEquals(404, ((NetworkException) error.get()).getErrorCode());
        assertEquals(seedMessage("not_found"), error.get().getMessage());
    }

    private String seedMessage(String errorKey) {
        return server.state().getAsJsonObject("errors").getAsJsonObject(errorKey).get("message").getAsString();
    }
}
