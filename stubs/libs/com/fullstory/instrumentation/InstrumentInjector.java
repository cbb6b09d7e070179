/*
 * Stand-in for FullStory's com.fullstory.instrumentation.InstrumentInjector (the helper that FullStory's Gradle
 * plugin rewrites Log calls, ImageView.setImageResource and URLConnection creation into). FullStory's SDK is not
 * rebuilt: no registry serves it. Each member does the plain Android call it replaces; nothing is recorded and no
 * connection is ever opened by this class.
 */
package com.fullstory.instrumentation;

import android.util.Log;
import android.widget.ImageView;

import java.net.URLConnection;

public final class InstrumentInjector {

    private InstrumentInjector() {
    }

    /** {@code Log.d(tag, msg)}. */
    public static int log_d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    /** {@code Log.e(tag, msg)}. */
    public static int log_e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    /** {@code Log.e(tag, msg, tr)}. */
    public static int log_e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    /** {@code imageView.setImageResource(resId)}. */
    public static void Resources_setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Returns the connection unchanged (FullStory would wrap it to watch the traffic). */
    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }
}
