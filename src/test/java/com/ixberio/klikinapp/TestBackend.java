package com.ixberio.klikinapp;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the backend's stand-in, fresh from its seed, and waits for answers that
 * arrive on the main looper.
 */
public final class TestBackend {

    public static final String FRANCHISE = "587ddbf8c7367a0001e6a7ba";
    public static final String EMAIL = "ana@example.com";
    public static final String PASSWORD = "klik1234";

    private TestBackend() {
    }

    /**
     * Also forgets the previous test's session and re-enables ButterKnife's click guard, which a
     * test that ends right after a click leaves off for the whole JVM.
     */
    public static BackendStandIn start() {
        BackendStandIn backend = BackendStandIn.get();
        backend.reset();
        System.setProperty("ixberio.api.url", backend.url());
        IxberioSession.setInstance(null);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
