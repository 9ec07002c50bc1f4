/*
 * Edits the profile shown in my account: name, last name, phone, birth date and gender; the email
 * is only shown. EditAccountPresenter changes the customer it is given and saves it; the screen then
 * ends with RESULT_OK, which closes my account too.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;

import java.util.GregorianCalendar;

import javax.inject.Inject;

public class EditAccountActivity extends BaseActivity implements EditAccountView,
        DatePickerDialog.OnDateSetListener {

    /**
     * newIntent and initPresenter share this key; the customer travels as a Gson JSON string.
     */
    private static final String CUSTOMER_EXTRA = "extra.customer";

    @BindView(R.id.name_edit_text)
    EditText mNameEditText;

    @BindView(R.id.last_name_edit_text)
    EditText mLastNameEditText;

    @BindView(R.id.email_text_view)
    TextView mEmailTextView;

    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;

    @BindView(R.id.birth_date_edit_text)
    EditText mBirthDateEditText;

    @BindView(R.id.gender_spinner)
    Spinner mGenderSpinner;

    /**
     * Injected in initInjector; initPresenter and the click handlers depend on it.
     */
    @Inject
    EditAccountPresenter mPresenter;

    /**
     * The customer is serialized, so the presenter edits a parsed copy, not the caller's object.
     */
    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, EditAccountActivity.class);
        intent.putExtra(CUSTOMER_EXTRA, new Gson().toJson(customer));
        return intent;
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
    void initUi() {
        setContentView(R.layout.activity_edit_account);
        ButterKnife.bind(this);

        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        phoneTextWatcher.attachEditText(mPhoneEditText);
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate runs before any profile data is passed in.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // setSpinner selects the gender of the customer that setProfile stores.
        mPresenter.setProfile(new Gson().fromJson(getIntent().getStringExtra(CUSTOMER_EXTRA), CustomerDTO.class));
        // Needs this activity as a Context and the bound spinner, so ButterKnife must have bound
        // the views first.
        mPresenter.setSpinner(this, mGenderSpinner);
    }

    @Override
    EditAccountPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.save_button)
    void saveProfile() {
        // Only name, last name and phone are read from the form here. The birth date reaches the
        // presenter through updateDate, and the gender spinner was handed over earlier in
        // setSpinner.
        mPresenter.editProfile(mNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                mPhoneEditText.getText().toString());
    }

    @OnClick(R.id.birth_date_edit_text)
    void showDatePickerDialog() {
        // A new dialog opens on each tap. The activity is its listener, so a picked date comes
        // back through onDateSet.
        SimpleDatePickerDialog simpleDatePickerDialog = new SimpleDatePickerDialog();
        simpleDatePickerDialog.setOnDateSetListener(this);
        simpleDatePickerDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker and GregorianCalendar both count months from 0 (0 is January), so the month
        // passes through unchanged. The resulting time is midnight in the default time zone.
        mPresenter.updateDate(new GregorianCalendar(year, month, day).getTime());
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setLastName(String lastName) {
        mLastNameEditText.setText(lastName);
    }

    @Override
    public void setEmail(String email) {
        mEmailTextView.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setBirthDate(String birthDate) {
        mBirthDateEditText.setText(birthDate);
    }

    @Override
    public void setGender(String gender) {
        // The spinner has no items yet; setSpinner selects the gender when it fills them.
    }

    /**
     * Called by the presenter once the profile is saved; RESULT_OK is what the calling screen acts
     * on.
     */
    @Override
    public void showHomeScreen() {
        setResult(RESULT_OK);
        finish();
    }
}
