/*
 * Shows a booking read back from two JSON intent extras and, on confirm, creates it through
 * CreateBookingUsecase. newIntent serializes the booking and its config with Gson, and initUi
 * parses them back into mBooking and mConfig, which checkBooking reuses later. The screen has no
 * presenter: initPresenter is empty and getPresenter returns null. Request code 0 ties the success
 * screen started in checkBooking to the check in onActivityResult.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

import javax.inject.Inject;

/**
 * Shows the table booking to check and, on confirm, creates it; then the success screen, whose
 * RESULT_OK finishes this screen with RESULT_OK.
 */
public class CheckBookingActivity extends BaseActivity {

    /**
     * newIntent writes both keys and initUi reads them, so the two must match. If the keys differ,
     * the extra is missing and fromJson yields a null booking or config.
     */
    private static final String EXTRA_BOOKING = "extra.booking";
    private static final String EXTRA_CONFIG = "extra.config";

    @BindView(R.id.book_date_text_view)
    TextView mDateTextView;
    @BindView(R.id.book_time_text_view)
    TextView mTimeTextView;
    @BindView(R.id.book_people_text_view)
    TextView mPeopleTextView;
    @BindView(R.id.book_discount_text_view)
    TextView mDiscountTextView;
    @BindView(R.id.book_name_text_view)
    TextView mNameTextView;
    @BindView(R.id.book_phone_text_view)
    TextView mPhoneTextView;
    @BindView(R.id.book_comments_text_view)
    TextView mCommentsTextView;

    /**
     * Set through the activities component in initInjector and used only by checkBooking.
     */
    @Inject
    CreateBookingUsecase mCreateBookingUsecase;

    private BookingDTO mBooking;
    private BookingConfigDTO mConfig;

    /**
     * Both objects are turned into JSON strings, so this screen works on parsed copies rather than
     * the caller's instances.
     */
    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        Intent intent = new Intent(context, CheckBookingActivity.class);
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent()).build().inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_check_booking);
        ButterKnife.bind(this);
        // The parsed booking and config are kept in fields because checkBooking needs them again,
        // for the request and for the kliks per booking.
        mBooking = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), BookingConfigDTO.class);

        getSupportActionBar().setTitle(mBooking.getCommerce().getName());
        mDateTextView.setText(Html.fromHtml(getString(R.string.my_bookings_date, mBooking.getDateString())));
        // The time is formatted with the timezone from the config rather than the device's.
        mTimeTextView.setText(Html.fromHtml(getString(R.string.my_bookings_time,
                mBooking.getTimeString(mConfig.getTimezone(), this))));
        mPeopleTextView.setText(Html.fromHtml(getString(R.string.my_bookings_people, mBooking.getPax())));
        // Only a positive discount is shown, as a minus sign, the number and a percent sign: a
        // discount of 20 reads "-20%". Zero or less hides the row.
        if (mBooking.getDiscount() > 0) {
            mDiscountTextView.setText(Html.fromHtml(getString(R.string.my_bookings_discount, "-" + mBooking.getDiscount() + "%")));
        } else {
            mDiscountTextView.setVisibility(View.GONE);
        }
        mNameTextView.setText(getString(R.string.check_booking_name, mBooking.getCustomer().getFullName()));
        mPhoneTextView.setText(getString(R.string.check_booking_phone, mBooking.getCustomer().getPhone()));
        // TextUtils.isEmpty treats null and empty alike, so a booking without observations hides
        // the comments row.
        if (TextUtils.isEmpty(mBooking.getObservations())) {
            mCommentsTextView.setVisibility(View.GONE);
        } else {
            mCommentsTextView.setText(getString(R.string.my_bookings_comments, mBooking.getObservations()));
        }
    }

    @Override
    void initPresenter() {
    }

    /**
     * Returning null leaves no presenter for the base class to drive; this screen talks to the use
     * case directly.
     */
    @Override
    Presenter getPresenter() {
        return null;
    }

    /**
     * Creates the booking; the success screen shows the kliks the config gives per booking.
     */
    @OnClick(R.id.check_booking_button)
    void checkBooking() {
        showProgress();
        // Both callbacks hide the progress first. On success, the booking handed back by the use
        // case is passed on, not mBooking.
        mCreateBookingUsecase.execute(mBooking).subscribe(booking -> {
            hideProgress();
            // Request code 0 is the value onActivityResult checks.
            startActivityForResult(BookingSuccessActivity.newIntent(this, mConfig.getPointsPerBooking(), booking), 0);
        }, throwable -> {
            hideProgress();
            showErrorDialog(R.string.error_booking);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 0 closes this screen with RESULT_OK. Backing out of the
        // success screen leaves the booking check open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
