/*
 * This is the second registration step. It collects name, last name, phone, birth date and gender,
 * then asks RegistrationConfirmationPresenter to update the customer held in the current session.
 * The email and commerce come from the intent built by createIntent; the commerce travels as a
 * JSON string and is parsed back on every submit. The date picker's choice is turned into a Date
 * for the presenter, and updateDate writes the text the presenter gives back into the birth date
 * field. When showHomeScreen is called, the screen ends with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;

import java.util.GregorianCalendar;

import javax.inject.Inject;

public class RegistrationConfirmationActivity extends BaseActivity implements RegistrationConfirmationView,
        DatePickerDialog.OnDateSetListener {

    /**
     * These extra keys are shared by createIntent and the reads in createProfile.
     */
    private static final String EMAIL_EXTRA = "extra.email";
    private static final String MEDIA_EXTRA = "extra.media";
    private static final String COMMERCE_EXTRA = "extra.commerce";

    @BindView(R.id.name_edit_text)
    EditText mNameEditText;

    @BindView(R.id.last_name_edit_text)
    EditText mLastNameEditText;

    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;

    @BindView(R.id.birth_date_edit_text)
    EditText mBirthDateEditText;

    @BindView(R.id.gender_spinner)
    Spinner mGenderSpinner;

    /**
     * Filled by initInjector and used from initPresenter onward.
     */
    @Inject
    RegistrationConfirmationPresenter mPresenter;

    /**
     * Create an intent with extras needed to navigate to RegistrationConfirmationActivity
     *
     * @param context Activity context
     * @param email User email
     * @param mediaSelected Marketing permission selected
     * @param commerce Commerce passed on as JSON
     * @return Intent with extras needed to navigate to RegistrationConfirmationActivity
     */
    public static Intent createIntent(Context context, String email, boolean mediaSelected, CommerceDTO commerce) {
        Intent intent = new Intent(context, RegistrationConfirmationActivity.class);
        intent.putExtra(EMAIL_EXTRA, email);
        intent.putExtra(MEDIA_EXTRA, mediaSelected);
        // The commerce is stored as JSON text, and createProfile parses it back into a new
        // CommerceDTO with Gson.
        Gson gson = new Gson();
        String commerceJson = gson.toJson(commerce);
        intent.putExtra(COMMERCE_EXTRA, commerceJson);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_registration_confirmation);
        // The window background comes from the shared IxberioBackground instance, not from the
        // layout.
        getWindow().setBackgroundDrawable(
                IxberioBackground.getInstance().getMainBackground(this));
        ButterKnife.bind(this);

        // The watcher is attached after ButterKnife.bind because mPhoneEditText is null until then.
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        phoneTextWatcher.attachEditText(mPhoneEditText);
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
    public RegistrationConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Spinner setup needs the bound view and runs only after the presenter is attached and
        // created.
        mPresenter.setSpinner(this, mGenderSpinner);
    }

    /**
     * The later and complete buttons both send the same data, so skipping still submits whatever
     * the fields hold, which may be empty strings.
     */
    @OnClick({R.id.later_button, R.id.complete_button})
    public void createProfile() {
        // Needs a customer in IxberioSession; a null customer throws a NullPointerException here.
        // Birth date and gender are not among the arguments.
        mPresenter.updateCustomer(IxberioSession.getInstance().getCustomer().getId(),
                mNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                getIntent().getStringExtra(EMAIL_EXTRA),
                mPhoneEditText.getText().toString(),
                new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
    }

    @Override
    public void showHomeScreen() {
        // RESULT_OK lets RegistrationActivity pass the success on to its own caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateDate(String date) {
        mBirthDateEditText.setText(date);
    }

    @OnClick(R.id.birth_date_edit_text)
    @Override
    public void showDatePickerDialog() {
        SimpleDatePickerDialog simpleDatePickerDialog = new SimpleDatePickerDialog();
        simpleDatePickerDialog.setOnDateSetListener(this);
        // This activity is the listener, so the chosen date arrives in onDateSet.
        simpleDatePickerDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, and so are GregorianCalendar's, so the value passes
        // straight through. For example, picking 5 March 2000 gives month 2 and
        // GregorianCalendar(2000, 2, 5), which is 5 March at local midnight.
        mPresenter.updateDate(new GregorianCalendar(year, month, day).getTime());
    }

    @Override
    public void showCreateCustomerError() {
        // Shown when the presenter reports that updating the customer failed.
        showErrorDialog(R.string.error_create_customer);
    }

}
