/*
 * Displays the customer's profile and the email-preference radio buttons, and lets the user edit
 * or remove the account. The profile arrives as a JSON string argument, which initPresenter parses
 * with Gson and hands to MyAccountPresenter. Radio taps and the edit and remove buttons report
 * back to the presenter. The presenter then calls back the per-field show/hide methods, the
 * edit-screen and login-screen methods, and displayCurrentPreference. A successful return from the
 * edit screen closes the host activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import javax.inject.Inject;

/**
 * Fragment to show the user profile
 */
public class MyAccountFragment extends BaseFragment implements MyAccountView {

    /**
     * Key under which newInstance stores the profile; the value must be JSON that Gson can map to
     * CustomerDTO.
     */
    public static final String PROFILE_ARG = "profile.args";

    @Inject
    MyAccountPresenter mPresenter;

    @BindView(R.id.account_name_label_text_view) TextView mNameLabelTextView;
    @BindView(R.id.account_name_text_view) TextView mNameTextView;
    @BindView(R.id.account_email_label_text_view) TextView mEmailLabelTextView;
    @BindView(R.id.account_email_text_view) TextView mEmailTextView;
    @BindView(R.id.account_phone_label_text_view) TextView mPhoneLabelTextView;
    @BindView(R.id.account_phone_text_view) TextView mPhoneTextView;
    @BindView(R.id.account_birthdate_label_text_view) TextView mBirthDateLabelTextView;
    @BindView(R.id.account_birthdate_text_view) TextView mBirthDateTextView;
    @BindView(R.id.account_gender_label_text_view) TextView mGenderLabelTextView;
    @BindView(R.id.account_gender_text_view) TextView mGenderTextView;
    @BindView(R.id.account_no_data_header) TextView mNoDataTextView;
    @BindView(R.id.account_no_data_message) TextView mNoDataMessageTextView;
    @BindView(R.id.account_help_us) TextView mHelpUsTextView;
    @BindView(R.id.account_complete_profile) TextView mCompleteProfileTextView;
    @BindView(R.id.radio_all) RadioButton mAllRadio;
    @BindView(R.id.radio_transactions) RadioButton mTransactionsRadio;
    @BindView(R.id.radio_none) RadioButton mNoneRadio;

    /**
     * Callers pass the customer already serialised to a JSON string.
     */
    public static MyAccountFragment newInstance(String profile) {
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_ARG, profile);

        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .appComponent(app.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before any profile data is pushed, so the presenter's callbacks
        // below have a view to draw on.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Set current user data
        String json = getArguments().getString(PROFILE_ARG);
        // The arguments Bundle holds only a string, so the DTO is rebuilt from JSON each time
        // initPresenter runs.
        CustomerDTO customerDTO = new Gson().fromJson(json, CustomerDTO.class);
        // The host activity is passed along with the profile.
        mPresenter.setProfile(customerDTO, getActivity());
        mPresenter.getEmailPreferences();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_account;
    }

    @Override
    MyAccountPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Each profile field has a caption view and a value view. Both are toggled together so a value
     * never appears without its label, and each hide method hides the same pair.
     */
    @Override
    public void showName(String name) {
        mNameLabelTextView.setVisibility(View.VISIBLE);
        mNameTextView.setVisibility(View.VISIBLE);

        mNameTextView.setText(name);
    }

    @Override
    public void hideName() {
        mNameLabelTextView.setVisibility(View.GONE);
        mNameTextView.setVisibility(View.GONE);
    }

    @Override
    public void showEmail(String email) {
        mEmailLabelTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setVisibility(View.VISIBLE);

        mEmailTextView.setText(email);
    }

    @Override
    public void showBirthDate(String birthDate) {
        mBirthDateLabelTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setVisibility(View.VISIBLE);

        mBirthDateTextView.setText(birthDate);
    }

    @Override
    public void hideBirthDate() {
        mBirthDateLabelTextView.setVisibility(View.GONE);
        mBirthDateTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPhone(String phone) {
        mPhoneLabelTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setVisibility(View.VISIBLE);

        mPhoneTextView.setText(phone);
    }

    @Override
    public void hidePhone() {
        mPhoneLabelTextView.setVisibility(View.GONE);
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showGender(String gender) {
        mGenderLabelTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setVisibility(View.VISIBLE);

        mGenderTextView.setText(gender);
    }

    @Override
    public void hideGender() {
        mGenderLabelTextView.setVisibility(View.GONE);
        mGenderTextView.setVisibility(View.GONE);
    }

    /**
     * Shows the header, the message text and the two prompt views as one block;
     * hideCompleteYourDataMessages hides the same four views.
     */
    @Override
    public void showCompleteYourDataMessages(String message) {
        mNoDataMessageTextView.setVisibility(View.VISIBLE);
        mNoDataTextView.setVisibility(View.VISIBLE);

        mNoDataMessageTextView.setText(message);

        mCompleteProfileTextView.setVisibility(View.VISIBLE);
        mHelpUsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompleteYourDataMessages() {
        mNoDataMessageTextView.setVisibility(View.GONE);
        mNoDataTextView.setVisibility(View.GONE);

        mCompleteProfileTextView.setVisibility(View.GONE);
        mHelpUsTextView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Editing goes through the presenter, which answers by calling showEditProfileScreen with the
     * customer to edit.
     */
    @OnClick(R.id.edit_account_button)
    void onCompleteClicked() {
        mPresenter.editProfile();
    }

    /**
     * Removal needs confirmation: only the positive button calls removeAccount, while the negative
     * button just closes the dialog.
     */
    @OnClick(R.id.remove_account_button)
    void onRemoveClicked() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.account_remove_alert)
                .positiveText(R.string.account_remove_confirm)
                .negativeText(R.string.account_remove_cancel)
                .onPositive((dialog, which) -> {
                    mPresenter.removeAccount();
                })
                .build()
                .show();
    }

    /**
     * Receives checked-change events from all three radio buttons through the generated binding.
     * Events for a button being unchecked are skipped, so only the newly selected option reaches
     * the presenter.
     */
    @OnCheckedChanged({R.id.radio_all, R.id.radio_transactions, R.id.radio_none})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.radio_all:
                    mPresenter.setEmailPreferences("ALL_EMAILS");

                    break;
                case R.id.radio_transactions:
                    mPresenter.setEmailPreferences("ONLY_TRANSACTIONS");

                    break;
                // Reached only by radio_none, since the other two bound ids have their own cases.
                default:
                    mPresenter.setEmailPreferences("NO_EMAILS");

                    break;
            }
        }
    }

    @Override
    public void showEditProfileScreen(CustomerDTO customerDTO) {
        Intent intent = EditAccountActivity.newIntent(getActivity(), customerDTO);
        // Request code 8 is the value onActivityResult checks for.
        startActivityForResult(intent, 8);
    }

    @Override
    public void showLoginScreen() {
        Intent intent = SplashActivity.newIntent(getActivity());
        // The splash screen is started before the host finishes, so the user lands there instead
        // of on an empty back stack entry.
        startActivity(intent);

        // The result is set on the host before finish so it is delivered to whatever launched the
        // host.
        getActivity().setResult(3);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen closes the host; a cancelled edit leaves
        // this screen in place.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    /**
     * setChecked fires the checked-change listener when the state changes. Showing a stored
     * preference on a button that was not already checked therefore also runs onCheckedChanged and
     * sends the same value to setEmailPreferences. Any string other than the two named ones
     * selects the ALL button. The preference must not be null, because switching on a null String
     * throws.
     */
    @Override
    public void displayCurrentPreference(String preference) {
        switch (preference) {
            case "ONLY_TRANSACTIONS":
                mTransactionsRadio.setChecked(true);

                break;
            case "NO_EMAILS":
                mNoneRadio.setChecked(true);

                break;
            default:
                mAllRadio.setChecked(true);

                break;
        }
    }

    public void onPreferencesChanged(View view) {
        // Read whether the radio button is checked
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio_all:
                if (checked)
                    break;
            case R.id.radio_transactions:
                if (checked)
                    break;
        }
    }
}
