/*
 * Robolectric tests for the screen shown after a payment finishes. open builds it from newIntent
 * with the confirmed flag, and each test checks the texts for that outcome and how leaving the
 * screen ends: restarting at the splash, or finishing back to the caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;

import com.ixberio.klikinapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MasterpassPaymentFinishedActivityTest {

    /** A confirmed payment says so, and closing starts the app again from the splash. */
    @Test
    public void confirmedPaymentClosesToSplash() {
        MasterpassPaymentFinishedActivity screen = open(true);
        assertEquals("Payment done", text(screen, R.id.confirmation_title_text_view));
        assertEquals("Your Masterpass payment is confirmed.", text(screen, R.id.confirmation_description_text_view));

        screen.findViewById(R.id.close_button).performClick();
        Intent splash = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The flags must equal exactly clear-top plus new-task; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
        // Closing also finishes this screen, so it does not stay under the new splash task.
        assertTrue(screen.isFinishing());
    }

    /** A cancelled payment says so; back and up return RESULT_OK to the order flow. */
    @Test
    public void cancelledPaymentReturnsToOrderFlow() {
        MasterpassPaymentFinishedActivity screen = open(false);
        assertEquals("Payment not done", text(screen, R.id.confirmation_title_text_view));
        assertEquals("Your Masterpass payment was cancelled.", text(screen, R.id.confirmation_description_text_view));
        // Back finishes the cancelled screen and hands RESULT_OK to the order flow that started
        // it.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A fresh screen is built, since the first one is already finishing.
        MasterpassPaymentFinishedActivity up = open(false);
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
        // Up only finishes the screen; no activity is started.
        assertNull(shadowOf(up).getNextStartedActivity());
    }

    /**
     * setup runs create, start and resume, so the texts are filled before the assertions read
     * them.
     */
    private static MasterpassPaymentFinishedActivity open(boolean confirmed) {
        return Robolectric.buildActivity(MasterpassPaymentFinishedActivity.class,
                MasterpassPaymentFinishedActivity.newIntent(RuntimeEnvironment.getApplication(), confirmed)).setup().get();
    }
}
