/*
 * Shows how the customer earns kliks at one commerce: by spending, by checking in and by booking.
 * After the layout is bound, initPresenter starts two loads, one for the points config of the
 * session customer and one for the booking config of the commerce id in the intent, and the
 * presenter answers through the view methods. Each reward section has a show path and a hide path
 * that toggle its whole layout, while the check-in title is set apart from its visibility.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * How to earn kliks: by spending (the customer's points config), by checking in and by booking at
 * the commerce the screen is opened for.
 */
public class HowToGetKliksActivity extends BaseActivity implements HowToGetKliksView {

    /**
     * Extra key under which newIntent stores the commerce id that initPresenter reads back.
     */
    private static final String COMMERCE_EXTRA = "commerce.extra";

    @Inject
    HowToGetKliksPresenter mPresenter;

    @BindView(R.id.kliks_text_view) TextView mKliksTextView;
    @BindView(R.id.checkin_layout) View mCheckinLayout;
    @BindView(R.id.checkin_title_text_view) TextView mCheckinTitleTextView;
    @BindView(R.id.checkin_text_view) TextView mCheckinTextView;
    @BindView(R.id.booking_layout) View mBookingLayout;
    @BindView(R.id.booking_text_view) TextView mBookingTextView;

    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, HowToGetKliksActivity.class);
        intent.putExtra(COMMERCE_EXTRA, commerceId);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_how_to_get_kliks);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Expects the session to hold a customer, as its id is read without a check.
        mPresenter.getPointsConfig(IxberioSession.getInstance().getCustomer().getId());
        // getStringExtra gives null when the extra is missing, so the booking config would then be
        // asked for with a null commerce id.
        mPresenter.getBookingConfig(getIntent().getStringExtra(COMMERCE_EXTRA));
    }

    @Override
    HowToGetKliksPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setKliks(long kliks, String currency) {
        // The line is formatted with the kliks count and the amount 1 in the given currency, as
        // Currency.format renders it.
        mKliksTextView.setText(getString(R.string.how_to_kliks_spend, kliks, Currency.format(currency, 1, false)));
    }

    @Override
    public void setCheckinType(String type) {
        // Two known values pick their own title, and any other value falls back to the slots
        // title. Only the title changes here; visibility is left to the content and hide methods.
        switch (type) {
            case "ONE_PER_CHECKIN":
                mCheckinTitleTextView.setText(R.string.how_to_kliks_checkin_each);
                break;
            case "ONE_PER_DAY":
                mCheckinTitleTextView.setText(R.string.how_to_kliks_checkin_daily);
                break;
            default:
                mCheckinTitleTextView.setText(R.string.how_to_kliks_checkin_slots);
                break;
        }
    }

    @Override
    public void setSimpleCheckinContent(int points) {
        mCheckinLayout.setVisibility(View.VISIBLE);
        mCheckinTextView.setText(getString(R.string.how_to_kliks_checkin_points, points));
    }

    @Override
    public void setSlotContent(int points, List<SlotDTO> slots) {
        mCheckinLayout.setVisibility(View.VISIBLE);
        // The whole string is parsed as HTML, so the "<br>" puts the slots' available hours on a
        // line under the points line.
        mCheckinTextView.setText(Html.fromHtml(getString(R.string.how_to_kliks_checkin_points, points)
                + "<br>" + SlotsUtils.getAvailableHours(slots, null)));
    }

    @Override
    public void hideCheckinLayout() {
        mCheckinLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBookingLayout(int points) {
        mBookingLayout.setVisibility(View.VISIBLE);
        mBookingTextView.setText(getString(R.string.how_to_kliks_booking, points));
    }

    @Override
    public void hideBookingLayout() {
        mBookingLayout.setVisibility(View.GONE);
    }
}
