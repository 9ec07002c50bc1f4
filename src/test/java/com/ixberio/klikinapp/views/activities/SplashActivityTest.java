package com.ixberio.klikinapp.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendStandIn mBackend;
    private IxberioApplication mApp;

    @Before
    public void setUp() {
        mBackend = TestBackend.start();
        mApp = (IxberioApplication) RuntimeEnvironment.getApplication();
    }

    /** J1: a stored token is refreshed, and the franchise's three commerces lead to the home. */
    @Test
    public void storedTokenOpensTheHome() {
        SplashActivity splash = start(validToken());
        ShadowActivity.IntentForResult next = awaitStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** J1: with no token, or one the backend refuses, the login opens for result 4. */
    @Test
    public void missingOrRefusedTokenOpensTheLogin() {
        for (String token : new String[] {"", "expired-token"}) {
            ShadowActivity.IntentForResult next = awaitStarted(start(token));
            assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(4, next.requestCode);
        }
    }

    /** J1: a token stored by an earlier run counts as signed in before anything has read it. */
    @Test
    public void storedTokenCountsAsAuthenticated() {
        mApp.getAppComponent().credentialsPreference().setToken(validToken());
        // Clearing the singleton makes getInstance build a new session, which must find the token
        // in the stored preferences.
        IxberioSession.setInstance(null);
        assertTrue(IxberioSession.getInstance().isAuthenticated());
    }

    /** J2: a newer published version blocks the start with the update dialog, which opens the store. */
    @Test
    public void newerPublishedVersionAsksForTheUpdate() {
        // Raises the franchise's Android published version to 9.2.0, which this test treats as
        // newer than the installed app.
        mBackend.record("franchises", TestBackend.FRANCHISE).getAsJsonObject("config")
                .getAsJsonObject("androidConfig").addProperty("publishedVersion", "9.2.0");
        SplashActivity splash = start(validToken());
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.new_version_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent uses the market scheme with the app's package id.
        assertEquals("market://details?id=com.ixberio.klikinapp", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    private String validToken() {
        return mApp.getAppComponent().securityRepository()
                .login(TestBackend.EMAIL, TestBackend.PASSWORD).toBlocking().first().getToken();
    }

    private SplashActivity start(String token) {
        // The token is stored before the build because setup runs the splash screen's start-up,
        // which reads it.
        mApp.getAppComponent().credentialsPreference().setToken(token);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static ShadowActivity.IntentForResult awaitStarted(SplashActivity splash) {
        // Peeking waits without consuming; the get then removes the intent from the shadow's
        // queue.
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        return shadowOf(splash).getNextStartedActivityForResult();
    }
}
