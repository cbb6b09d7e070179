package com.project.WhiteCoat.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.utils.SharedManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A plain HTTP call to the app server outside NetworkService: method 1 POSTs the JSON body, any
 * other GETs; the path is taken from APIConstants.BASE_URL and the signed-in token goes with it.
 * It starts as soon as it is constructed, and hands the answer's text (null on failure) to the
 * callback on the main thread with the process id and index it was given.
 */
public class ConnectionAsyncTask extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void callbackJson(Object data, int processID, int index, View view);
    }

    private final Context context;
    private final int method;
    private final String path;
    private final JSONObject body;
    private final Callback callback;
    private final int processId;
    private final int index;

    public ConnectionAsyncTask(Context context, int method, String path, JSONObject body, Callback callback,
                               int processId, boolean showLoading, int index) {
        this.context = context;
        this.method = method;
        this.path = path;
        this.body = body;
        this.callback = callback;
        this.processId = processId;
        this.index = index;
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(APIConstants.BASE_URL + path).openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + SharedManager.getInstance().getString(SharedManager.KEY_TOKEN));
            if (method == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body == null ? "{}" : body.toString()).getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
            }
            return answer.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        if (callback != null) callback.callbackJson(answer, processId, index, new View(context));
    }
}
