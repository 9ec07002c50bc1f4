/*
 * Runs LoginActivity under Robolectric against TestBackend, covering email login, its field and
 * server errors, the consent prompt and a Facebook sign-up. For the whole run, HTTPS URLs go
 * through GraphStandIn, which answers facebook.com hosts with a 200 JSON reply and fails any other
 * host with IOException. Each test starts the backend and fills the fields through logIn. click
 * idles the main looper after each click, and awaitAlert and awaitStarted wait for dialogs or
 * started activities. The Facebook test builds the SDK's login result by reflection and returns it
 * to the activity with receiveResult.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestBackend;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.stubs.BackendStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Collections;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Id of the user record (not the customer) whose contracts the consent test removes.
     */
    private static final String ANA = "5d1e4a7b2c3d4e5f60718291";
    /**
     * The email that the Graph /me reply carries. The sign-up test expects it to end up in the
     * session.
     */
    private static final String FACEBOOK_EMAIL = "eva@example.com";

    private BackendStandIn mBackend;

    /** Plays Facebook's Graph API for the whole run: /me answers with the user's email. */
    @BeforeClass
    public static void playFacebookServers() {
        try {
            // A JVM accepts this factory only once, and a second call throws Error. Returning null
            // for every protocol but https leaves the JVM's default handlers in place for those.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new GraphStandIn() : null);
        } catch (Error alreadySet) {
            // Set by an earlier run in this JVM.
        }
    }

    @Before
    public void setUp() {
        // Each test gets its backend from its own start call.
        mBackend = TestBackend.start();
    }

    /** J3: the right credentials (trimmed) end the login with RESULT_OK for the splash. */
    @Test
    public void emailLoginEndsWithOk() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The spaces around the email check trimming, since the field is expected to hold the bare
        // address afterwards.
        logIn(login, " " + TestBackend.EMAIL + " ", TestBackend.PASSWORD);
        TestBackend.await(login::isFinishing);
        assertEquals(TestBackend.EMAIL, text(login.findViewById(R.id.email_edit_text)));
        // RESULT_OK is what the calling screen receives when the login ends.
        assertEquals(LoginActivity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(TestBackend.EMAIL, IxberioSession.getInstance().getEmail());
    }

    /** J3: a malformed email and an empty password are marked on their fields; a wrong password gets error_login. */
    @Test
    public void emailLoginErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "ana@example" is expected to fail the format check, and the error shows on the email
        // layout.
        logIn(login, "ana@example", TestBackend.PASSWORD);
        assertEquals(login.getString(R.string.error_email_format), error(login, R.id.email_layout));
        // The same screen is reused. A valid email clears that field's error to null, while the
        // empty password gets its own error.
        logIn(login, TestBackend.EMAIL, "");
        assertNull(error(login, R.id.email_layout));
        assertEquals(login.getString(R.string.error_empty_field), error(login, R.id.password_layout));
        logIn(login, TestBackend.EMAIL, "wrong");
        // A wrong password passes the field checks, so the failure comes from the backend and
        // shows as an alert.
        assertEquals(login.getString(R.string.error_login), text(awaitAlert().findViewById(android.R.id.message)));
    }

    /** J4: a user without the franchise's double consent is asked for it; continuing logs in. */
    @Test
    public void emailLoginAsksForTheMissingConsent() throws Exception {
        // Removing the user's contracts leaves the franchise's consent missing.
        mBackend.record("users", ANA).remove("contracts");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The franchise's consent mode arrives after the screen resumes; nothing shows it until login.
        Field franchise = LoginPresenter.class.getDeclaredField("mFranchisePublicInfoDTO");
        franchise.setAccessible(true);
        TestBackend.await(() -> {
            try {
                return franchise.get(login.getPresenter()) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        logIn(login, TestBackend.EMAIL, TestBackend.PASSWORD);
        AlertDialog dialog = awaitAlert();
        // The consent text is expected to name the franchise.
        assertTrue(text(dialog.findViewById(R.id.dialog_text)).contains("Demo Franchise"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(login::isFinishing);
        assertEquals(LoginActivity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * J5: a new user signs up with Facebook. The test hands the app what Facebook would return (the
     * SDK's login result, and the Graph reply above); the app registers the user and, with three
     * commerces, opens the favourite picker, whose OK ends the login.
     */
    @Test
    public void facebookSignUpGoesThroughTheFavouritePicker() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Accepting the alert that this button opens leads the screen to start FacebookActivity
        // for a result.
        click(login.findViewById(R.id.lopd_button));
        awaitAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult facebook = awaitStarted(login);
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());

        // The request parcel is taken from the launch intent, so the result built below answers
        // that same request.
        Parcelable request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // Uses the SDK's own application id, grants the "email" permission, and uses "fb-user-1",
        // the id that the /me reply returns.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user-1",
                Collections.singleton("email"), null, null, null, null, null);
        // LoginClient$Result.createTokenResult is not public, so it is found by class name and
        // made accessible.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        // Delivers the result to the activity as if FacebookActivity had returned it with
        // RESULT_OK.
        shadowOf(login).receiveResult(facebook.intent, LoginActivity.RESULT_OK, data);

        ShadowActivity.IntentForResult favourites = awaitStarted(login);
        assertEquals(FavoriteCommercesActivity.class.getName(), favourites.intent.getComponent().getClassName());
        // The favourite picker is started for a result with request code 4.
        assertEquals(4, favourites.requestCode);
        assertEquals(FACEBOOK_EMAIL, IxberioSession.getInstance().getEmail());
        // The picker's OK, with no data, is enough to end the login.
        shadowOf(login).receiveResult(favourites.intent, LoginActivity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.RESULT_OK, shadowOf(login).getResultCode());
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        click(login.findViewById(R.id.login_button));
    }

    /** Idles after the click: ButterKnife's debouncer takes no other click until the looper runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static CharSequence error(LoginActivity login, int id) {
        // getError returns null when the layout shows no error, which the second check relies on.
        return ((TextInputLayout) login.findViewById(id)).getError();
    }

    private static AlertDialog awaitAlert() {
        // The latest dialog must be an AlertDialog that is also showing.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ShadowActivity.IntentForResult awaitStarted(LoginActivity login) {
        // The poll only peeks, so the intent stays queued until getNextStartedActivityForResult
        // removes it.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        return shadowOf(login).getNextStartedActivityForResult();
    }

    /** Facebook's servers: Graph's /me gives the user's id and email, any other call an empty object. */
    private static final class GraphStandIn extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            // Hosts outside facebook.com fail at once, so no other HTTPS call from the app gets an
            // answer.
            if (!url.getHost().endsWith("facebook.com")) {
                throw new IOException("offline: " + url.getHost());
            }
            // connect and disconnect do nothing, every request answers 200, and the body is built
            // when the input stream is asked for.
            return new HttpURLConnection(url) {
                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }

                @Override
                public int getResponseCode() {
                    return 200;
                }

                @Override
                public InputStream getInputStream() {
                    // Only paths ending in "/me" get the id and email. Their id, "fb-user-1",
                    // matches the token's user id.
                    String body = url.getPath().endsWith("/me")
                            ? "{\"id\":\"fb-user-1\",\"email\":\"" + FACEBOOK_EMAIL + "\"}" : "{}";
                    return new ByteArrayInputStream(body.getBytes(UTF_8));
                }
            };
        }
    }
}
