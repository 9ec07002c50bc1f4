/*
 * Drives the payment options screen: it takes a payment, stamps the session customer on it, and
 * keeps a running total built from the subtotal, the share of it the user pays, a typed tip and a
 * discount bought with kliks on a seek bar. Setting the payment starts a chain that loads the
 * commerce's points ratio and then its payment config. That config decides whether kliks and tip
 * controls appear and how far the seek bar can go. The seek bar passed to getPoints is written by
 * every recalculation of the kliks cap, and the parts picker by every change of people, so both
 * must be supplied before those can fire. createPayment freezes the figures into the payment and
 * submits it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.CurrencyConverter;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;

public class PaymentOptionsPresenter extends BasePresenter {

    // Dependencies
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;

    // Payment
    private PaymentDTO mPayment;

    /**
     * Held so onPause can cancel the pending config and payment requests; the balance request is
     * stored in the inherited mSubscription instead.
     */
    private Subscription mPointsConfigSubscription;
    private Subscription mPaymentConfigSubscription;
    private Subscription mPaymentSubscription;

    private PaymentOptionsView mView;
    private BalanceDTO mBalance;
    private SeekBar mSeekBar;
    private NumberPicker mPartsPicker;

    /**
     * mTip, mSubtotal, mTotal and mKliksDiscount are combined directly in calculateTotal, so they
     * must share the payment amount's units; mParts out of mPeople is the share of the subtotal
     * this user pays.
     */
    private float mTip;
    private float mTotal;
    private float mSubtotal;
    private float mKliksDiscount;
    private int mParts;
    private int mPeople;
    private int mUsedKliks;
    /**
     * Ratio from the points config; a discount is kliks times this value divided by 100, so both
     * the discount and the kliks cap stay 0 until that config loads.
     */
    private float mPointsToCurrency;
    private Context mContext;
    /**
     * Currency code from the payment config, used for tip values and the tip layout; the other
     * amounts are shown with the payment's own currency.
     */
    private String mCurrency;
    /**
     * Percentage of the subtotal payable with kliks; 0 means kliks are not offered.
     */
    private double mMaxPercentWithKliks;


    @Inject
    public PaymentOptionsPresenter(Context context,
                                   GetBalanceUseCase getBalanceUseCase,
                                   CreatePaymentUsecase createPaymentUsecase,
                                   GetPointsConfigUsecase getPointsConfigUsecase,
                                   GetPaymentConfigUsecase getPaymentConfigUsecase) {
        mContext = context;
        mGetBalanceUseCase = getBalanceUseCase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Default to paying the whole bill alone, so the total is subtotal plus tip minus discount
        // until the pickers change.
        mPeople = 1;
        mParts = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPaymentSubscription != null)
            mPaymentSubscription.unsubscribe();

        if (mPointsConfigSubscription != null)
            mPointsConfigSubscription.unsubscribe();

        if (mPaymentConfigSubscription != null)
            mPaymentConfigSubscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        mView = (PaymentOptionsView) v;
    }

    /**
     * Entry point once the view is attached: the tip shows zero and the subtotal is the payment
     * amount. The config chain started at the end answers asynchronously, so kliks and tip
     * controls appear only when it does.
     */
    public void setPayment(PaymentDTO payment, boolean showShareOptions) {
        mPayment = payment;
        mView.setToolbar();
        mView.setTipValue(0, mPayment.getCurrency());
        mSubtotal = mPayment.getAmount();
        mView.setSubtotal(mSubtotal, mPayment.getCurrency());

        if (showShareOptions) {
            mView.showShareOptions();
        } else {
            mView.hideShareOptions();
        }

        // The customer must be set here because createPayment submits mPayment as it stands.
        setPaymentCustomer();
        calculateTotal();
        getPointsConfig();
    }

    /**
     * Example: subtotal 3000, 1 part of 3 people, tip 200, discount 50 gives 3000 / 3 + 200 - 50 =
     * 1150. Float division keeps fractions, which createPayment rounds.
     */
    private void calculateTotal() {
        mTotal = (((float) mParts * mSubtotal / (float) mPeople)
                + mTip)
                - mKliksDiscount;
        mView.setTotal(mTotal, mPayment.getCurrency());
    }

    public void getPointsConfig() {

        // The payment config is requested only after this succeeds, so the kliks cap is computed
        // with a loaded ratio; on failure the kliks layout is hidden and the tip layout never
        // shows.
        mPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(dto -> {
                    mPointsToCurrency = dto.getPointsToCurrency();
                    getPaymentsConfig();
                }, e -> mView.hideKliksLayout());
    }

    private void getPaymentsConfig() {
        mPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(paymentConfigDTO -> {
                    // Reset first so a null config leaves no currency from an earlier response.
                    mCurrency = null;
                    if (paymentConfigDTO != null) {
                        mCurrency = paymentConfigDTO.getCurrency();
                    }

                    // A missing config or a non-positive percent disables kliks entirely;
                    // otherwise the seek bar cap is recomputed, which needs the seek bar from
                    // getPoints to be set already.
                    if (paymentConfigDTO == null || paymentConfigDTO.getMaxPercentWithKliks() <= 0) {
                        mMaxPercentWithKliks = 0;
                        mView.hideKliksLayout();
                    } else {
                        mMaxPercentWithKliks = paymentConfigDTO.getMaxPercentWithKliks();
                        calculateSeekMaxValue();
                    }

                    if (paymentConfigDTO != null && paymentConfigDTO.isAcceptTip()) {
                        // The tip layout appears only when the commerce accepts tips, and it gets
                        // the locale form of the config currency.
                        mView.showTipLayout(new Currency(mCurrency).getLocaleValue(mContext));
                    }

                }, e -> mView.hideKliksLayout());
    }

    public void getPoints(SeekBar seekBar) {
        mSeekBar = seekBar;
        // Needs a customer in the session, as does setPaymentCustomer. On error an empty balance
        // is kept and the seek bar gets no listener.
        mSubscription = mGetBalanceUseCase.executeByCommerce(mPayment.getCommerceId(),
                IxberioSession.getInstance().getCustomer().getId())
                .subscribe(balanceDTO -> {
                    // No balance or no points hides the kliks controls and leaves the seek bar
                    // without a listener.
                    if (balanceDTO == null || balanceDTO.getPoints() <= 0) {
                        mView.hideKliksLayout();
                        return;
                    }
                    mBalance = balanceDTO;
                    setKliksSeekBar();
                    mView.setTotalKliks(mBalance.getPoints());
                }, throwable -> mBalance = new BalanceDTO());
    }

    private void setKliksSeekBar() {
        calculateSeekMaxValue();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mUsedKliks = progress;
                // Example: 250 kliks at a ratio of 2 give 250 * 2 / 100 = 5 off the total.
                mKliksDiscount = (float) mUsedKliks * mPointsToCurrency / 100f;

                mView.setKliksValue(mKliksDiscount , mPayment.getCurrency());
                mView.setSelectedKliks(mUsedKliks);

                calculateTotal();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Cap = min(balance, maxPercent / 100 * subtotal * ratio * parts / (people * 100)), truncated
     * to int. Example: 50%, subtotal 2000, ratio 1, 1 part of 1 person gives 0.5 * 2000 / 100 =
     * 10, so a balance of 30 is capped at 10. It runs on every people or parts change and also
     * resets the selection to zero kliks and recomputes the total.
     */
    private void calculateSeekMaxValue() {
        final double kliksWithPercent;
        // Without a loaded balance the cap is 0, so the seek bar allows no kliks.
        double kliks = mBalance == null ? 0: mBalance.getPoints();
        kliksWithPercent = ((mMaxPercentWithKliks
                                / 100)
                            * mSubtotal
                            * mPointsToCurrency
                            * mParts)
                            / (mPeople * 100f);

        if (kliks > kliksWithPercent) {
            kliks = ((mMaxPercentWithKliks
                            / 100)
                      * mSubtotal
                      * mPointsToCurrency
                      * mParts)
                      / (mPeople * 100f);
        }

        mSeekBar.setMax((int) kliks);
        mSeekBar.setProgress(0);

        // The discount is zeroed directly as well, since an old discount could exceed the new cap.
        mKliksDiscount = 0;
        mUsedKliks = 0;
        mView.setKliksValue(mKliksDiscount, mPayment.getCurrency());
        mView.setSelectedKliks(mUsedKliks);

        calculateTotal();
    }

    /**
     * Reads the current field text once, then watches every edit and recalculates the total on
     * each one.
     */
    public void setTipView(EditText editText) {

        mTip = 0;

        try {
             // This first read drops both separators and takes the digits as a whole number, e.g.
             // "12,50" becomes 1250; text that is not a number clears the field and keeps the tip
             // at 0.
             mTip = Long.valueOf(editText.getText().toString().replace(",", "").replace(".", ""));
        } catch (Exception e) {
            editText.setText("");
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                final String tipStringValue = editText.getText().toString();
                // The later of the first comma and the first dot; -1 when the text has neither.
                int commaIndex = Math.max(tipStringValue.indexOf(","), tipStringValue.indexOf("."));
                // More than two digits after a separator are cut to two, e.g. "12.345" (separator
                // at 2, three digits after) becomes "12.34". setText fires this watcher again with
                // the shortened text. A separator at index 0 is not trimmed.
                if (commaIndex > 0 && ((tipStringValue.length() - commaIndex > 0)
                        && (tipStringValue.length() - commaIndex - 1) > 2)) {
                    editText.setText(tipStringValue.substring(0, commaIndex+3));
                    editText.setSelection(editText.getText().length());
                }


                // Emptiness is checked on the text read before trimming; the parse below rereads
                // the field.
                if (tipStringValue.isEmpty()) {
                    mTip = 0;
                } else {
                    try {
                        // The typed value, a comma read as the decimal point, is divided by the
                        // minor unit and rounded half-up to a whole number;
                        // unparsable text resets the tip to zero and clears the field.
                        mTip = BigDecimal.valueOf(Double.valueOf(editText.getText().toString().replace(",", ".")))
                                .divide(CurrencyConverter.MINOR_UNIT, RoundingMode.HALF_UP)
                                .setScale(0, RoundingMode.HALF_UP)
                                .longValue();
                    } catch (Exception e) {
                        mTip = 0;
                        editText.setText("");
                    }
                }
                // Tip and total are refreshed after every edit, including edits that reset the tip
                // to 0.
                mView.setTipValue(mTip, mCurrency);
                calculateTotal();
            }
        });

        mView.setTipValue(mTip, mCurrency);
        calculateTotal();
    }

    /**
     * People must be at least 1, since calculateTotal and the kliks cap divide by it.
     */
    public void setPeoplePicker(NumberPicker peoplePicker) {
        peoplePicker.setOnlyButtonsMode(false);
        peoplePicker.setMinValue(1);
        mPeople = 1;

        peoplePicker.setOnValueChangedListener((newValue, oldValue) -> {
            mPeople = newValue;
            // The parts picker's maximum follows the people count, keeping the paid share at or
            // below the whole bill; setPartsPicker must have run first.
            mPartsPicker.setMaxValue(mPeople);
            // Recomputing the cap also clears any selected kliks and refreshes the total.
            calculateSeekMaxValue();
        });
    }

    public void setPartsPicker(NumberPicker numberPicker) {
        mPartsPicker = numberPicker;
        mPartsPicker.setOnlyButtonsMode(false);
        mPartsPicker.setMinValue(1);
        // Bounded by the current people count, which the people picker raises or lowers later.
        mPartsPicker.setMaxValue(mPeople);
        mParts = 1;
        calculateTotal();

        mPartsPicker.setOnValueChangedListener((newValue, oldValue) -> {
            mParts = newValue;
            calculateSeekMaxValue();
        });
    }

    /**
     * Copies the session customer into the request form the payment carries; trimming drops the
     * joining space when a name part is empty.
     */
    private void setPaymentCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequest = new CustomerRequestDTO();
        String name = customer.getName() + " " + customer.getLastName();
        customerRequest.setFullName(name.trim());
        customerRequest.setEmail(customer.getEmail());
        customerRequest.setPhone(customer.getPhone());
        customerRequest.setCode(customer.getCode());

        mPayment.setCustomer(customerRequest);
        mPayment.setCustomerId(customer.getId());
    }

    /**
     * The pay button stays disabled until the request answers either way.
     */
    public void createPayment() {
        mView.enablePayButton(false);
        mView.showProgress();
        // The total is rounded to a whole amount, e.g. 1149.6 becomes 1150.
        mPayment.setAmount(Math.round(mTotal));
        mPayment.setPayForShares(mParts);
        // Integer division: 1 part of 3 people gives 33.
        mPayment.setPercent(mParts * 100 / mPeople);
        mPayment.setKliks(mUsedKliks);
        mPayment.setDate(new Date());
        mPayment.setTip(Math.round(mTip));
        mPayment.setMethod(PaymentMethod.APP);

        createAnswerEvent();

        mPaymentSubscription = mCreatePaymentUsecase.execute( mPayment )
                .subscribe(payment -> {
                    mView.hideProgress();
                    mView.enablePayButton(true);
                    // A positive amount needs the hosted payment page, whose URLs and id are
                    // copied onto the local payment before the web view opens; an amount of zero
                    // or less is confirmed at once with the returned id.
                    if (mPayment.getAmount() > 0) {
                        mPayment.setHppUrl(payment.getHppUrl());
                        mPayment.setOkUrl(payment.getOkUrl());
                        mPayment.setKoUrl(payment.getKoUrl());
                        mPayment.setId(payment.getId());
                        mView.showWebView(mPayment);
                    } else {
                        mView.showPaymentConfirmation(payment.getId());
                    }
                }, e -> {
                    mView.hideProgress();
                    mView.enablePayButton(true);
                    mView.showErrorDialog("");
                });
    }

    private void createAnswerEvent() {
        try {
            // Analytics failures are printed and swallowed, so they never stop the payment request
            // that follows; the logged price is the already rounded total.
            Answers.getInstance()
                    .logStartCheckout(new StartCheckoutEvent()
                            .putTotalPrice(BigDecimal.valueOf(mPayment.getAmount()))
                            .putCustomAttribute("paymentType", "isolatedPayment")
                            .putCustomAttribute("commerceId", mPayment.getCommerceId())
                            .putCustomAttribute("commerceName", mPayment.getCommerce().getName()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
