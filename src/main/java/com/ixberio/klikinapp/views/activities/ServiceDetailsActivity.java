/*
 * Lets the user choose professional, day and time for a service and then create a booking.
 * newIntent packs commerce, config and service as Gson JSON extras, and initPresenter decodes them
 * into the presenter after attaching it. Taps on each row go to the presenter, which opens a
 * professional dialog, the calendar activity or a time slot dialog. The picks come back through
 * onResourceSelected, onActivityResult with request code 5, and onSlotSelected. Continue asks the
 * presenter to create the booking, which leads to showConfirmationScreen under request code 0. An
 * OK result from that screen is passed on to this activity's caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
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
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.views.fragments.dialogs.ResourceSelectionDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ServiceDetailsActivity extends BaseActivity implements
        ServiceDetailsView,
        SlotSelectionDialog.SlotSelectionListener,
        ResourceSelectionDialog.ResourceSelectionListener {

    /**
     * Extra keys written in newIntent and read back in initPresenter; the two sides must stay in
     * step.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";
    private static final String SERVICE_EXTRA = "extra.service";

    @Inject
    ServiceDetailsPresenter mPresenter;

    @BindView(R.id.service_details_name)
    TextView mNameTextView;

    @BindView(R.id.service_details_duration)
    TextView mDurationTextView;

    @BindView(R.id.service_details_description)
    TextView mDescriptionTextView;

    @BindView(R.id.service_details_price)
    TextView mPriceTextView;

    @BindView(R.id.services_details_professional_message)
    TextView mProfessionalTextView;

    @BindView(R.id.service_details_day_message)
    TextView mDayTextView;

    @BindView(R.id.service_details_time_message)
    TextView mTimeTextView;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service) {
        Intent intent = new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        intent.putExtra(SERVICE_EXTRA, new Gson().toJson(service));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_service_details);
        // Binding follows setContentView because the views are found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The order is commerce, config, then service; a missing extra yields null because Gson
        // returns null for null input.
        mPresenter.setCommerce(new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.setService(new Gson().fromJson(getIntent().getStringExtra(SERVICE_EXTRA), ServiceDTO.class));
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
    ServiceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDuration(int duration, int unitResId) {
        // Fills a two-placeholder template with the number and the text of the unit resource, for
        // example 45 and the string resource passed as unitResId.
        mDurationTextView.setText(String.format(getString(R.string.booking_duration), duration, getString(unitResId)));
    }

    @Override
    public void setPrice(float price, String currency) {
        mPriceTextView.setText(Currency.format(currency, price));
    }

    @Override
    public void setDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void setProfessional(String professional) {
        mProfessionalTextView.setText(professional);
    }

    @Override
    public void setDay(String day) {
        mDayTextView.setText(day);
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(time);
    }

    @Override
    public void showProfessionalPickerDialog(List<ResourceDTO> professionals) {
        FragmentManager fm = getSupportFragmentManager();
        // Shown with a null tag; the chosen professional comes back through onResourceSelected
        // because this activity implements the dialog's listener.
        ResourceSelectionDialog.newInstance(ResourceSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.service_choose_professional, professionals).show(fm, null);
    }

    /**
     * Header, picker and message views all start the same action, so tapping anywhere on the row
     * opens the picker; the day and time rows below work the same way.
     */
    @OnClick({R.id.services_details_professional_header, R.id.services_details_professional_picker, R.id.services_details_professional_message})
    public void onShowProfessionalClicked() {
        mPresenter.showProfessionalPicker();
    }

    @OnClick({R.id.services_details_day_header, R.id.services_details_day_picker, R.id.service_details_day_message})
    public void onShowCalendarClicked() {
        mPresenter.showCalendar();
    }

    @OnClick({R.id.services_details_time_header, R.id.services_details_time_picker, R.id.service_details_time_message})
    public void onShowTimeClicked() {
        mPresenter.showTimePicker();
    }

    @Override
    public void showCalendar(List<Date> exceptionDates, Date selectedDate, Date minDate, Date maxDate) {
        // Request code 5 marks the calendar's answer, which onActivityResult turns into a
        // presenter date.
        startActivityForResult(CalendarActivity.newIntent(this, exceptionDates, selectedDate, minDate, maxDate), 5);
    }

    @Override
    public void showTimePickerDialog(List<SlotTimeValueDTO> availableSlots, String timezone) {
        FragmentManager fm = getSupportFragmentManager();
        // The slot list and the timezone come from the presenter; the user's
        // choice returns through onSlotSelected.
        SlotSelectionDialog.newInstance(SlotSelectionDialog.PARENT_TYPE_ACTIVITY,
                R.string.select_time,
                availableSlots,
                timezone).show(fm, null);
    }

    @Override
    public void setToolbar(String title, String subtitle) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    // Slot Selection Dialog
    @Override
    public void onSlotSelected(SlotTimeValueDTO slot, Date date) {
        // The slot arrives together with its date, and both go to the presenter in one call.
        mPresenter.setBookingTime(slot, date);
    }

    @Override
    public void onResourceSelected(ResourceDTO resource) {
        mPresenter.setResource(resource);
    }

    @OnClick(R.id.service_details_cancel_button)
    public void onCancelClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the confirmation screen; when it ends with OK, this screen reports OK
        // to its caller and closes as well.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // The extra key must match what CalendarActivity puts in its result intent; the value
            // is read as a serialized Date.
            Date date = (Date) data.getSerializableExtra(CalendarActivity.SELECTED_DATE_EXTRA);
            mPresenter.setDate(date);
        }
    }

    @OnClick(R.id.service_details_continue_button)
    public void createBooking() {
        // Only asks the presenter to build the booking; the presenter decides when to call
        // showConfirmationScreen.
        mPresenter.createBooking();
    }

    @Override
    public void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config) {
        // Request code 0 lets onActivityResult recognise the confirmation screen's result.
        startActivityForResult(ServiceConfirmationActivity.newIntent(this, booking, config), 0);
    }
}
