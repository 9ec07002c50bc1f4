/*
 * Robolectric tests for the my-account screen reached from the home's nav button. open logs in,
 * lets a test seed backend data, opens the home, starts my account from the intent the home
 * started for a result, and waits until the stored email preference is checked. The tests then
 * read the profile, change the email preference, edit the profile through the edit screen, or
 * delete the account. mHome and mAccountIntent keep the home and that intent so a result can be
 * handed back to the home.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.google.gson.JsonPrimitive;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.ixberio.klikinapp.views.activities.HomeActivityTest.ANA_CUSTOMER;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.app;
import static com.ixberio.klikinapp.views.activities.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /**
     * Both fields are set on each open; deletesAccount uses them to deliver my account's result to
     * this home.
     */
    private HomeActivity mHome;
    private Intent mAccountIntent;

    /** J22: the home's nav_button opens my account with the whole profile and no "complete" messages. */
    @Test
    public void showsCompleteProfile() {
        // The seeded profile fills every field.
        MyAccountActivity account = open(TestBackend.EMAIL);

        assertEquals("Ana Garcia", text(account, R.id.account_name_text_view));
        assertEquals(TestBackend.EMAIL, text(account, R.id.account_email_text_view));
        assertEquals("+34600111222", text(account, R.id.account_phone_text_view));
        assertEquals("17/05/1990", text(account, R.id.account_birthdate_text_view));
        assertEquals("Female", text(account, R.id.account_gender_text_view));
        // With every field present, all four prompts to complete the profile stay hidden.
        assertVisibility(account, View.GONE, R.id.account_no_data_header, R.id.account_no_data_message,
                R.id.account_help_us, R.id.account_complete_profile);
    }

    /** An incomplete profile hides the empty rows and lists the missing fields. */
    @Test
    public void incompleteProfileAsksToCompleteIt() {
        // The stand-in gets leo's customer first: one the home creates now is kept without its id.
        MyAccountActivity account = open("leo@example.com", () -> {
            CustomerDTO customer = new CustomerDTO();
            // The session's user id is already set, because open runs logIn before the seed.
            customer.setUserId(IxberioSession.getInstance().getId());
            customer.setEmail("leo@example.com");
            // Blocking on the first emission makes sure the customer exists before the home loads.
            app().customersRepository().createCustomer(customer).toBlocking().first();
        }, R.id.radio_all);

        assertEquals("leo@example.com", text(account, R.id.account_email_text_view));
        // Each missing field's row is hidden rather than shown empty; only the email row is left.
        assertVisibility(account, View.GONE, R.id.account_name_text_view, R.id.account_phone_text_view,
                R.id.account_birthdate_text_view, R.id.account_gender_text_view);
        assertVisibility(account, View.VISIBLE, R.id.account_no_data_header, R.id.account_help_us,
                R.id.account_complete_profile);
        // The missing fields are joined with commas, in this order.
        assertEquals("Name, Last name, Phone, Birth date, Gender", text(account, R.id.account_no_data_message));
    }

    /** J23: the stored choice is checked; another choice is stored at the stand-in. */
    @Test
    public void showsAndChangesEmailPreference() {
        // Kept as an object so the wait below can compare by reference: a value sent back with the
        // same text is a different object.
        JsonPrimitive stored = new JsonPrimitive("ONLY_TRANSACTIONS");
        // The seed runs after logIn and before the home opens, and open then waits for
        // radio_transactions, the radio that matches this stored value.
        MyAccountActivity account = open(TestBackend.EMAIL, () -> backend().record("customers", ANA_CUSTOMER)
                .add("mailPreferences", stored), R.id.radio_transactions);
        // Checking the stored choice sends it back; once that has landed, it can't overwrite the new choice.
        TestBackend.await(() -> backend().record("customers", ANA_CUSTOMER).get("mailPreferences") != stored);
        account.findViewById(R.id.radio_none).performClick();

        // Tapping none should store NO_EMAILS; the write is asynchronous, so the record is polled.
        TestBackend.await(() -> "NO_EMAILS".equals(backend().record("customers", ANA_CUSTOMER).get("mailPreferences").getAsString()));
    }

    /** J24: the form shows the profile; saved, it ends OK and my account closes too. */
    @Test
    public void editsProfile() {
        MyAccountActivity account = open(TestBackend.EMAIL);
        account.findViewById(R.id.edit_account_button).performClick();
        // My account starts the edit screen for a result; its intent is reused below to deliver
        // that result.
        ShadowActivity.IntentForResult next = shadowOf(account).getNextStartedActivityForResult();
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class, next.intent).setup().get();
        assertEquals("Ana", text(edit, R.id.name_edit_text));
        assertEquals(TestBackend.EMAIL, text(edit, R.id.email_text_view));
        // Position 1 is the gender the seeded profile shows as Female.
        assertEquals(1, ((Spinner) edit.findViewById(R.id.gender_spinner)).getSelectedItemPosition());

        ((EditText) edit.findViewById(R.id.name_edit_text)).setText("Anabel");
        edit.findViewById(R.id.birth_date_edit_text).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 0 is the first month; the field then shows day,
        // month and year.
        picker.updateDate(1991, 0, 2);
        // The positive button hands the picked date to the form.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "02/01/1991".equals(text(edit, R.id.birth_date_edit_text)));
        edit.findViewById(R.id.save_button).performClick();
        // Saving goes to the backend first, so the screen's finish is awaited.
        TestBackend.await(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The new name has reached the backend record.
        assertEquals("Anabel", backend().record("customers", ANA_CUSTOMER).get("name").getAsString());
        // Handing RESULT_OK back to my account must make it close as well.
        shadowOf(account).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(account.isFinishing());
    }

    /** J24 for a customer the home created: no gender selects the first choice, and the pick is saved. */
    @Test
    public void editsProfileWithoutGender() {
        MyAccountActivity account = open("leo@example.com");
        account.findViewById(R.id.edit_account_button).performClick();
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class,
                shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
        Spinner gender = edit.findViewById(R.id.gender_spinner);
        // The customer the home creates has no gender, so the spinner stays on position 0.
        assertEquals(0, gender.getSelectedItemPosition());

        // Position 1 is saved as FEMALE, as the read below checks.
        gender.setSelection(1);
        edit.findViewById(R.id.save_button).performClick();
        TestBackend.await(edit::isFinishing);

        // That customer is looked up through the repository by the session's user id.
        String userId = IxberioSession.getInstance().getId();
        assertEquals("FEMALE", app().customersRepository().getCustomer(userId).toBlocking().first().getGender());
    }

    /** J25: confirmed, the account is removed, the credentials cleared, the splash started and the home closed. */
    @Test
    public void deletesAccount() {
        MyAccountActivity account = open(TestBackend.EMAIL);
        // A Facebook access token is set so the test can see the deletion clear it.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "123456789012345", "fb-user",
                Collections.emptyList(), Collections.emptyList(), null, null, null, null));
        account.findViewById(R.id.remove_account_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deletion is asynchronous; my account finishing marks its end.
        TestBackend.await(account::isFinishing);

        // The customer record is gone from the backend.
        assertNull(backend().record("customers", ANA_CUSTOMER));
        assertEquals("", IxberioSession.getInstance().getToken());
        assertEquals("", app().credentialsPreference().getId());
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(SplashActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        // My account ends with result code 3 for the home.
        assertEquals(3, shadowOf(account).getResultCode());
        // Delivered with the intent the home started my account with, result 3 must make the home
        // finish too.
        shadowOf(mHome).receiveResult(mAccountIntent, 3, null);
        assertTrue(mHome.isFinishing());
    }

    private MyAccountActivity open(String email) {
        // No seed is run, and the default choice radio_all is expected to be checked.
        return open(email, () -> { }, R.id.radio_all);
    }

    /**
     * Logs in, changes the stand-in's data with seed, opens the home and from its nav_button my
     * account, once it has checked the stored email preference.
     */
    private MyAccountActivity open(String email, Runnable seed, int checkedRadio) {
        // logIn runs first so a seed can read the session's user id.
        HomeActivityTest.logIn(email);
        // The seed changes the data before the home opens, so the home's first load already sees
        // it.
        seed.run();
        mHome = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // The nav header's email shows that the home has loaded this customer before the nav
        // button is used.
        TestBackend.await(() -> email.equals(text(mHome, R.id.nav_email_text_view)));
        mHome.findViewById(R.id.nav_button).performClick();
        // The nav button starts my account for a result; the intent is kept in mAccountIntent.
        mAccountIntent = shadowOf(mHome).getNextStartedActivityForResult().intent;
        assertEquals(MyAccountActivity.class.getName(), mAccountIntent.getComponent().getClassName());
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, mAccountIntent).setup().get();
        // checkedRadio must match the stored preference, or this wait is never met.
        TestBackend.await(() -> ((RadioButton) account.findViewById(checkedRadio)).isChecked());
        return account;
    }

    private static BackendStandIn backend() {
        // The shared backend instance whose records the tests seed and read.
        return BackendStandIn.get();
    }

    /**
     * Checks each id in turn; with no ids, nothing is asserted.
     */
    private static void assertVisibility(Activity activity, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }
}
