package com.project.WhiteCoat.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.presentation.services.AppServices;
import com.project.WhiteCoat.stub.server.ServerStandIn;
import com.project.WhiteCoat.stub.signin.SignInStandIn;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A test that runs against the server stand-in, signed in as the seed's first user. */
public abstract class AppTest {

    protected static final String USER_WITH_PROFILES = "anna.tan@example.com";
    protected static final String USER_WITHOUT_PROFILES = "ben.koh@example.com";

    protected ServerStandIn server;

    @Before
    public void startServer() throws IOException {
        server = new ServerStandIn();
        server.start(0);
        // The addresses are set before the sign-in below, so the sign-in already sees this test's
        // server.
        APIConstants.BASE_URL = server.getBaseUrl();
        APIConstants.SOCKET_URL = server.getSocketUrl();
        AppServices.sm = null;
        SignInStandIn.signIn(signInAs());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String signInAs() {
        return USER_WITH_PROFILES;
    }

    /** The text of every shown TextView under root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) return;
        // TextViews with empty text are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
