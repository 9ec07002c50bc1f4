/*
 * Hosts the payment options screen as the view of PaymentOptionsPresenter: the payment arrives as
 * JSON in the starting intent, is decoded in initPresenter and handed to the presenter along with
 * the seek bar, the pickers and the tip field. The show, hide and set methods here then fill in
 * the screen. The pay button asks the presenter to create the payment, and showWebView or
 * showPaymentConfirmation opens the next screen. Both next screens are started with the same
 * request code, so whichever returns RESULT_OK closes this one.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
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
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

/**
 * Pays a bill: the share of it, a tip and kliks make the total, which goes to the card page, or
 * straight to the confirmation when nothing is left to pay. A finished payment closes this screen
 * with RESULT_OK.
 */
public class PaymentOptionsActivity extends BaseActivity implements PaymentOptionsView {

    /**
     * Intent keys shared by newIntent and initPresenter; REQUEST_PAYMENT tags both activities
     * started for a result so onActivityResult can recognise them.
     */
    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_SHOW_SHARE_OPTIONS = "extra.show_share_options";
    private static final int REQUEST_PAYMENT = 1;

    @Inject
    PaymentOptionsPresenter mPresenter;

    @BindView(R.id.subtotal_text_view)
    TextView mSubtotalTextView;

    @BindView(R.id.share_options_layout)
    View mShareOptionsLayout;

    @BindView(R.id.people_picker)
    NumberPicker mPeoplePicker;

    @BindView(R.id.parts_picker)
    NumberPicker mPartsPicker;

    @BindView(R.id.tip_layout)
    View mTipLayout;

    @BindView(R.id.tip_edit_text)
    EditText mTipEditText;

    @BindView(R.id.tip_currency_text_view)
    TextView mTipCurrencyTextView;

    @BindView(R.id.tip_text_view)
    TextView mTipTextView;

    @BindView(R.id.kliks_layout)
    View mKliksLayout;

    @BindView(R.id.total_kliks_text_view)
    TextView mTotalKliksTextView;

    @BindView(R.id.kliks_seek_bar)
    SeekBar mKliksSeekBar;

    @BindView(R.id.selected_kliks_text_view)
    TextView mSelectedKliksTextView;

    @BindView(R.id.kliks_value_text_view)
    TextView mKliksValueTextView;

    @BindView(R.id.total_text_view)
    TextView mTotalTextView;

    @BindView(R.id.pay_button)
    Button mPayButton;

    /**
     * Decoded copy of the payment from the intent; set in initPresenter and read by setToolbar for
     * the commerce name.
     */
    private PaymentDTO mPayment;

    /**
     * The payment travels as a Gson JSON string, so PaymentDTO must round-trip through Gson; the
     * receiving side rebuilds a new object from that string.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, boolean showShareOptions) {
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_SHOW_SHARE_OPTIONS, showShareOptions);
        return intent;
    }

    /**
     * Builds an activities component from the application's app component and injects mPresenter,
     * which initPresenter needs.
     */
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
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it and throws if one is missing.
        setContentView(R.layout.activity_payment_options);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // Uses mPresenter and the bound views, so initInjector and initUi must already have run; a
        // missing boolean extra counts as false.
        mPayment = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The payment comes first, as the totals need its currency; the seek bar and the parts
        // picker must be handed over before the configs answer and the people picker changes.
        mPresenter.setPayment(mPayment, getIntent().getBooleanExtra(EXTRA_SHOW_SHARE_OPTIONS, false));
        mPresenter.getPoints(mKliksSeekBar);
        mPresenter.setPartsPicker(mPartsPicker);
        mPresenter.setPeoplePicker(mPeoplePicker);
        mPresenter.setTipView(mTipEditText);
    }

    @Override
    PaymentOptionsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setToolbar finishes without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.pay_button)
    void pay() {
        // Only forwards the tap; enablePayButton controls whether taps can reach this method.
        mPresenter.createPayment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either the card page or the confirmation passes success back to this
        // screen's caller; any other outcome keeps this screen open for another try.
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setToolbar() {
        // Reads mPayment, so it must not run before initPresenter has decoded it.
        getSupportActionBar().setTitle(mPayment.getCommerce().getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setTipValue(float tip, String currency) {
        // All the amount setters pass the amount and currency through Currency.format, so the
        // amounts display alike.
        mTipTextView.setText(Currency.format(currency, tip));
    }

    @Override
    public void setSubtotal(float subtotal, String currency) {
        mSubtotalTextView.setText(Currency.format(currency, subtotal));
    }

    @Override
    public void setTotal(float total, String currency) {
        mTotalTextView.setText(Currency.format(currency, total));
    }

    @Override
    public void showShareOptions() {
        mShareOptionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShareOptions() {
        // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
        mShareOptionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideKliksLayout() {
        mKliksLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTipLayout(String currencySymbol) {
        mTipCurrencyTextView.setText(currencySymbol);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTotalKliks(int kliks) {
        // The kliks count fills the placeholder in the payment_options_total_kliks string.
        mTotalKliksTextView.setText(getString(R.string.payment_options_total_kliks, kliks));
    }

    @Override
    public void setKliksValue(float discount, String currency) {
        mKliksValueTextView.setText(Currency.format(currency, discount));
    }

    @Override
    public void setSelectedKliks(int kliks) {
        mSelectedKliksTextView.setText(getString(R.string.payment_options_selected_kliks, kliks));
    }

    @Override
    public void enablePayButton(boolean enabled) {
        mPayButton.setEnabled(enabled);
    }

    @Override
    public void showWebView(PaymentDTO payment) {
        // Started for a result with REQUEST_PAYMENT so onActivityResult can close this screen when
        // the payment succeeds.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, payment), REQUEST_PAYMENT);
    }

    @Override
    public void showPaymentConfirmation(String paymentId) {
        // Shares REQUEST_PAYMENT with the card page, so a RESULT_OK from the confirmation also
        // closes this screen.
        startActivityForResult(PaymentSuccessActivity.newIntent(this, paymentId), REQUEST_PAYMENT);
    }
}
