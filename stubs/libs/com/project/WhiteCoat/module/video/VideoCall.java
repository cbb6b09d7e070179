/*
 * Stand-in for the app's use of Twilio Video (com.twilio:video-android): connecting to the booking's room with the
 * access token, the local audio and camera tracks, and the remote participant, which need Twilio's native libraries
 * and its cloud. Twilio's VideoView is the real one (it inflates); no media flows, so it stays blank.
 * connect asks the server stand-in, which issued the token, for the room (GET APIConstants.BASE_URL + "videoRoom"):
 * a known token reports the room connected, then each participant already in it (the doctor who took the booking);
 * an unknown one reports the failure. The local tracks are flags that can be enabled and disabled.
 */
package com.project.WhiteCoat.module.video;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.project.WhiteCoat.constant.APIConstants;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoCall {

    public interface Listener {
        void onConnected();

        void onParticipantConnected(String identity);

        void onConnectFailure(String message);
    }

    private boolean audioEnabled = true;
    private boolean videoEnabled = true;
    private volatile boolean disconnected;

    public static VideoCall connect(String token, Listener listener) {
        VideoCall call = new VideoCall();
        new Thread(() -> call.join(token, listener)).start();
        return call;
    }

    private void join(String token, Listener listener) {
        JsonObject answer;
        try {
            HttpUrl url = HttpUrl.get(APIConstants.BASE_URL + "videoRoom").newBuilder().addQueryParameter("token", token).build();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        } catch (Exception e) {
            answer = new JsonObject();
            answer.addProperty("error_code", -1);
            answer.addProperty("message", String.valueOf(e.getMessage()));
        }
        JsonObject envelope = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (disconnected) return;
            if (envelope.get("error_code").getAsInt() != 0) {
                listener.onConnectFailure(envelope.get("message").getAsString());
                return;
            }
            listener.onConnected();
            for (JsonElement participant : envelope.getAsJsonObject("data").getAsJsonArray("participants")) {
                listener.onParticipantConnected(participant.getAsString());
            }
        });
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void enableAudio(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void enableVideo(boolean enabled) {
        videoEnabled = enabled;
    }

    public void disconnect() {
        disconnected = true;
    }
}
