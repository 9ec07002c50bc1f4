/*
 * Runs the sign-in screen, which offers email and password login and Facebook login, and lets a
 * presenter decide the outcome. Clicks on login, reminder, register and the conditions button go
 * to the presenter. The presenter then calls back into the view methods here to show field errors,
 * dialogs or the next screen. For Facebook, the login button's result triggers a Graph "me"
 * request for the email, and the email, user id and token are passed to the presenter. Child
 * screens are started for a result, and onActivityResult decides whether this screen finishes and
 * with which result code.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {
    private static final String EXTRA_EMAIL = "reminder.email";
    /**
     * Registration, account confirmation and favourite-commerce screens all use this code, so
     * their results share one branch in onActivityResult.
     */
    private static final int REGISTRATION_REQUEST_CODE = 4;
    /**
     * Results returned under this code reach only the Facebook callback manager; no other branch
     * of onActivityResult handles them.
     */
    private static final int REMINDER_REQUEST_CODE = 41;
    /**
     * Receives activity results from onActivityResult so the Facebook login button can deliver its
     * LoginResult to the callback registered in initFacebookButton.
     */
    private CallbackManager mCallbackManager;
    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;

    @BindView(R.id.password_edit_text)
    EditText mPasswordEditText;

    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @BindView(R.id.password_layout)
    TextInputLayout mPasswordLayout;

    @BindView(R.id.facebook_button)
    LoginButton mFacebookButton;

    @BindView(R.id.lopd_button)
    Button mLopdButton;

    @BindString(R.string.error_empty_field)
    String mEmptyField;

    @BindString(R.string.error_email_format)
    String mWrongEmailFormat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created first because initFacebookButton registers the login button's callback with this
        // manager, so it must be non-null before initUi runs.
        mCallbackManager = CallbackManager.Factory.create();
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The "email" read permission is what allows the later Graph request to return the email
        // field.
        mFacebookButton.setReadPermissions("email");
        initFacebookButton();
    }

    private void initFacebookButton() {
        mFacebookButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    final AccessToken accessToken = loginResult.getAccessToken();
                    // The callback runs once the Graph response arrives. If the email field is
                    // absent, for example because the permission was declined, getString throws. A
                    // null object also throws. Both cases end in the catch branch instead of
                    // calling the presenter.
                    GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
                               try {
                                   String email = object.getString("email");
                                   mPresenter.loginByFacebook(email, accessToken.getUserId(), accessToken.getToken());
                               } catch (Exception e) {
                                   showErrorDialog("");
                               }
                    });
                    // Limits the Graph response to the email field, which is the only value read
                    // in the callback.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields","email");
                    request.setParameters(parameters);
                    // Runs asynchronously, so onSuccess returns before the presenter is called.
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    // Not Needed
                }

                @Override
                public void onError(FacebookException error) {
                    // Not Needed
                }
            });
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                                 .activityModule(new ActivityModule(this))
                                 .appComponent(app.getAppComponent())
                                 .build()
                                 .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mWrongEmailFormat);
    }

    @Override
    public void showPasswordError() {
        mPasswordLayout.setErrorEnabled(true);
        mPasswordLayout.setError(mEmptyField);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void hidePasswordError() {
        mPasswordLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.login_button)
    void onLoginButtonClicked() {
        String email = mEmailEditText.getText().toString().trim();
        mEmailEditText.setText(email);
        String password = mPasswordEditText.getText().toString();
        mPresenter.loginByEmail(email, password);
    }

    @Override
    public void showHomeScreen() {
        // RESULT_OK is how the caller learns that login succeeded; this activity then closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.reminder_button)
    @Override
    public void showReminderScreen() {
        // The current, untrimmed email text is passed so the reminder screen can start with it.
        Intent intent = ReminderActivity.createIntent(this, mEmailEditText.getText().toString());
        startActivityForResult(intent, REMINDER_REQUEST_CODE);
    }

    @OnClick(R.id.register_button)
    @Override
    public void showRegistrationScreen() {
        Intent intent = RegistrationActivity.createIntent(this);
        startActivityForResult(intent, REGISTRATION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded first, whatever its request code. Without this the Facebook
        // login button would never receive its LoginResult.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REGISTRATION_REQUEST_CODE) {
            if (RESULT_OK == resultCode) {
                // A successful registration, confirmation or favourite-commerce flow counts as a
                // completed login.
                showHomeScreen();
            } else if (2 != resultCode) {
                // Result code 2 keeps the login screen open
                setResult(resultCode);
                finish();
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @OnClick(R.id.lopd_button)
    void showLopd() {
        // The presenter chooses which dialog to show and calls back into showConditionsDialog or
        // showLopdDialog.
        mPresenter.showFbConditionsDialog(this);
    }

    @Override
    public void showConditionsDialog(Spanned message) {
        AlertDialog resultDialog = new AlertDialog.Builder(this)
            .setView(R.layout.dialog_lopd)
            .setNegativeButton(R.string.delivery_cancel, null)
            .setPositiveButton(R.string.delivery_continue, (dialog, which) -> {
                // Accepting the conditions clicks the Facebook button programmatically, so
                // Facebook login starts only after the user continues.
                mFacebookButton.performClick();
            })
                .create();

        // The text is filled in when the dialog shows, because the dialog_text view is looked up
        // through the dialog. LinkMovementMethod makes links inside the Spanned clickable.
        resultDialog.setOnShowListener(dialogInterface -> {
            TextView text = resultDialog.findViewById(R.id.dialog_text);
            text.setText(message);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        });
        resultDialog.show();
    }

    @Override
    public void showLopdDialog(String franchiseId, String franchiseName) {
        AlertDialog resultDialog = new AlertDialog.Builder(this)
            .setView(R.layout.dialog_lopd)
            .setNegativeButton(R.string.delivery_cancel, null)
            .setPositiveButton(R.string.delivery_continue, (dialog, which) -> {
                // Continuing hands control back to the presenter so it can complete the pending
                // login.
                mPresenter.doLogin();
            })
                .create();
        resultDialog.setOnShowListener(dialogInterface -> {
            TextView text = resultDialog.findViewById(R.id.dialog_text);
            // The format string receives franchiseName first and franchiseId second, and the
            // formatted result is parsed as HTML so it can carry links.
            text.setText(Html.fromHtml(String.format(getString(R.string.registration_accept_double_terms_label), franchiseName, franchiseId)));
            text.setMovementMethod(LinkMovementMethod.getInstance());
        });
        resultDialog.show();
    }

    @Override
    public void showConfirmationAccountScreen(String email, CommerceDTO commerceDTO) {
        // The shared registration request code means a RESULT_OK from this screen also ends login
        // through showHomeScreen.
        Intent intent = RegistrationConfirmationActivity.createIntent(this, email, false, commerceDTO);
        startActivityForResult(intent, REGISTRATION_REQUEST_CODE);
    }

    @Override
    public void showFavouriteCommerceScreen(String email) {
        Intent intent = FavoriteCommercesActivity.createIntent(this, email, false);
        startActivityForResult(intent, REGISTRATION_REQUEST_CODE);
    }
}
