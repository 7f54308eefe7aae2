package os.imlive.yoyo;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import yoyo.standin.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in with its broker, and waits on the main looper for what the app does in the background. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void servers() {
        try {
            ApiServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }
}
