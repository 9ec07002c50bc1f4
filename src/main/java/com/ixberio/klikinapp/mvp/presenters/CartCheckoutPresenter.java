/*
 * Drives the cart checkout screen. It loads the commerce's payment, points, balance and
 * discount-code settings, and offers the view a list of candidate discounts. It tracks the
 * subtotal, at most one selected discount, the tip, delivery fees and shopping bags, recomputes
 * the total, and writes the results onto the order. On continue, it hands all of this to the
 * promotions screen. Call attachView first, then setOrderConfig, the promotion setters, setOrder,
 * setPayment and initConfig in that order: each step reads fields set by the earlier ones.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.CurrencyConverter;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderBagConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.OrderMinAmountDiscountDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.OrderCalculations;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

/**
 * Every method except the discount-code availability callback uses mView without a null check, so
 * a view must be attached before any other call.
 */
public class CartCheckoutPresenter extends BasePresenter {
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBalanceUseCase mGetBalanceUsecase;
    private final CheckDiscountCodesAvailabilityUsecase mCheckDiscountCodesAvailabilityUsecase;
    private final VerifyDiscountCodeUsecase mVerifyDiscountCodeUsecase;
    private final GetOrderPromotionDiscountsUsecase mGetOrderPromotionDiscountsUsecase;
    private Context mContext;
    private CartCheckoutView mView;
    private OrderDTO mOrder;
    /**
     * True only when the order's delivery type equals OrderType.DELIVERY; it gates delivery fees
     * and the minimum-price check in updateTotal.
     */
    private boolean mHasDelivery;
    /**
     * Supplies the commerce id for every config request and the subtotal, so it must be set before
     * initConfig.
     */
    private PaymentDTO mPayment;
    private PaymentConfigDTO mPaymentConfig;
    private PointsConfigDTO mPointsConfig;
    private BalanceDTO mBalance;
    private OrderConfigDTO mOrderConfig;
    private OrderPromotionDiscountsDTO mOrderPromotionDiscounts; // For N x M promotions

    /**
     * Lists supplied by the caller. setDiscounts turns only the discount and NxM lists into view
     * entries; the gift, reward and regular lists are passed through to the promotions screen
     * unchanged.
     */
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;

    private PromotionDTO mFirstOrderPromotion;

    /**
     * Codes verified in this session, used to reject a code that was already added; created lazily
     * on the first successful verification.
     */
    private List<CodeDiscountDTO> mCodeDiscounts;

    /**
     * Chosen in setPaymentMethod or updatePaymentMethod and copied onto both the order and the
     * payment; checkTips compares it to PaymentMethod.APP.
     */
    private String mSelectedPaymentMethod;

    /**
     * Taken from the payment amount in setPayment; every percentage discount, min-amount check and
     * delivery-price lookup is based on it.
     */
    private long mSubtotal;
    private long mDiscountAmount; // Calculated according to selected discounts

    /**
     * Only one of these two, or neither, is non-zero after selectDiscount, because both are reset
     * at its start.
     */
    private long mSelectedPercentageDiscount;
    private long mSelectedAmountDiscount;

    /**
     * Tip in the same units as the subtotal; forced to 0 whenever the tip layout is hidden.
     */
    private long mTip;
    /**
     * Last total shown, including the tip, which the order amount excludes.
     */
    private long mTotal;

    /**
     * Kept so onPause can unsubscribe pending requests.
     */
    private Subscription mGetPaymentConfigSubscription;
    private Subscription mGetPointsConfigSubscription;
    private Subscription mGetBalanceSubscription;
    private Subscription mVerifyDiscountCodeSubscription;
    private Subscription mCheckDiscountCodesAvailabilitySubscription;


    /**
     * Injected constructor; it only stores its collaborators and starts no work.
     */
    @Inject
    public CartCheckoutPresenter(Context context,
                                 GetPaymentConfigUsecase getPaymentConfigUsecase,
                                 GetPointsConfigUsecase getPointsConfigUsecase,
                                 GetBalanceUseCase getBalanceUsecase,
                                 CheckDiscountCodesAvailabilityUsecase checkDiscountCodesAvailabilityUsecase,
                                 VerifyDiscountCodeUsecase verifyDiscountCodeUsecase,
                                 GetOrderPromotionDiscountsUsecase getOrderPromotionDiscountsUsecase) {
        mContext = context;

        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetBalanceUsecase = getBalanceUsecase;
        mCheckDiscountCodesAvailabilityUsecase = checkDiscountCodesAvailabilityUsecase;
        mVerifyDiscountCodeUsecase = verifyDiscountCodeUsecase;
        mGetOrderPromotionDiscountsUsecase = getOrderPromotionDiscountsUsecase;
    }

    /**
     * Cancels every stored request so no callback reaches the view while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mGetPaymentConfigSubscription != null) {
            mGetPaymentConfigSubscription.unsubscribe();
        }
        if (mGetPointsConfigSubscription != null) {
            mGetPointsConfigSubscription.unsubscribe();
        }
        if (mGetBalanceSubscription != null) {
            mGetBalanceSubscription.unsubscribe();
        }
        if (mVerifyDiscountCodeSubscription != null) {
            mVerifyDiscountCodeSubscription.unsubscribe();
        }
        if (mCheckDiscountCodesAvailabilitySubscription != null) {
            mCheckDiscountCodesAvailabilitySubscription.unsubscribe();
        }
    }

    /**
     * Clears any progress indicator that may have been left visible while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();

        mView.hideProgress();
    }

    /**
     * The cast means only a CartCheckoutView may be attached; any other View throws
     * ClassCastException here.
     */
    @Override
    public void attachView(View view) {
        mView = (CartCheckoutView) view;
    }

    /**
     * Starts four independent requests whose results arrive in any order; needs mPayment to be set
     * first.
     */
    public void initConfig() {
        getPaymentsConfig();
        getPointsConfig();
        getBalance();
        getDiscountCodesConfig();
    }

    /**
     * When the payment config arrives, checkTips re-runs because tip acceptance depends on this
     * config, which was null until now.
     */
    private void getPaymentsConfig() {
        mGetPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(paymentConfig -> {
                    mPaymentConfig = paymentConfig;
                    checkTips();
                }, e -> mView.showErrorDialog(""));
    }

    /**
     * The points config is only stored and forwarded to the promotions screen in
     * continueOrderFlow.
     */
    private void getPointsConfig() {
        mGetPointsConfigSubscription = mGetPointsConfigUsecase.execute(mPayment.getCommerceId())
                .subscribe(pointsConfig -> mPointsConfig = pointsConfig, e -> mView.showErrorDialog(""));
    }

    /**
     * The balance is keyed by both the commerce and the session's current customer; it is only
     * stored for the promotions screen.
     */
    private void getBalance() {
        mGetBalanceSubscription = mGetBalanceUsecase.executeByCommerce(
                mPayment.getCommerceId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(balance -> {
                    mBalance = balance;
                }, e -> mView.showErrorDialog(""));
    }

    /**
     * Turns the discount-code entry on or off; a failed request also disables it rather than
     * showing an error.
     */
    private void getDiscountCodesConfig() {
        mCheckDiscountCodesAvailabilitySubscription = mCheckDiscountCodesAvailabilityUsecase
                .execute(mPayment.getCommerceId())
                .subscribe(available -> {
                    // The only callback here that checks the view for null before using it.
                    if (mView != null) {
                        if (available) {
                            mView.enableDiscountCodes();
                        } else {
                            mView.disableDiscountCodes();
                        }
                    }
                }, e -> mView.disableDiscountCodes());
    }

    /**
     * Must be set before setOrder and setPayment, which read currency, payment methods and daily
     * discounts from it without null checks.
     */
    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    /**
     * The promotion setters only store their lists; their effect appears when setPayment calls
     * setDiscounts, so they must be called before it.
     */
    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mRegularPromotions = regularPromotions;
    }

    public void setNxMPromotions(List<PromotionDTO> nxMPromotions) {
        mNxMPromotions = nxMPromotions;
    }

    /**
     * A null value simply skips the first-order entry in setDiscounts.
     */
    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * Builds every candidate discount and sends each to the view. Amounts are computed from the
     * current mSubtotal, so this runs in setPayment after the subtotal is set. Nothing is selected
     * here; the view reports a choice back through selectDiscount.
     */
    private void setDiscounts() {
        List<OrderDiscountDTO> discounts = new ArrayList<OrderDiscountDTO>();

        if (mFirstOrderPromotion != null) {
            OrderDiscountDTO firstOrderDiscount = getFirstOrderDiscount(mFirstOrderPromotion);
            if (firstOrderDiscount != null) {
                discounts.add(firstOrderDiscount);
            }
        }

        OrderDiscountDTO dailyDiscount = getDailyDiscount();
        if (dailyDiscount != null) {
            discounts.add(dailyDiscount);
        }

        OrderDiscountDTO minAmountDiscount = getMinAmountDiscount(mOrderConfig);
        if (minAmountDiscount != null) {
            discounts.add(minAmountDiscount);
        }

        if (mDiscountPromotions != null && !mDiscountPromotions.isEmpty()) {
            for (PromotionDTO discountPromotion : mDiscountPromotions) {
                OrderDiscountDTO promotionOrderDiscount = getPromotionOrderDiscount(discountPromotion);
                if (promotionOrderDiscount != null) {
                    discounts.add(promotionOrderDiscount);
                }
            }
        }

        // NxM entries carry zero percentage and zero amount and go to the view at once, ahead of
        // the other discounts collected in the list below.
        if (mNxMPromotions != null && !mNxMPromotions.isEmpty()) {
            for (PromotionDTO nxMPromotion : mNxMPromotions) {
                OrderDiscountDTO nxMDiscount = new OrderDiscountDTO(
                        OrderDiscountDTO.Type.N_X_M_DISCOUNT,
                        0,
                        0,
                        0,
                        0,
                        nxMPromotion.getTitle(),
                        nxMPromotion.getDescription(),
                        mOrderConfig.getCurrency(),
                        mOrderConfig.getCurrency(),
                        Collections.singletonList(nxMPromotion.getId()),
                        null,
                        false,
                        false
                );
                mView.addDiscount(nxMDiscount);
            }
        }

        // Order of display is first-order, daily, min-amount, then promotion discounts, following
        // the insertion order above.
        if (!discounts.isEmpty()) {
            Stream.of(discounts)
                    .forEach(discount -> mView.addDiscount(discount));
        }
    }

    /**
     * Returns a percentage entry for a customer's first order, or null when the promotion is
     * missing or its percentage is outside 1 to 100. Examples: 0 or 150 give null, and 20 gives an
     * entry.
     */
    private OrderDiscountDTO getFirstOrderDiscount(PromotionDTO firstOrderPromotion) {
        if (firstOrderPromotion == null) {
            return null;
        }

        int percentage = firstOrderPromotion.getOrderFirstDiscount();
        if (percentage <= 0 || percentage > 100) {
            return null;
        }

        String discountDisplay = new Currency(mOrderConfig.getCurrency())
                .getLocaleValue(mContext);
        // The amount is precomputed for display; the amount actually applied is recomputed in
        // selectDiscount from the percentage.
        long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, percentage);
        String discountName = mContext.getString(
                R.string.cart_first_order_discount,
                percentage);

        // Passes -1 where code discounts document "no maximum discount amount", and 0 as the
        // minimum amount, so this entry is always marked applicable by the final true.
        return new OrderDiscountDTO(
                OrderDiscountDTO.Type.FIRST_ORDER_DISCOUNT,
                percentage,
                discountAmount,
                -1,
                0,
                null,
                discountName,
                discountDisplay,
                mOrderConfig.getCurrency(),
                firstOrderPromotion.getId(),
                null,
                false,
                true
        );
    }

    /**
     * Accepts only promotions whose type is PROMOTION and subtype is PROMOTION_ORDER_DISCOUNT;
     * anything else, or a percentage outside 1 to 100, yields null.
     */
    private OrderDiscountDTO getPromotionOrderDiscount(PromotionDTO promotion) {
        if (promotion == null ||
                !PromotionType.PROMOTION.equals(promotion.getType()) ||
                !PromotionType.PROMOTION_ORDER_DISCOUNT.equals(promotion.getSubtype())) {
            return null;
        }

        long percentage = promotion.getOrderDiscount().getPercentage();
        if (percentage <= 0 || percentage > 100) {
            return null;
        }

        String discountDisplay = new Currency(mOrderConfig.getCurrency())
                .getLocaleValue(mContext);
        long discountAmount = OrderCalculations.calculateDiscount(mSubtotal, percentage);
        String discountName = promotion.getDescription();

        // The promotion's max amount is passed when present, otherwise -1. The entry carries the
        // precomputed amount, which selectDiscount later applies as a fixed amount.
        return new OrderDiscountDTO(
                OrderDiscountDTO.Type.PROMOTION_ORDER_DISCOUNT,
                percentage,
                discountAmount,
                promotion.getOrderDiscount().getMaxAmount() != null
                        ? promotion.getOrderDiscount().getMaxAmount().longValue() : -1L,
                0,
                null,
                discountName,
                discountDisplay,
                mOrderConfig.getCurrency(),
                promotion.getId(),
                null,
                false,
                true
        );
    }

    /**
     * Looks up the configured percentage for the weekday of the order. It returns null when there
     * is no discount for that day or the value is outside 1 to 100.
     */
    private OrderDiscountDTO getDailyDiscount() {
        int percentage;
        String discountDisplay;
        long discountAmount;
        String discountName;

        Calendar calendar = Calendar.getInstance();

        // Without a pickup time the calendar keeps the current moment, so the discount follows
        // today's weekday instead.
        if (mOrder.getPickupTime() != null) {
            calendar.setTime(mOrder.getPickupTime());
        }

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); getDiscountByDay is indexed
        // with that value.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        percentage = mOrderConfig.getDailyDiscounts().getDiscountByDay(dayOfWeek);
        if (percentage <= 0 || percentage > 100) {
            return null;
        }

        discountDisplay = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
        discountAmount = OrderCalculations.calculateDiscount(mSubtotal, percentage);
        discountName = mContext.getString(R.string.cart_daily_discount, percentage);

        return new OrderDiscountDTO(
                OrderDiscountDTO.Type.DAILY_DISCOUNT,
                percentage,
                discountAmount,
                -1,
                0,
                null,
                discountName,
                discountDisplay,
                mOrderConfig.getCurrency(),
                (String) null,
                null,
                false,
                true
        );
    }

    /**
     * Builds an entry for a discount that applies above a minimum subtotal. It returns null when
     * the config has none, or when the amount is not positive or the rate is outside 1 to 100.
     */
    private OrderDiscountDTO getMinAmountDiscount(OrderConfigDTO orderConfig) {
        OrderMinAmountDiscountDTO minAmountDiscount;
        int amount;
        int percentage;
        String discountDisplay;
        long discountAmount;
        String discountName;

        if (orderConfig != null && orderConfig.getMinAmountDiscount() != null) {
            minAmountDiscount = orderConfig.getMinAmountDiscount();
            amount = minAmountDiscount.getAmount();
            percentage = minAmountDiscount.getDiscountRate();

            // Check if minimum amount and percentage rate are valid
            if (amount <= 0 || percentage <= 0 || percentage > 100) {
                return null;
            }

            discountDisplay = new Currency(mOrderConfig.getCurrency()).getLocaleValue(mContext);
            discountAmount = OrderCalculations.calculateDiscount(
                    mSubtotal,
                    minAmountDiscount.getDiscountRate()
            );
            discountName = mContext.getString(
                    R.string.cart_min_amount_percentage_discount,
                    percentage,
                    Currency.format(mOrderConfig.getCurrency(), amount)
            );

            // The last flag is set only when the subtotal reaches the threshold. Example: amount
            // 1500 and subtotal 1200 give false, while subtotal 1500 gives true.
            return new OrderDiscountDTO(
                    OrderDiscountDTO.Type.MIN_AMOUNT_DISCOUNT,
                    percentage,
                    discountAmount,
                    -1,
                    amount,
                    null,
                    discountName,
                    discountDisplay,
                    mOrderConfig.getCurrency(),
                    (String) null,
                    null,
                    false,
                    mSubtotal >= amount
            );
        }

        return null;
    }

    /**
     * Does nothing until setOrder has stored an order, so a payment set too early is dropped
     * entirely.
     */
    public void setPayment(PaymentDTO payment) {
        if (mOrder == null) {
            return;
        }

        mPayment = payment;
        // The payment amount becomes the subtotal that every discount and total below is based on.
        mSubtotal = payment.getAmount();

        mView.updateSubtotal(mSubtotal, mOrderConfig.getCurrency());

        // Discounts are built before the total so their amounts use the new subtotal; no discount
        // is selected yet, so the first total uses the existing mDiscountAmount.
        setDiscounts();
        updateTotal();
    }

    /**
     * Stores the order even when it is null or has no delivery type; in those cases it skips the
     * view setup, payment method choice and NxM lookup.
     */
    public void setOrder(OrderDTO order) {
        mOrder = order;

        if (mOrder == null || mOrder.getDelivery() == null) {
            return;
        }

        // Any delivery type other than DELIVERY (for example pickup) hides the delivery fee row
        // right away.
        if (order.getDelivery().equals(OrderType.DELIVERY)) {
            mHasDelivery = true;
        } else {
            mHasDelivery = false;
            mView.hideDeliveryFees();
        }

        mView.setOrderComments(order.getObservations());

        // Payment-method choice reads mOrderConfig, so setOrderConfig must already have been
        // called.
        setPaymentMethod();

        // Asks for NxM discounts for the order; the result is added to the view asynchronously.
        getOrderPromotionDiscounts(mOrder);
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    /**
     * Chooses a default method. A single allowed method is used with the selector hidden;
     * otherwise APP is used when app payment is available, else the first allowed method, with the
     * selector shown.
     */
    private void setPaymentMethod() {
        List<String> paymentMethods = mOrderConfig.getAllowedPaymentMethods(mOrder.getDelivery());

        if (paymentMethods != null && paymentMethods.size() == 1) {
            mSelectedPaymentMethod = paymentMethods.get(0);
            mView.showPaymentMethod(false);
        } else if (mOrderConfig.isAppPaymentAvailable(mOrder.getDelivery())) {
            mSelectedPaymentMethod = PaymentMethod.APP;
            mView.showPaymentMethod(true);
            mView.setPaymentMethod(PaymentMethod.APP);
        } else if (paymentMethods != null && paymentMethods.size() > 0) {
            mSelectedPaymentMethod = paymentMethods.get(0);
            mView.showPaymentMethod(true);
            mView.setPaymentMethod(mSelectedPaymentMethod);
        }

        // When no allowed method exists and app payment is unavailable, the previous selection
        // (possibly null) is what gets written to the order.
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
    }

    /**
     * Handles a user's choice. It updates the field, the payment, the order and the view together
     * so they stay consistent.
     */
    public void updatePaymentMethod(String paymentMethod) {
        mSelectedPaymentMethod = paymentMethod;
        mPayment.setMethod(paymentMethod);
        mOrder.setPaymentMethod(mSelectedPaymentMethod);
        mView.setPaymentMethod(paymentMethod);

        // Tips depend on the method, so they are rechecked before the total is recomputed.
        checkTips();

        updateTotal();
    }

    /**
     * Shows the tip input only when the payment config accepts tips and the method is APP.
     * Otherwise it hides the input and zeroes the tip, so a tip entered under APP is dropped after
     * switching away.
     */
    private void checkTips() {
        if (mPaymentConfig != null && mPaymentConfig.isAcceptTip() &&
                mSelectedPaymentMethod.equals(PaymentMethod.APP)) {
            String display = new Currency(mPaymentConfig.getCurrency()).getLocaleValue(mContext);
            mView.showTipLayout(display);
        } else {
            mView.hideTipLayout();
            // Resetting here keeps a hidden tip from still being counted in updateTotal.
            mTip = 0;
            mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        }
    }

    /**
     * Reads any existing tip and attaches a watcher that re-parses the field on every edit,
     * updating the tip and total.
     */
    public void setTipView(EditText tipView) {
        mTip = 0;
        try {
            // The initial value is read by stripping separators, so "12.50" becomes 1250. This
            // differs from the watcher's parsing below.
            mTip = Long.valueOf(tipView.getText().toString()
                    .replace(",", "")
                    .replace(".", ""));
        } catch (Exception e) {
            // Unparsable initial text, including an empty field, clears the field and leaves the
            // tip at 0.
            tipView.setText("");
        }

        tipView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tipText = tipView.getText().toString();

                int idxComma = tipText.indexOf(",");
                int idxPoint = tipText.indexOf(".");

                // Takes whichever separator appears later in the text. Example: "1,234.5" gives
                // the index of the point, 5.
                int idx = idxComma > idxPoint ? idxComma : idxPoint;

                // Limit the input to two decimal places
                if ((idx > 0) && (tipText.length() - idx > 0) && (tipText.length() - idx - 1 > 2)) {
                    // Setting the text triggers this watcher again with the shortened value, which
                    // then passes the length check.
                    tipView.setText(tipText.substring(0, idx + 3));
                    // Moves the cursor to the end, because setText would otherwise reset the
                    // cursor position.
                    tipView.setSelection(tipView.getText().length());
                }

                if (!tipText.isEmpty()) {
                    try {
                        // The typed value, a comma read as the decimal point, is parsed as a double,
                        // divided by CurrencyConverter.MINOR_UNIT and rounded half up to a
                        // whole long. Any parse failure resets both the tip and the field to empty.
                        mTip = BigDecimal.valueOf(Double.valueOf(tipView.getText().toString().replace(",", ".")))
                                .divide(CurrencyConverter.MINOR_UNIT, RoundingMode.HALF_UP)
                                .setScale(0, RoundingMode.HALF_UP)
                                .longValue();
                    } catch (Exception e) {
                        mTip = 0;
                        tipView.setText("");
                    }
                } else {
                    mTip = 0;
                }

                // Both the tip row and the total are refreshed on every edit, including when the
                // field is cleared.
                mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
                updateTotal();
            }
        });

        // Shows the initial tip and total before any edit happens.
        mView.updateTipPrice(mTip, mOrderConfig.getCurrency());
        updateTotal();
    }

    /**
     * Recomputes delivery, bags and total from the current subtotal, discount and tip, and writes
     * delivery price and amount onto the order. Every change in subtotal, discount, tip or method
     * calls it.
     */
    private void updateTotal() {
        long deliveryPrice = 0;

        // The delivery price is looked up with the subtotal after discount, so selecting a
        // discount can change the fee tier.
        if (mHasDelivery) {
            deliveryPrice = mOrderConfig.getDeliveryPrice(mOrder.getDeliveryArea(),
                    mSubtotal - mDiscountAmount);
        }

        // Free delivery hides the fee row, shows the area's free-delivery threshold and records a
        // zero delivery price on the order.
        if (mHasDelivery) {
            if (mOrderConfig.hasFreeDelivery(mOrder.getDeliveryArea(), mSubtotal - mDiscountAmount)) {
                mView.hideDeliveryFees();
                mView.showFreeDelivery(mOrderConfig.getFreeDeliveryMinAmount(mOrder.getDeliveryArea()).intValue(),
                        mOrderConfig.getCurrency());
                mOrder.setDeliveryPrice(0);
            } else {
                mView.setDeliveryFees(deliveryPrice, mOrderConfig.getCurrency());
                mOrder.setDeliveryPrice(deliveryPrice);
            }
        } else {
            mOrder.setDeliveryPrice(0);
        }

        // Bag count and cost come from the order, config and undiscounted subtotal.
        long shoppingBagsCount = OrderBagConfigDTO.getShoppingBagsCount(mOrder, mOrderConfig, mSubtotal);
        long shoppingBagsAmount = OrderBagConfigDTO.getShoppingBagsAmount(mOrder, mOrderConfig, mSubtotal);

        mView.updateShoppingBags(shoppingBagsCount, shoppingBagsAmount, mOrderConfig.getCurrency());

        // Example: subtotal 2000, delivery 300, bags 10, tip 100 and discount 200 give a total of
        // 2210.
        mTotal = mSubtotal + deliveryPrice + shoppingBagsAmount + mTip - mDiscountAmount;
        // The order amount excludes the tip; with the numbers above it is 2110.
        mOrder.setAmount(mTotal - mTip);

        mView.updateTotal(mTotal, mOrderConfig.getCurrency());
    }

    /**
     * Offers a method picker only when there is a real choice, meaning more than one allowed
     * method.
     */
    public void getPaymentMethodOptions() {
        List<String> paymentMethods = mOrderConfig.getAllowedPaymentMethods(mOrder.getDelivery());

        if (paymentMethods != null && paymentMethods.size() > 1) {
            mView.showPaymentMethodOptions(paymentMethods.toArray(new String[0]), mSelectedPaymentMethod);
        }
    }

    /**
     * Stores the comments on the order first, so they are kept even if the minimum-price check
     * stops the flow.
     */
    public void continueOrderFlow(String comments) {
        mOrder.setObservations(comments);

        // A delivery order below the area minimum shows a dialog and does not advance.
        if (!checkMinimumPrice()) {
            mView.showMinimumPriceDialog(mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea()),
                    mOrderConfig.getCurrency());
            return;
        }

        mView.showPromotionsScreen(mOrder, mPayment, mOrderConfig, mPaymentConfig, mPointsConfig,
                mBalance, mGiftPromotions, mRewardPromotions, mRegularPromotions, mSubtotal, mTotal, mTip,
                mSelectedPercentageDiscount, mDiscountAmount, mSelectedPaymentMethod);
    }

    /**
     * Only delivery orders have a minimum. It compares the subtotal after discount with the area's
     * minimum. Example: minimum 1000, subtotal 1100 and discount 200 give 900, which returns
     * false.
     */
    private boolean checkMinimumPrice() {
        if (mOrder.getDelivery().equals(OrderType.DELIVERY)) {
            int minimumPrice = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());

            if (mSubtotal - mDiscountAmount < minimumPrice) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Applies one discount, or none when null. Both selected fields are reset first, so the
     * previous choice stops counting. The order fields an earlier choice set are not reset here;
     * unSelectDiscount clears those per type.
     */
    public void selectDiscount(OrderDiscountDTO appliedDiscount) {
        mSelectedPercentageDiscount = 0;
        mSelectedAmountDiscount = 0;

        if (appliedDiscount != null) {
            switch (appliedDiscount.getType()) {
                case FIRST_ORDER_DISCOUNT:
                    mSelectedPercentageDiscount = appliedDiscount.getDiscountPercentage();
                    // First-order, promotion and NxM choices add their promotion ids to the order.
                    mOrder.addPromotionIds(appliedDiscount.getPromotionIds());
                    break;
                case DAILY_DISCOUNT:
                    mSelectedPercentageDiscount = appliedDiscount.getDiscountPercentage();
                    mOrder.setDailyDiscount(mSelectedPercentageDiscount);
                    break;

                case MIN_AMOUNT_DISCOUNT:
                    mSelectedPercentageDiscount = appliedDiscount.getDiscountPercentage();
                    mOrder.setMinAmountDiscount(mSelectedPercentageDiscount);
                    break;

                case CODE_DISCOUNT:
                    if (appliedDiscount.getDiscountAmount() > 0) {
                        // A fixed code amount is capped at the subtotal. Example: subtotal 1500
                        // and code amount 2000 apply 1500. Only when the fixed amount is not
                        // positive is the percentage used.
                        mSelectedAmountDiscount = (int) Math.min(mSubtotal,
                                appliedDiscount.getDiscountAmount());
                    } else {
                        mSelectedPercentageDiscount = appliedDiscount.getDiscountPercentage();
                    }

                    mOrder.setDiscountCodeId(appliedDiscount.getDiscountId());
                    break;

                case PROMOTION_ORDER_DISCOUNT:
                    // Promotion and NxM entries apply the amount precomputed when they were built,
                    // as a fixed amount.
                    mSelectedAmountDiscount = appliedDiscount.getDiscountAmount();
                    mOrder.addPromotionIds(appliedDiscount.getPromotionIds());
                    break;

                case N_X_M_DISCOUNT:
                    mSelectedAmountDiscount = appliedDiscount.getDiscountAmount();
                    mOrder.addPromotionIds(appliedDiscount.getPromotionIds());
                    break;

            }
        }

        // Combines the percentage discount of the subtotal and the fixed amount; at most one of
        // them is non-zero after the switch above.
        mDiscountAmount = OrderCalculations.calculateDiscount(mSubtotal, mSelectedPercentageDiscount) +
                mSelectedAmountDiscount;

        updateTotal();
    }

    /**
     * Clears all selected amounts and undoes the order field set for that type: promotion ids,
     * daily or min-amount percentage, or the code id.
     */
    public void unSelectDiscount(OrderDiscountDTO discount) {
        mSelectedPercentageDiscount = 0;
        mSelectedAmountDiscount = 0;
        // Zeroing the amount here makes the next updateTotal show the undiscounted total.
        mDiscountAmount = 0;

        if (discount != null) {
            switch (discount.getType()) {
                case FIRST_ORDER_DISCOUNT:
                case PROMOTION_ORDER_DISCOUNT:
                case N_X_M_DISCOUNT:
                    mOrder.removePromotionIds(discount.getPromotionIds());
                    break;

                case DAILY_DISCOUNT:
                    mOrder.setDailyDiscount(0);
                    break;

                case MIN_AMOUNT_DISCOUNT:
                    mOrder.setMinAmountDiscount(0);
                    break;

                case CODE_DISCOUNT:
                    mOrder.setDiscountCodeId(null);
                    break;
            }
        }

        updateTotal();
    }

    /**
     * Shows progress, rejects a code already added in this session, and otherwise asks the server
     * to verify it for this commerce and customer.
     */
    public void verifyDiscountCode(String code) {
        mView.showDiscountCodeVerificationProgress();

        // The duplicate check matches the exact code string, so codes differing only in case or
        // spacing are not treated as duplicates.
        if (mCodeDiscounts != null && Stream.of(mCodeDiscounts)
                .anyMatch(codeDiscount -> codeDiscount != null && code.equals(codeDiscount.getCode()))) {
            mView.hideDiscountCodeVerificationProgress();
            mView.showDiscountCodeVerificationError(
                    mContext.getString(R.string.discount_code_already_added_message));
            return;
        }

        // On success the code is remembered, the input is cleared and a view entry is built. On
        // failure a message is chosen from the server's error code.
        mVerifyDiscountCodeSubscription = mVerifyDiscountCodeUsecase
                .execute(mOrderConfig.getCommerceId(), code, mOrder.getCustomerId())
                .subscribe(discount -> {
                            if (mCodeDiscounts == null) {
                                mCodeDiscounts = new ArrayList<>();
                            }

                            mCodeDiscounts.add(discount);

                            mView.hideDiscountCodeVerificationProgress();
                            mView.clearDiscountCode();

                            addDiscount(discount);
                        },
                        throwable -> {
                            mView.hideDiscountCodeVerificationProgress();

                            String message = mContext.getString(
                                    R.string.discount_code_default_error_message);

                            // Only HTTP errors carry a body that is read; other failures keep the
                            // default message.
                            if (throwable instanceof HttpException) {
                                try {
                                    // The body is parsed as ErrorDTO JSON, and codes not listed
                                    // below keep the default message.
                                    String errorBody = ((HttpException) throwable).response().errorBody().string();
                                    ErrorDTO errorDTO = new Gson().fromJson(errorBody, ErrorDTO.class);

                                    if (errorDTO != null && errorDTO.getCode() != null) {
                                        String errorCode = errorDTO.getCode();
                                        switch (errorCode) {
                                            case "DISCOUNT_CODE_NOT_FOUND":
                                                message = mContext.getString(
                                                        R.string.discount_code_not_found_error_message);
                                                break;
                                            case "DISCOUNT_CODE_START_OUT_OF_RANGE":
                                                message = mContext.getString(
                                                        R.string.discount_code_not_started_error_message);
                                                break;
                                            case "DISCOUNT_CODE_END_OUT_OF_RANGE":
                                                message = mContext.getString(
                                                        R.string.discount_code_expired_error_message);
                                                break;
                                            case "DISCOUNT_CODE_MAX_REDEEMS_PER_USER":
                                                message = mContext.getString(
                                                        R.string.discount_code_already_consumed_error_message);
                                                break;
                                        }
                                    }
                                } catch (IOException e) {
                                    // Default message suffices, there's no need to stop the flow
                                }
                            }

                            mView.showDiscountCodeVerificationError(message);
                        }
                );
    }

    /**
     * Turns a verified code into a view entry. A fixed amount takes precedence over a percentage,
     * and the name also mentions the minimum when one is set. If neither value is positive, the
     * amount stays 0 and the name stays null.
     */
    private void addDiscount(CodeDiscountDTO discount) {
        // Unlike the other builders, the display value is the raw currency string rather than the
        // localized currency value.
        String discountDisplay = mOrderConfig.getCurrency();

        long discountAmount = 0;
        String discountName = null;

        if (discount.getMinAmount() > 0) {
            if (discount.getDiscountAmount() > 0) {
                discountAmount = discount.getDiscountAmount();
                discountName = mContext.getString(
                        R.string.cart_min_amount_amount_discount,
                        Currency.format(mOrderConfig.getCurrency(),
                                discount.getDiscountAmount()),
                        Currency.format(mOrderConfig.getCurrency(),
                                discount.getMinAmount())
                );
            } else if (discount.getDiscountPercentage() > 0) {
                discountAmount = OrderCalculations.calculateDiscount(
                        mSubtotal, discount.getDiscountPercentage());
                discountName = mContext.getString(
                        R.string.cart_min_amount_percentage_discount,
                        discount.getDiscountPercentage(),
                        Currency.format(mOrderConfig.getCurrency(),
                                discount.getMinAmount())
                );
            }
        } else {
            if (discount.getDiscountAmount() > 0) {
                discountAmount = discount.getDiscountAmount();
                discountName = mContext.getString(
                        R.string.cart_amount_discount,
                        Currency.format(mOrderConfig.getCurrency(),
                                discountAmount)
                );
            } else if (discount.getDiscountPercentage() > 0) {
                discountAmount = OrderCalculations.calculateDiscount(
                        mSubtotal, discount.getDiscountPercentage());
                discountName = mContext.getString(
                        R.string.cart_percentage_discount,
                        discount.getDiscountPercentage()
                );
            }
        }

        // The entry is applicable only when the subtotal reaches the code's minimum; a minimum of
        // 0 is always met because subtotals are not negative.
        OrderDiscountDTO orderDiscountDTO = new OrderDiscountDTO(
                OrderDiscountDTO.Type.CODE_DISCOUNT,
                discount.getDiscountPercentage(),
                discountAmount,
                -1, // Code discounts have no maximum discount amount
                discount.getMinAmount(),
                discount.getTitle(),
                discountName,
                discountDisplay,
                mOrderConfig.getCurrency(),
                (List<String>) null,
                discount.getId(),
                false,
                mSubtotal >= discount.getMinAmount()
        );

        mView.addDiscount(orderDiscountDTO);
    }

    /**
     * Requests NxM discounts for the order and adds one combined entry to the view. The returned
     * subscription is not kept in a field, and errors produce no entry.
     */
    private void getOrderPromotionDiscounts(OrderDTO order) {
        mGetOrderPromotionDiscountsUsecase.execute(order)
                .subscribe(orderPromotionDiscounts -> {
                    mOrderPromotionDiscounts = orderPromotionDiscounts;

                    // The combined entry carries the total discount amount and all promotion ids,
                    // so selecting it applies that amount and adds every id to the order.
                    OrderDiscountDTO orderDiscountDTO = new OrderDiscountDTO(
                            OrderDiscountDTO.Type.N_X_M_DISCOUNT,
                            0,
                            mOrderPromotionDiscounts.getTotalDiscountAmount().longValue(),
                            -1, // Promotion discounts have no maximum discount amount
                            0,
                            null,
                            mOrderPromotionDiscounts.getDisplayName(),
                            mOrderConfig.getCurrency(),
                            mOrderConfig.getCurrency(),
                            mOrderPromotionDiscounts.getPromotionsIds(),
                            null,
                            false,
                            true
                    );

                    mView.addDiscount(orderDiscountDTO);
                }, throwable -> {
                    // Errors are silently ignored
                });
    }
}
