/*
 * Stand-in for the app's sign-in (its screens and sign-in call are not in these sources), a sign-in service that
 * is not rebuilt here: it signs a seed user in against the server stand-in. Not part of the app.
 */
package com.project.WhiteCoat.stub.signin;

import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.SharedManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs in the app's process under Robolectric, against the server stand-in at
 * APIConstants.BASE_URL: gets a token for a seed user by email (POST /signIn), stores it where a
 * signed-in session keeps it (SharedManager KEY_TOKEN, read by Utility.isExistToken() and
 * SharedManager.tokenEmpty()), stores the app's master data (GET /getMasterData) where the app reads it
 * (SharedManager "PROJECT_INFO"), then loads the profile with NetworkService.getUserProfile2 into
 * MasterDataUtils.setProfileInfo, idling the main looper until it is there.
 */
public final class SignInStandIn {

    private static final long TIMEOUT_MS = 15000;

    private SignInStandIn() {
    }

    /** Signs the seed user with this email in; gives the profile now in MasterDataUtils. */
    public static ProfileInfo signIn(String email) {
        String token = requestToken(email);
        SharedManager.getInstance().putString(SharedManager.KEY_TOKEN, token);
        SharedManager.getInstance().putString("PROJECT_INFO", requestMasterData(token));

        AtomicReference<ProfileInfo> profile = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        NetworkService.getUserProfile2().subscribe(new SubscriberImpl<ProfileInfo>() {
            @Override
            public void onNext(ProfileInfo profileInfo) {
                MasterDataUtils.getInstance().setProfileInfo(profileInfo);
                profile.set(profileInfo);
            }

            @Override
            public void onError(Throwable e) {
                failure.set(e);
            }
        });
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (profile.get() == null && failure.get() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("The profile did not arrive from " + APIConstants.BASE_URL);
            }
            ShadowLooper.idleMainLooper();
            sleep();
        }
        if (failure.get() != null) {
            throw new IllegalStateException("Loading the profile failed", failure.get());
        }
        return profile.get();
    }

    private static String requestToken(String email) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(APIConstants.BASE_URL + "signIn").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            JsonObject body = new JsonObject();
            body.addProperty("email", email);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String answer;
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            NetworkResponse<JsonObject> response = WCApp.GSON.fromJson(answer,
                    new TypeToken<NetworkResponse<JsonObject>>() { }.getType());
            if (response.errorCode != 0) {
                throw new IllegalStateException("Sign-in refused for " + email + ": " + response.message);
            }
            return response.data.get("access_token").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException("The server stand-in is not reachable at " + APIConstants.BASE_URL, e);
        }
    }

    private static String requestMasterData(String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(APIConstants.BASE_URL + "getMasterData").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStream in = connection.getInputStream()) {
                NetworkResponse<JsonObject> response = WCApp.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<NetworkResponse<JsonObject>>() { }.getType());
                return response.data.toString();
            }
        } catch (IOException e) {
            throw new IllegalStateException("The master data did not arrive from " + APIConstants.BASE_URL, e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
