/*
 * Confirms a booking without a presenter. The booking arrives as a Gson JSON string extra and is
 * parsed back once in initUi. That parsed object is then the only source for the calendar event.
 * Whichever way the screen closes, the caller gets RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;

/**
 * Confirms a booking: the kliks it earns (hidden when none) and a button that hands the booking
 * to the phone's calendar. Both the success button and Back finish with RESULT_OK.
 */
public class BookingSuccessActivity extends BaseActivity {

    private static final String EXTRA_KLIKS = "extra.kliks";
    private static final String EXTRA_BOOKING = "extra.booking";

    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;

    private BookingDTO mBooking;

    /**
     * @param kliks the kliks the booking earns; 0 hides the kliks text
     */
    public static Intent newIntent(Context context, int kliks, BookingDTO booking) {
        Intent intent = new Intent(context, BookingSuccessActivity.class);
        intent.putExtra(EXTRA_KLIKS, kliks);
        // The booking travels as JSON text, and initUi turns it back into a BookingDTO with Gson
        // using the same key.
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return intent;
    }

    @Override
    void initInjector() {
    }

    @Override
    void initUi() {
        // A fresh gradient is set on the window before the content view is set, so it sits behind
        // the layout.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
        setContentView(R.layout.activity_booking_success);
        ButterKnife.bind(this);
        mBooking = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class);
        // A missing extra defaults to 0, and 0 or any negative count takes the branch that hides
        // the text. For example, 15 kliks shows the booking_success_kliks string with 15 filled
        // in.
        int kliks = getIntent().getIntExtra(EXTRA_KLIKS, 0);
        if (kliks > 0) {
            mKliksTextView.setText(getString(R.string.booking_success_kliks, kliks));
        } else {
            mKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        // Returning null makes BaseActivity skip every presenter call for this screen.
        return null;
    }

    /**
     * Opens the calendar app's new event, starting at the booking time at the commerce.
     */
    @OnClick(R.id.add_to_calendar_button)
    void addToCalendar() {
        // This expects the parsed booking to have a commerce with an address and a date, because
        // each is dereferenced without a check.
        AddressDTO address = mBooking.getCommerce().getAddress();
        // EXTRA_EVENT_BEGIN_TIME takes epoch milliseconds, hence getDate().getTime(). No end time
        // is passed, so the calendar app decides the event length.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mBooking.getDate().getTime())
                .putExtra(CalendarContract.Events.TITLE, mBooking.getCommerce().getName())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, address.getStreet() + ", " + address.getCity());
        startActivity(intent);
    }

    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routing Back through close replaces the default RESULT_CANCELED that finishing on Back
        // would give.
        close();
    }
}
