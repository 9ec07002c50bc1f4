/*
 * Shows the details of a booking and collects name, phone and comments before confirming it.
 * newIntent packs the booking and its config as Gson JSON extras, and initPresenter decodes them
 * and hands them to the presenter after attaching and creating it. The presenter fills the screen
 * through the setters and the error show and hide calls. The check button sends the typed text to
 * the presenter, which may call showSuccessScreen. When that screen returns RESULT_OK under
 * request code 0, this activity reports RESULT_OK to its own caller and closes, so a success
 * unwinds the whole booking chain.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;

import javax.inject.Inject;

public class ServiceConfirmationActivity extends BaseActivity implements ServiceConfirmationView {
    /**
     * Extra keys shared by newIntent, which writes them, and initPresenter, which reads them back;
     * both sides must use the same constant.
     */
    private static final String BOOKING_EXTRA = "extra.booking";
    private static final String CONFIG_EXTRA = "extra.config";

    @Inject
    ServiceConfirmationPresenter mPresenter;

    @BindView(R.id.name_layout)
    TextInputLayout mNameLayout;

    @BindView(R.id.name_edit_text)
    EditText mNameEditText;

    @BindView(R.id.phone_layout)
    TextInputLayout mPhoneLayout;

    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;

    @BindView(R.id.book_date_text_view)
    TextView mDateTextView;

    @BindView(R.id.book_time_text_view)
    TextView mTimeTextView;

    @BindView(R.id.professional_text_view)
    TextView mProfessionalTextView;

    @BindView(R.id.price_text_view)
    TextView mPriceTextView;

    @BindView(R.id.service_text_view)
    TextView mServiceTextView;

    @BindView(R.id.comments_edit_text)
    EditText mCommentsEditText;

    // One watcher for the screen's life: each onStart drops it before attaching it, so the phone
    // field never holds more than one.
    private PhoneTextWatcher mPhoneTextWatcher = new PhoneTextWatcher();

    /**
     * The DTOs travel as JSON strings and are rebuilt by Gson in initPresenter, so this screen
     * works on new objects and not on the caller's instances.
     */
    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        Intent intent = new Intent(context, ServiceConfirmationActivity.class);
        intent.putExtra(BOOKING_EXTRA, new Gson().toJson(booking));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_service_confirmation);
        // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must come after setContentView because the required views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before config and booking are passed in, so any view updates the
        // presenter makes while receiving them have a view to reach.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing extra gives a null string, and Gson turns null input into a null object rather
        // than throwing.
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.setBooking(new Gson().fromJson(getIntent().getStringExtra(BOOKING_EXTRA), BookingDTO.class));
    }

    @Override
    void initInjector() {
        IxberioApplication ixberioApplication = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .appComponent(ixberioApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    ServiceConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setDate(String date) {
        // The string resource is a format template with one placeholder; the filled text is parsed
        // as HTML so markup in the template is rendered. The other summary setters follow the same
        // pattern.
        mDateTextView.setText(Html.fromHtml(String.format(getString(R.string.my_bookings_date), date)));
    }

    @Override
    public void setToolbar(String title, String subtitle) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }


    @Override
    public void setTime(String time) {
        mTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.my_bookings_time), time)));
    }

    @Override
    public void setService(String service) {
        mServiceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_bookings_service), service)));
    }

    @Override
    public void setPrice(float price, String currency) {
        // The price is first turned into text by Currency.format with the given currency, and that
        // text then fills the template's placeholder.
        mPriceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_bookings_price),
                Currency.format(currency, price))));
    }

    @Override
    public void setProfessional(String professional) {
        mProfessionalTextView.setText(Html.fromHtml(String.format(getString(R.string.my_bookings_professional), professional)));
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setNameError() {
        // The error is enabled before its message is set; hideNameError only disables it, which
        // also hides the message.
        mNameLayout.setErrorEnabled(true);
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        mNameLayout.setErrorEnabled(false);
    }


    @Override
    public void setPhoneError() {
        mPhoneLayout.setErrorEnabled(true);
        mPhoneLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showSuccessScreen(int durationTimeMax, BookingDTO booking) {
        // Request code 0 is the code onActivityResult checks to recognise the success screen's
        // answer.
        startActivityForResult(BookingSuccessActivity.newIntent(this, 0, booking), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections count as handled, but only the home
        // item closes the screen.
        return true;
    }

    @OnClick(R.id.check_booking_button)
    void checkBooking() {
        // Passes the raw field text, untrimmed and possibly empty; the presenter decides validity
        // and calls setNameError, setPhoneError or the hide methods.
        mPresenter.checkBooking(
                mNameEditText.getText().toString(),
                mPhoneEditText.getText().toString(),
                mCommentsEditText.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        mPhoneEditText.removeTextChangedListener(mPhoneTextWatcher);
        mPhoneTextWatcher.attachEditText(mPhoneEditText);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the success screen closes this activity; a cancelled success
        // screen leaves the user here.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
