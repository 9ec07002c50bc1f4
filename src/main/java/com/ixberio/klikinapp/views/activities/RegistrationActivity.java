/*
 * Collects the email, password, repeated password and two consent checkboxes for a new account,
 * and hands them to the injected RegistrationPresenter. The presenter answers through the
 * RegistrationView callbacks: it shows or hides field errors, enables the register button, fills
 * the terms checkbox label or opens a follow-up screen. Both follow-up screens are started with
 * request code 4 and receive the typed email and the marketing choice. When either one returns,
 * this screen finishes, and it forwards RESULT_OK only if the child returned it. Views must be
 * bound in initUi, and mPresenter injected, before initPresenter uses them.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationView;

import javax.inject.Inject;

/**
 * Activity to create new account
 */
public class RegistrationActivity extends BaseActivity implements RegistrationView {

    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;

    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @BindView(R.id.password_edit_text)
    EditText mPasswordEditText;

    @BindView(R.id.pass_layout)
    TextInputLayout mPassLayout;

    @BindView(R.id.repeat_password_edit_text)
    EditText mRepeatPasswordEditText;

    @BindView(R.id.pass_confirmation_layout)
    TextInputLayout mPassConfirmationLayout;

    @BindView(R.id.register_button)
    Button mRegisterButton;

    @BindView(R.id.terms_checkbox)
    CheckBox mTermsCheckBox;

    @BindView(R.id.media_checkbox)
    CheckBox mMediaCheckBox;

    /**
     * Filled by the Dagger component built in initInjector; it stays null until that call has run.
     */
    @Inject
    RegistrationPresenter mPresenter;

    /**
     * One message is shared by the password and repeat-password layouts when a field is empty.
     */
    @BindString(R.string.error_empty_field)
    String mEmptyField;

    @BindString(R.string.error_email_format)
    String mWrongEmailFormat;

    /**
     * showMatchPasswordsError shows this message on both password layouts at the same time.
     */
    @BindString(R.string.error_password_match)
    String mMatchError;

    /**
     * Create an intent to create a new instance of this class
     *
     * @param context Activity context
     * @return Intent to navigate to RegistrationActivity
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        // Makes links inside the terms checkbox label respond to taps; setDoubleLopd and
        // setSingleLopd set it again after they replace the text.
        mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // Builds the activity-scoped component on top of the application component, then fills
        // this activity's @Inject fields.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public RegistrationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate, so the presenter already has this view when its
        // start-up logic runs.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void showEmailError() {
        // Each show method enables the layout's error and then sets its message; the matching hide
        // method only disables it.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mWrongEmailFormat);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void showPasswordError() {
        mPassLayout.setErrorEnabled(true);
        mPassLayout.setError(mEmptyField);
    }

    @Override
    public void hidePasswordError() {
        mPassLayout.setErrorEnabled(false);
    }

    @Override
    public void showRepeatPasswordError() {
        mPassConfirmationLayout.setErrorEnabled(true);
        mPassConfirmationLayout.setError(mEmptyField);
    }

    @Override
    public void hideRepeatPasswordError() {
        mPassConfirmationLayout.setErrorEnabled(false);
    }

    @Override
    public void showMatchPasswordsError() {
        // A mismatch replaces any empty-field message on both password layouts.
        // hideMatchPasswordsError clears both layouts together, so it also removes an empty-field
        // error shown on either one.
        mPassLayout.setErrorEnabled(true);
        mPassLayout.setError(mMatchError);
        mPassConfirmationLayout.setErrorEnabled(true);
        mPassConfirmationLayout.setError(mMatchError);
    }

    @Override
    public void hideMatchPasswordsError() {
        mPassLayout.setErrorEnabled(false);
        mPassConfirmationLayout.setErrorEnabled(false);
    }

    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        // The email and marketing flag are read again from the views when this screen opens. The
        // commerce is passed on so that createIntent can turn it into JSON. Request code 4 is the
        // one matched in onActivityResult.
        startActivityForResult(RegistrationConfirmationActivity.createIntent(this,
                mEmailEditText.getText().toString(), mMediaCheckBox.isChecked(), commerce),
                4);
    }

    @Override
    public void showFavouriteCommerceScreen() {
        // Uses the same request code as the confirmation screen, so onActivityResult treats a
        // return from either screen the same way.
        startActivityForResult(FavoriteCommercesActivity.createIntent(this,
                mEmailEditText.getText().toString(), mMediaCheckBox.isChecked()),
                4);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        mRegisterButton.setEnabled(enabled);
    }

    @OnClick(R.id.register_button)
    void onRegisterButtonClicked() {
        // Sends the raw field text and checkbox states with no check here; the presenter reports
        // problems back through the show and hide error methods.
        mPresenter.createAccount(
                mEmailEditText.getText().toString(),
                mPasswordEditText.getText().toString(),
                mRepeatPasswordEditText.getText().toString(),
                mTermsCheckBox.isChecked(),
                mMediaCheckBox.isChecked());
    }

    @Override
    public void setDoubleLopd(String franchiseId, String franchiseName) {
        mTermsCheckBox.setVisibility(View.VISIBLE);
        // String.format fills the label's arguments in order: franchiseName first, then franchiseId.
        String text = String.format(
                getString(R.string.registration_accept_double_terms_label),
                franchiseName, franchiseId);
        // Html.fromHtml turns the markup into styled text with links; the movement method set
        // below makes those links tappable.
        mTermsCheckBox.setText(Html.fromHtml(text));
        mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setSingleLopd() {
        mTermsCheckBox.setVisibility(View.VISIBLE);
        // A fixed label with no arguments, rendered as HTML in the same way as the double variant.
        String text = getString(R.string.registration_accept_terms_label);
        mTermsCheckBox.setText(Html.fromHtml(text));
        mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed on only when the child used code 4 and returned RESULT_OK. Any
        // other return still closes this screen and leaves its result as it was.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Result 2 is set before super.onBackPressed finishes the activity, so a back press
        // reports something other than RESULT_OK.
        setResult(2);
        super.onBackPressed();
    }

    @Override
    public void showTermsErrorMessage() {
        showErrorDialog(R.string.registration_accept_terms_message);
    }

    @Override
    public void hideProgress() {}

    @Override
    public void showProgress() {}
}
