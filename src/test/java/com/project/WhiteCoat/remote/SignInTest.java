package com.project.WhiteCoat.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.stub.server.ServerStandIn;
import com.project.WhiteCoat.stub.signin.SignInStandIn;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private ServerStandIn server;

    @Before
    public void startServer() throws IOException {
        server = new ServerStandIn();
        server.start(0);
        APIConstants.BASE_URL = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signingInLoadsTheSeedUsersProfile() {
        SignInStandIn.signIn("anna.tan@example.com");

        ProfileInfo profile = MasterDataUtils.getInstance().getProfileInfo();
        assertEquals("M1001", profile.getMemberId());
        assertEquals("Anna Tan", profile.getFullName());
        assertEquals(203, profile.getCountryId());
        assertTrue(Utility.isExistToken());
        assertTrue(!MasterDataUtils.getInstance().isNotLoggedIn());
    }

    @Test
    public void theTokenDecidesWhoseProfileComes() {
        SignInStandIn.signIn("ben.koh@example.com");

        assertEquals("Ben Koh", MasterDataUtils.getInstance().getProfileInfo().getFullName());
    }
}
