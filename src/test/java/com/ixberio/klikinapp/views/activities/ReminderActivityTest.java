/*
 * Robolectric tests cover the password reminder flow: from LoginActivity to ReminderActivity, on
 * to ReminderConfirmationActivity, then back. TestBackend is started before each test. Each screen
 * is built from the intent its predecessor started for result, and the way back is replayed with
 * receiveResult. The second test covers the local email format check and an email the backend does
 * not know.
 */
package com.ixberio.klikinapp.views.activities;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** J6: the login's email is prefilled, the reminder is sent, and closing its confirmation leads back to the login. */
    @Test
    public void reminderIsSentAndConfirmed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(TestBackend.EMAIL);
        // The reminder button starts ReminderActivity for result with the typed email, and the
        // reminder is built from that intent to check it is filled in.
        click(login.findViewById(R.id.reminder_button));
        ShadowActivity.IntentForResult toReminder = shadowOf(login).getNextStartedActivityForResult();
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, toReminder.intent).setup().get();
        assertEquals(TestBackend.EMAIL, ((EditText) reminder.findViewById(R.id.email_edit_text)).getText().toString());

        click(reminder.findViewById(R.id.send_button));
        // Sending goes through the backend asynchronously, so the test waits for the confirmation
        // screen to be started.
        TestBackend.await(() -> shadowOf(reminder).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toConfirmation = shadowOf(reminder).getNextStartedActivityForResult();
        // The confirmation is started with request code 41.
        assertEquals(41, toConfirmation.requestCode);
        ReminderConfirmationActivity confirmation = Robolectric.buildActivity(ReminderConfirmationActivity.class,
                toConfirmation.intent).setup().get();
        click(confirmation.findViewById(R.id.back_button));
        assertTrue(confirmation.isFinishing());
        assertEquals(ReminderActivity.RESULT_OK, shadowOf(confirmation).getResultCode());

        // Sending OK back finishes the reminder, but the same OK sent to the login leaves the
        // login open.
        shadowOf(reminder).receiveResult(toConfirmation.intent, ReminderActivity.RESULT_OK, null);
        assertTrue(reminder.isFinishing());
        shadowOf(login).receiveResult(toReminder.intent, ReminderActivity.RESULT_OK, null);
        assertFalse(login.isFinishing());
    }

    /** J6: a malformed email is marked on its field; an email the backend doesn't know gets the error dialog. */
    @Test
    public void reminderErrors() {
        // The malformed email comes in through createIntent, so the field starts filled in.
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class,
                ReminderActivity.createIntent(RuntimeEnvironment.getApplication(), "ana@example")).setup().get();
        // The format check needs no backend, so its error can be read right after the click.
        click(reminder.findViewById(R.id.send_button));
        assertEquals(reminder.getString(R.string.error_email_format),
                ((TextInputLayout) reminder.findViewById(R.id.email_layout)).getError());

        ((EditText) reminder.findViewById(R.id.email_edit_text)).setText("nobody@example.com");
        // This email passes the format check, so the request reaches the backend, and its refusal
        // shows as the default error dialog.
        click(reminder.findViewById(R.id.send_button));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(reminder.getString(R.string.error_default),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Idles after the click: ButterKnife's debouncer takes no other click until the looper runs. */
    private static void click(View view) {
        // performClick and idle both run on the main looper, so the work the click posts is done
        // before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
