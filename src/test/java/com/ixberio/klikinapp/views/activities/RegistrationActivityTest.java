/*
 * Robolectric tests cover sign-up: the checks on RegistrationActivity's form, its backend
 * outcomes, FavoriteCommercesActivity picking a commerce, and RegistrationConfirmationActivity
 * saving the profile. setUp starts TestBackend before each test and keeps the returned
 * BackendStandIn, so tests can change its records beforehand or read them afterwards. The screens
 * are chained by hand: a test takes the intent an activity started for result, then builds the
 * next screen from it or sends back a result with receiveResult and checks that the first screen
 * finishes with RESULT_OK. Clicks go through click, which runs the main looper so the next click
 * is accepted.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * This email is not registered, so sign-up can go ahead; TestBackend.EMAIL is the registered
     * one, used to get the 412 answer.
     */
    private static final String NEW_EMAIL = "eva@example.com";
    /**
     * The customer id put into the session for the profile step; it is also the key of the record
     * read back after saving.
     */
    private static final String ANA_CUSTOMER = "5d1e4a7b2c3d4e5f60718292";

    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        // The handle lets a test edit a record before acting, as with the commerce config, or read
        // what was saved, as with the customer.
        mBackend = TestBackend.start();
    }

    /** J7: the form is checked in order: terms, email, password, then the repeated password. */
    @Test
    public void signUpChecksTheForm() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Each call below fixes the fault that was just reported and adds the next one, so exactly
        // one check fails at a time, in the order terms, email, password, repeated password.
        signUp(registration, NEW_EMAIL, "secret", "secret", false);
        assertEquals(registration.getString(R.string.registration_accept_terms_message), message());
        signUp(registration, "eva@example", "secret", "secret", true);
        assertEquals(registration.getString(R.string.error_email_format), error(registration, R.id.email_layout));
        signUp(registration, NEW_EMAIL, "", "", true);
        assertEquals(registration.getString(R.string.error_empty_field), error(registration, R.id.pass_layout));
        signUp(registration, NEW_EMAIL, "secret", "other", true);
        assertEquals(registration.getString(R.string.error_password_match), error(registration, R.id.pass_layout));
        // A mismatch is marked on both password fields, not only on the repeated one.
        assertEquals(registration.getString(R.string.error_password_match), error(registration, R.id.pass_confirmation_layout));
    }

    /** J7: an email already registered (412) names the franchise it was last used with. */
    @Test
    public void signUpWithARegisteredEmailNamesItsFranchise() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        signUp(registration, TestBackend.EMAIL, "secret", "secret", true);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(registration.getString(R.string.error_same_email_use_your_account, "Demo Franchise"), message());
    }

    /** J7: with the franchise's double consent accepted, the new account goes on to the favourite picker (three commerces). */
    @Test
    public void signUpGoesOnToTheFavouritePicker() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        CheckBox terms = registration.findViewById(R.id.terms_checkbox);
        // The terms box is shown only once the franchise has loaded, and its text then names the
        // franchise.
        TestBackend.await(() -> terms.getVisibility() == View.VISIBLE);
        assertTrue(terms.getText().toString().contains("Demo Franchise"));
        ((CheckBox) registration.findViewById(R.id.media_checkbox)).setChecked(true);
        signUp(registration, NEW_EMAIL, "secret", "secret", true);

        ShadowActivity.IntentForResult next = awaitStarted(registration);
        assertEquals(FavoriteCommercesActivity.class.getName(), next.intent.getComponent().getClassName());
        // The picker is started with request code 4.
        assertEquals(4, next.requestCode);
        assertEquals(NEW_EMAIL, IxberioSession.getInstance().getEmail());
        // Sending RESULT_OK back from the picker makes the registration screen finish with
        // RESULT_OK too.
        shadowOf(registration).receiveResult(next.intent, RegistrationActivity.RESULT_OK, null);
        assertTrue(registration.isFinishing());
        assertEquals(RegistrationActivity.RESULT_OK, shadowOf(registration).getResultCode());
    }

    /** J7: a commerce lookup that fails after the account is made is told, not left silent. */
    @Test
    public void signUpTellsAFailedCommerceLookup() {
        // A commerce the app can't read fails the franchise's commerce lookup, and only that.
        mBackend.record("commerces", HomeActivityTest.TRATTORIA).addProperty("config", "unreadable");
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        signUp(registration, NEW_EMAIL, "secret", "secret", true);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(registration.getString(R.string.error_default), message());
        // The email stays in the session after the failed lookup, so the account was made even
        // though the error dialog shows.
        assertEquals(NEW_EMAIL, IxberioSession.getInstance().getEmail());
    }

    /** J27: the picker lists the franchise's commerces; the picked one goes to the profile step, whose OK ends the picker. */
    @Test
    public void favouritePickerPassesThePickedCommerceOn() {
        FavoriteCommercesActivity favourites = Robolectric.buildActivity(FavoriteCommercesActivity.class,
                FavoriteCommercesActivity.createIntent(RuntimeEnvironment.getApplication(), NEW_EMAIL, true)).setup().get();
        RecyclerView list = favourites.findViewById(R.id.generic_recycler_view);
        // The backend list holds three commerces; the wait ends only when the adapter has all of
        // them.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // Idling the looper for one second runs posted layout work, so the rows exist as children
        // when getChildAt is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.getChildAt(1);
        assertEquals("Studio Bella", ((TextView) row.findViewById(R.id.adapter_commerce_name_text_view)).getText().toString());
        row.performClick();

        ShadowActivity.IntentForResult next = shadowOf(favourites).getNextStartedActivityForResult();
        assertEquals(RegistrationConfirmationActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(NEW_EMAIL, next.intent.getStringExtra("extra.email"));
        // The picked commerce goes on serialized in "extra.commerce", so a substring check on its
        // id is enough.
        assertTrue(next.intent.getStringExtra("extra.commerce").contains("5c8a1d5b0e2f4a0011a1b002"));
        shadowOf(favourites).receiveResult(next.intent, FavoriteCommercesActivity.RESULT_OK, null);
        assertTrue(favourites.isFinishing());
        assertEquals(FavoriteCommercesActivity.RESULT_OK, shadowOf(favourites).getResultCode());
    }

    /** J8: the profile step saves name, last name, phone, birth date and gender, then ends with OK; "later" ends it with OK too. */
    @Test
    public void profileStepCompletesOrSkips() {
        CustomerDTO customer = new CustomerDTO();
        customer.setId(ANA_CUSTOMER);
        // The session customer has only an id, which gives the profile step the record it saves
        // into.
        IxberioSession.getInstance().setCustomer(customer);
        // One intent serves both screens, the one that completes the profile and the one that
        // skips it.
        Intent intent = RegistrationConfirmationActivity.createIntent(RuntimeEnvironment.getApplication(), NEW_EMAIL, true, null);
        RegistrationConfirmationActivity profile = Robolectric.buildActivity(RegistrationConfirmationActivity.class, intent).setup().get();
        ((EditText) profile.findViewById(R.id.name_edit_text)).setText("Eva");
        ((EditText) profile.findViewById(R.id.last_name_edit_text)).setText("Lopez");
        ((EditText) profile.findViewById(R.id.phone_edit_text)).setText("+34 600-111-333");
        click(profile.findViewById(R.id.birth_date_edit_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field shows 17/05/1990.
        picker.updateDate(1990, 4, 17);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("17/05/1990", ((EditText) profile.findViewById(R.id.birth_date_edit_text)).getText().toString());
        ((Spinner) profile.findViewById(R.id.gender_spinner)).setSelection(1);
        // Idling delivers the spinner's selection before the complete button is clicked; selection
        // 1 is saved as FEMALE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(profile.findViewById(R.id.complete_button));
        TestBackend.await(profile::isFinishing);
        assertEquals(RegistrationConfirmationActivity.RESULT_OK, shadowOf(profile).getResultCode());
        JsonObject saved = mBackend.record("customers", ANA_CUSTOMER);
        assertEquals("Eva", saved.get("name").getAsString());
        assertEquals("Lopez", saved.get("lastName").getAsString());
        // The phone typed as "+34 600-111-333" is saved as "+34 600111333": the dashes are removed
        // and the space after the prefix is kept.
        assertEquals("+34 600111333", saved.get("phone").getAsString());
        assertEquals("FEMALE", saved.get("gender").getAsString());

        // A fresh screen from the same intent checks that the later button also ends with
        // RESULT_OK.
        RegistrationConfirmationActivity later = Robolectric.buildActivity(RegistrationConfirmationActivity.class, intent).setup().get();
        click(later.findViewById(R.id.later_button));
        TestBackend.await(later::isFinishing);
        assertEquals(RegistrationConfirmationActivity.RESULT_OK, shadowOf(later).getResultCode());
    }

    /**
     * All four fields and the terms box are set on every call, so no value from an earlier call
     * carries over.
     */
    private static void signUp(RegistrationActivity registration, String email, String password, String repeat, boolean terms) {
        ((EditText) registration.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) registration.findViewById(R.id.password_edit_text)).setText(password);
        ((EditText) registration.findViewById(R.id.repeat_password_edit_text)).setText(repeat);
        ((CheckBox) registration.findViewById(R.id.terms_checkbox)).setChecked(terms);
        click(registration.findViewById(R.id.register_button));
    }

    /** Idles after the click: ButterKnife's debouncer takes no other click until the looper runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the error text shown on the TextInputLayout with the given id, or null if it shows
     * none.
     */
    private static CharSequence error(RegistrationActivity registration, int id) {
        return ((TextInputLayout) registration.findViewById(id)).getError();
    }

    /**
     * Reads the message of the latest dialog; callers wait for the dialog first where it comes
     * from the backend.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static ShadowActivity.IntentForResult awaitStarted(RegistrationActivity registration) {
        // peek leaves the intent queued while await polls; getNextStartedActivityForResult then
        // takes it, along with its request code.
        TestBackend.await(() -> shadowOf(registration).peekNextStartedActivityForResult() != null);
        return shadowOf(registration).getNextStartedActivityForResult();
    }
}
