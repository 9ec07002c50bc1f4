/*
 * Asks for an email, which may be prefilled from the launching intent, and passes it to
 * ReminderPresenter when send is tapped. The presenter answers with showEmailError, hideEmailError
 * or showConfirmationScreen. The confirmation screen is started with request code 41. Only when it
 * returns RESULT_OK does this screen finish, also with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.views.ReminderView;

import javax.inject.Inject;

/**
 * Activity to send the user a reminder email
 */
public class ReminderActivity extends BaseActivity implements ReminderView {

    /**
     * createIntent writes this key and readPreviousEmail reads it.
     */
    private static final String EXTRA_EMAIL = "reminder.email";

    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;

    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @BindString(R.string.error_email_format)
    String mEmailError;

    @Inject
    ReminderPresenter mPresenter;

    @Override
    void initUi() {
        setContentView(R.layout.activity_reminder);
        ButterKnife.bind(this);
        // This call runs after binding because it writes into mEmailEditText.
        readPreviousEmail();
    }

    private void readPreviousEmail() {
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        // A missing extra gives null, and null or empty leaves the field as the layout defines it.
        if (email != null && !email.equals("")) {
            mEmailEditText.setText(email);
        }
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
    public ReminderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate, so the presenter has this view from the start.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setErrorEnabled(true);
        // The error is enabled first and then given the email-format message; hideEmailError only
        // disables it.
        mEmailLayout.setError(mEmailError);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.send_button)
    void onSendButtonClicked() {
        // Sends the raw text with no check here; the presenter decides whether it is valid.
        mPresenter.sendEmail(mEmailEditText.getText().toString());
    }

    @Override
    public void showConfirmationScreen() {
        startActivityForResult(ReminderConfirmationActivity.createIntent(this),
                41);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result keeps this screen open, whereas RegistrationActivity closes on every
        // return.
        if (requestCode == 41 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Create an intent with extras needed to create a new instance of this class
     *
     * @param context Activity context
     * @param email Email to prefill in the email field
     * @return Intent with extras needed to navigate to ReminderActivity
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, ReminderActivity.class);
        // A null email is stored as it is, and readPreviousEmail treats it as absent.
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    public void hideProgress() {}

    @Override
    public void showProgress() {}
}
