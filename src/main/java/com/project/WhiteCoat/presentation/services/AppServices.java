/*
 * Keeps one process-wide SocketManager in a static field and tears it down when the user removes
 * the app's task. onCreate creates the manager only while the app is in the foreground, and getSm
 * creates it on demand otherwise. onTaskRemoved disconnects the socket, resets a set of
 * SharedManager session and deeplink flags, and stops the service. The service cannot be bound.
 */
package com.project.WhiteCoat.presentation.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.module.SocketManager;
import com.project.WhiteCoat.utils.SharedManager;

public class AppServices extends Service {
    /**
     * Shared by every caller through getSm. It is null until onCreate runs in the foreground or
     * getSm is first called, and again after onTaskRemoved.
     */
    public static SocketManager sm;

    @Override
    public void onCreate() {
        super.onCreate();
        if (WCApp.isInForeground()) {
            sm = new SocketManager();
        }
    }

    /**
     * Creates the manager lazily when the field is null, so the return value is never null.
     */
    public static SocketManager getSm() {
        if (sm == null)
            sm = new SocketManager();
        return sm;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (sm != null) {
            // The socket's listeners are cleared and it is disconnected before the reference is
            // dropped.
            if (sm.ws != null) {
                sm.ws.clearListeners();
                sm.ws.disconnect();
                sm.ws = null;
            }
            sm.unSubscription();
            // Setting the field to null makes the next getSm call build a new manager.
            sm = null;
        }

        SharedManager.getInstance().putBoolean("TOUCH_UI_LOADED", false);
        // Writes back the current stored value, so a missing key is saved as false. The same
        // applies to ENABLE_TOUCH_ID below.
        SharedManager.getInstance().putBoolean("ENABLE_PINCODE_FAIL", SharedManager.getInstance().getBoolean("ENABLE_PINCODE_FAIL", false));
        SharedManager.getInstance().putBoolean("ENABLE_TOUCH_ID", SharedManager.getInstance().getBoolean("ENABLE_TOUCH_ID", false));
        // Marks the app as backgrounded and force-killed for the next launch to read.
        SharedManager.getInstance().putBoolean("app_background", true);
        SharedManager.getInstance().putBoolean("SESSION_OUT_OF_APP", false);
        SharedManager.getInstance().putBoolean("PINCODE_LOADED", false);
        SharedManager.getInstance().putBoolean("app_force_kill", true);
        SharedManager.getInstance().putBoolean("SESSION_60", false);
        SharedManager.getInstance().putBoolean("SINGPASS_AUTH_PROMPT", false);
        // Cancel deeplink flow when app is killed
        SharedManager.getInstance().putString("DEEPLINK_DIRECT_CORPORATE_IDENTIFIER", null);
        // Together with the identifier above, these clear every direct-corporate deeplink value.
        SharedManager.getInstance().putString("direct_corporate_goto_target_page", null);
        SharedManager.getInstance().putString("direct_corporate_specialisation", null);
        SharedManager.getInstance().putString("direct_corporate_pre_selected_doctor", null);
        SharedManager.getInstance().putBoolean("IS_REQUIRED_PAYMENT_METHOD", false);
        SharedManager.getInstance().putBoolean("IS_PAYPAL_CHECKED", false);
        // Ends the service once the cleanup has finished.
        stopSelf();
    }
}
