package com.project.WhiteCoat.testing;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Waits for network results under Robolectric: the answers are observed on the main thread, so
 * the main looper is idled until the condition holds.
 */
public final class MainLooper {

    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                StringBuilder log = new StringBuilder("timed out waiting for the network; the app's log:");
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    if (item.type >= android.util.Log.WARN) log.append('\n').append(item.tag).append(": ").append(item.msg).append(' ').append(item.throwable);
                }
                throw new AssertionError(log.toString());
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
