/*
 * Home of one commerce: its kliks, a grid with the actions its configs allow (info, booking,
 * ordering, paying, promotions, rewards) and a check-in promotion banner, besides what every home
 * has (see BaseHomeActivity). SingleHomePresenter loads the customer and then the commerce on every
 * resume; the commerce id must reach it before that.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;

import java.util.List;

import javax.inject.Inject;

/**
 * Each grid button forwards to the presenter, which decides what happens and calls back the show
 * and hide methods below; the navigation methods only build an intent and start it.
 */
public class SingleHomeActivity extends BaseHomeActivity implements SingleHomeView {

    private static final String EXTRA_COMMERCE_ID = "extra.commerce_id";
    /**
     * Read with a default of false, so an intent without it shows the up arrow.
     */
    private static final String EXTRA_MAIN = "extra.main";

    @Inject
    SingleHomePresenter mPresenter;

    @BindView(R.id.info_button)
    View mInfoButton;
    @BindView(R.id.bookings_button)
    View mBookButton;
    @BindView(R.id.order_button)
    View mOrderButton;
    @BindView(R.id.payments_button)
    View mPayButton;
    @BindView(R.id.promotions_button)
    View mPromotionsButton;
    @BindView(R.id.rewards_button)
    View mRewardsButton;
    @BindView(R.id.kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.grid_view)
    GridLayout mGridLayout;
    @BindView(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;
    @BindView(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;
    @BindView(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;
    @BindView(R.id.button_not_now)
    Button mNotNowButton;
    @BindView(R.id.book_text)
    TextView mBookTextView;
    @BindView(R.id.order_text)
    TextView mOrderTextView;
    @BindView(R.id.info_text)
    TextView mInfoTextView;
    /**
     * Set as the check-in banner's image in initUi.
     */
    @BindDrawable(R.drawable.ic_touch_app_white_48dp)
    Drawable mHandDrawable;

    /**
     * The check-in promotion last shown in the banner, claimed by onCheckinClicked.
     */
    private PromotionDTO mCheckinPromotion;

    /**
     * Used when the home is opened from another screen, so the toolbar shows the up arrow.
     */
    public static Intent createIntent(Context context, String commerceId) {
        return createIntent(context, commerceId, false);
    }

    /**
     * main is true when this home is the app's first screen (the splash opens it so for a
     * franchise with one commerce); otherwise the toolbar offers the way back.
     */
    public static Intent createIntent(Context context, String commerceId, boolean main) {
        Intent intent = new Intent(context, SingleHomeActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_MAIN, main);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_single_home);
        ButterKnife.bind(this);
        initNavigation(mPresenter);
        // The up arrow shows unless this home was opened as the first screen;
        // onOptionsItemSelected handles it by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(!getIntent().getBooleanExtra(EXTRA_MAIN, false));
        mImageViewCheckinPromotion.setImageDrawable(mHandDrawable);
        findViewById(R.id.scan_button).setOnClickListener(v -> showScanScreen());
        findViewById(R.id.my_code_button).setOnClickListener(v -> showMyCodeScreen());
        // The category is asked of the presenter at click time, so it reflects whatever the
        // presenter holds when the button is pressed.
        findViewById(R.id.my_activity_button).setOnClickListener(v -> startActivity(MyActivityActivity.newIntent(this, mPresenter.getCategory())));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // Set before the first onResume, which loads the commerce.
        mPresenter.setCommerceId(getIntent().getStringExtra(EXTRA_COMMERCE_ID));
        mPresenter.onCreate();
    }

    @Override
    SingleHomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void logout() {
        // Logging out here goes through the presenter's device unregistration.
        mPresenter.unregisterDevice();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, which returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.info_button)
    void showCommerceInfo() {
        mPresenter.showCommerceInfo();
    }

    @OnClick(R.id.bookings_button)
    void showBookings() {
        mPresenter.showBookings();
    }

    @OnClick(R.id.order_button)
    void startOrdering() {
        mPresenter.startOrderFlow();
    }

    @OnClick(R.id.payments_button)
    void startPaymentFlow() {
        mPresenter.startPaymentFlow();
    }

    @OnClick(R.id.promotions_button)
    void viewPromotions() {
        mPresenter.viewPromotions();
    }

    @OnClick(R.id.rewards_button)
    void viewRewards() {
        mPresenter.viewRewards();
    }

    @OnClick(R.id.button_not_now)
    void closeCheckin() {
        hideCheckinPromotion(true);
    }

    @OnClick(R.id.buttonGetCheckinPromotion)
    void onCheckinClicked() {
        // Passes the promotion last given to setCheckinPromotion, or null if none was set.
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }

    /**
     * With three tiles or fewer, one tile a row. The grid has placed its tiles already, so their
     * cells are freed first (a column count below a placed cell's column throws).
     */
    @Override
    public void setSmallGrid() {
        // Clears each tile's row and column spec so the grid can place the tiles again in a single
        // column.
        for (int i = 0; i < mGridLayout.getChildCount(); i++) {
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) mGridLayout.getChildAt(i).getLayoutParams();
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);
        }
        mGridLayout.setColumnCount(1);
    }

    @Override
    public void setToolbar(String name, String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setKliks(int kliks) {
        mKliksTextView.setText(getString(R.string.home_kliks, kliks));
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
    }

    @Override
    public void showBookingButton(boolean isBeauty) {
        // Beauty commerces get the appointment label; any other kind gets the table label.
        mBookTextView.setText(isBeauty ? R.string.home_book_appointment : R.string.home_book_table);
        mBookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingButton() {
        mBookButton.setVisibility(View.GONE);
    }

    @Override
    public void showOrderButton(boolean isFood) {
        // Food commerces get the food label, others the generic order label.
        mOrderTextView.setText(isFood ? R.string.home_order_food : R.string.home_order);
        mOrderButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
    }

    @Override
    public void showPromotionsButton() {
        mPromotionsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotionsButton() {
        mPromotionsButton.setVisibility(View.GONE);
    }

    @Override
    public void showRewardsButton() {
        mRewardsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRewardsButton() {
        mRewardsButton.setVisibility(View.GONE);
    }

    @Override
    public void showCommerceDetails(String commerceId) {
        startActivity(CommerceMoreInfoActivity.newIntent(this, IxberioSession.getInstance().getCommerce()));
    }

    @Override
    public void showAgeRestrictionDialog() {
        showErrorDialog(R.string.home_age_restriction);
    }

    @Override
    public void showUnavailableDialog() {
        showErrorDialog(R.string.home_order_unavailable);
    }

    @Override
    public void showInfoButton(int label) {
        mInfoTextView.setText(label);
        mInfoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckinPromotion(PromotionDTO promotion) {
        mCheckinPromotion = promotion;
        // promotion must be non-null, because getTitle is called on it.
        mTextViewCheckinPromotion.setText(promotion.getTitle());
    }

    @Override
    public void showCheckinPromotion(boolean animate) {
        // The banner is made visible first, so the fade-in plays on a shown view.
        mContentCheckinPromotion.setVisibility(View.VISIBLE);
        if (animate) {
            mContentCheckinPromotion.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
        if (animate) {
            // The fade-out is started in the same call that sets the view to GONE.
            mContentCheckinPromotion.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        }
        mContentCheckinPromotion.setVisibility(View.GONE);
    }

    @Override
    public void showScanScreen() {
        startActivity(QrOptionsActivity.newIntent(this, true));
    }

    /**
     * The same tabs as the scanner; the customer's code is their second page.
     */
    @Override
    public void showMyCodeScreen() {
        startActivity(QrOptionsActivity.newIntent(this, true));
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customer) {
        // REQUEST_MY_ACCOUNT is not declared in this class, so it comes from the parent class.
        startActivityForResult(MyAccountActivity.newIntent(this, customer), REQUEST_MY_ACCOUNT);
    }

    @Override
    public void showPayScreen(PaymentDTO payment) {
        startActivity(PaymentScannerActivity.newIntent(this, payment));
    }

    @Override
    public void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig, ExternalCommerceDTO externalCommerce, CustomerDTO customer) {
        // A non-null external commerce opens the external booking screen, which takes only the
        // commerce. Otherwise the app's own booking screen gets the booking config as well.
        if (externalCommerce != null) {
            startActivity(NewExternalBookingActivity.newIntent(this, commerce));
        } else {
            startActivity(NewBookingActivity.newIntent(this, commerce, bookingConfig));
        }
    }

    @Override
    public void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig) {
        startActivity(ServicesListActivity.newIntent(this, commerce, bookingConfig));
    }

    @Override
    public void startOrderFlow(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig) {
        startActivity(OrderTypeActivity.newIntent(this, commerceRequest, orderConfig, false));
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion) {
        // A commerce without a logo sends a null URL.
        String logo = commerce.getLogo() != null ? commerce.getLogo().getUrl() : null;
        // No balance is passed to the promotion details.
        startActivity(PromotionDetailsActivity.createIntent(this, promotion, null, logo));
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logoUrl) {
        startActivity(PromotionsListActivity.createIntent(this, promotions, commerceId, logoUrl));
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency, String logoUrl) {
        startActivity(RewardsListActivity.createIntent(this, rewards, balance, commerceId, logoUrl));
    }

    @Override
    public void onSubmit(int score, String comments) {
        // Survey answers are handed to the presenter unchanged.
        mPresenter.submitSurvey(score, comments);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }
}
