package com.project.WhiteCoat.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.eventbus.event.CommonNetworkErrorEvent;
import com.project.WhiteCoat.remote.model.NetworkException;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.stub.server.ServerStandIn;
import com.project.WhiteCoat.stub.signin.SignInStandIn;
import com.project.WhiteCoat.testing.MainLooper;
import com.project.WhiteCoat.utils.SharedManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/** A failed call reaches SubscriberImpl.onError, which reports it as a CommonNetworkErrorEvent. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {

    public static class ErrorScreen {
        CommonNetworkErrorEvent shown;

        @Subscribe
        public void onCommonNetworkErrorEvent(CommonNetworkErrorEvent event) {
            shown = event;
        }
    }

    private ServerStandIn server;
    private final ErrorScreen screen = new ErrorScreen();

    @Before
    public void setUp() throws IOException {
        server = new ServerStandIn();
        server.start(0);
        APIConstants.BASE_URL = server.getBaseUrl();
        EventBus.getDefault().register(screen);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
        server.stop();
    }

    @Test
    public void aCallWithAnUnknownTokenIsReportedWithTheServersMessage() {
        SharedManager.getInstance().putString(SharedManager.KEY_TOKEN, "not-a-token");
        AtomicReference<Throwable> error = new AtomicReference<>();

        NetworkService.getUserProfile2().subscribe(new SubscriberImpl<ProfileInfo>() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
                super.onError(e);
            }
        });
        MainLooper.idleUntil(() -> screen.shown != null);

        assertEquals(401, ((NetworkException) error.get()).getErrorCode());
        assertEquals(seedMessage("unauthorized"), screen.shown.message);
    }

    @Test
    public void anErrorCodeInTheServersAnswerArrivesAsNetworkException() {
        SignInStandIn.signIn("anna.tan@example.com");
        AtomicReference<Throwable> error = new AtomicReference<>();

        NetworkService.getAppointmentDetail("no-such-booking").subscribe(new SubscriberImpl<AppointmentInfo>() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
                super.onError(e);
            }
        });
        MainLooper.idleUntil(() -> screen.shown != null);

        assertTrue(error.get() instanceof NetworkException);
        assertEquals(404, ((NetworkException) error.get()).getErrorCode());
        assertEquals(seedMessage("not_found"), screen.shown.message);
    }

    private String seedMessage(String errorKey) {
        return server.state().getAsJsonObject("errors").getAsJsonObject(errorKey).get("message").getAsString();
    }
}
