/*
 * Confirms an external booking on the shared booking-success layout. The kliks text and the
 * add-to-calendar button are hidden, and a fixed external-booking message is shown. No presenter
 * or injector is used. Both the success button and Back finish with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;

public class ExternalBookingSuccessActivity extends BaseActivity {

    private static final String EXTRA_BOOKING = "extra.booking";

    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.message)
    TextView mMessageTextView;
    @BindView(R.id.add_to_calendar_button)
    Button mCalendarButton;

    private BookingDTO mBooking;

    /**
     * The booking is serialized with Gson into the EXTRA_BOOKING string extra.
     */
    public static Intent newIntent(Context context, BookingDTO booking) {
        Intent intent = new Intent(context, ExternalBookingSuccessActivity.class);
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return intent;
    }

    @Override
    void initInjector() {
        // Do nothing
    }

    @Override
    void initUi() {
        //default background
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
        // The window background is set before inflating, so the layout is drawn over it from the
        // first frame.
        setContentView(R.layout.activity_booking_success);
        ButterKnife.bind(this);
        // Hides these two parts of the shared layout, so only the message and the success button
        // stay visible.
        mCalendarButton.setVisibility(View.GONE);
        mKliksTextView.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.external_booking_message);
    }

    @Override
    void initPresenter() {
        // Do nothing
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back goes through close, so the caller gets RESULT_OK whichever way the screen is left.
     */
    @Override
    public void onBackPressed() {
        close();
    }
}
