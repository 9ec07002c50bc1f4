/*
 * Presenter for the cart checkout screen that prices the order, lets the user spend kliks on it
 * and sends it off for payment. The caller feeds it the order, configs, balance and amounts
 * through setters, after attachView, since several setters update the view at once. It shows or
 * hides the reward, gift and regular promotion lists and records the chosen promotion IDs on the
 * order. A seek bar, set up by configurePoints, picks how many kliks to spend, and each change
 * recomputes the total and writes the amount and kliks onto the order. endOrder validates the
 * order, fills the payment and branches on delivery type into order creation, a contact screen or
 * a slot lookup, and a created order leads to a payment or to a confirmation.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.widget.SeekBar;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderBagConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.OrderCalculations;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checkout state lives in mutable fields shared by all methods; the kliks limits and the total are
 * recomputed from them whenever the seek bar, a reward or the balance changes.
 */
public class CartPromotionsPresenter extends BasePresenter {

	/**
	 * These paths are appended to the payment scheme to build the Masterpass return URLs, and
	 * showMasterpassEndPayment matches a returned URI's path against them by prefix.
	 */
	private static final String PATH_MASTERPASS_PAYMENT_OK = "/masterpass/ok";
	private static final String PATH_MASTERPASS_PAYMENT_KO = "/masterpass/error";

	private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
	private final CreateOrderUsecase mCreateOrderUsecase;
	private final CreatePaymentUsecase mCreatePaymentUsecase;
	private final GetOrderByIdUsecase mGetOrderByIdUsecase;

	private Context mContext;
	private CartPromotionsView mView;

	private Subscription mCreateOrderSubscription;
	private Subscription mCreatePaymentSubscription;
	private Subscription mSlotsSubscription;

	private String mPaymentMethod;
	private OrderDTO mOrder;
	private OrderConfigDTO mOrderConfig;
	private PaymentConfigDTO mPaymentConfig;
	private PointsConfigDTO mPointsConfig;
	private BalanceDTO mBalance;
	private PaymentDTO mPayment;
	private SeekBar mSeekBar;

	private List<PromotionDTO> mGiftPromotions;

	/**
	 * Amounts as passed by the caller; updateTotal overwrites mTotal, so a value given to setTotal
	 * lasts only until the next recalculation.
	 */
	private long mSubtotal;
	private long mTotal;
	private long mTip;
	private long mSelectedPercentageDiscount;
	private long mDiscountAmount;

	/**
	 * mUsedKliks is the seek bar position, mUsedRewardKliks the sum of kliks of the selected
	 * reward promotions, and mKliksDiscount the price of mUsedKliks; getRemainingKliks subtracts
	 * both counts from the balance.
	 */
	private long mUsedKliks;
	private long mUsedRewardKliks;
	private long mKliksDiscount;

	/**
	 * Read from the points and payment configs in initializeKliksSeekBar; a cap of zero or less
	 * turns kliks off.
	 */
	private long mPointsToCurrency;
	private long mMaxPercentWithKliks;

	@Inject
	public CartPromotionsPresenter(Context context, GetOrderSlotsUsecase getOrderSlotsUsecase,
							CreateOrderUsecase createOrderUsecase, CreatePaymentUsecase createPaymentUsecase,
							GetOrderByIdUsecase getOrderByIdUsecase) {
		this.mContext = context;
		this.mGetOrderSlotsUsecase = getOrderSlotsUsecase;
		this.mCreateOrderUsecase = createOrderUsecase;
		this.mCreatePaymentUsecase = createPaymentUsecase;
		this.mGetOrderByIdUsecase = getOrderByIdUsecase;
	}

	@Override
	public void onPause() {
		super.onPause();

		// Order and payment requests are dropped on pause, and onResume does not restart them.
		if (mCreateOrderSubscription != null) {
			mCreateOrderSubscription.unsubscribe();
		}

		if (mCreatePaymentSubscription != null) {
			mCreatePaymentSubscription.unsubscribe();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The slots asked for again after a slot error are released here, as no resume asks again.
		if (mSlotsSubscription != null) {
			mSlotsSubscription.unsubscribe();
		}
	}

	@Override
	public void attachView(View view) {
		// The cast throws unless the view implements CartPromotionsView, and the setters that
		// touch the view need it attached first.
		this.mView = (CartPromotionsView) view;
	}

	public void setOrder(OrderDTO order) {
		this.mOrder = order;

		// A null order is stored but not shown; the select methods and updateTotal still
		// dereference it later.
		if (mOrder != null) {
			mView.updateTotal(mOrder.getAmount(), mOrder.getCurrency());
			mView.enablePaymentMethod(mOrder.getPaymentMethod());
		}
	}

	public void setPayment(PaymentDTO payment) {
		this.mPayment = payment;
	}

	public void setOrderConfig(OrderConfigDTO orderConfig) {
		this.mOrderConfig = orderConfig;
	}

	public void setPaymentConfig(PaymentConfigDTO paymentConfig) {
		this.mPaymentConfig = paymentConfig;
	}

	public void setPointsConfig(PointsConfigDTO pointsConfig) {
		this.mPointsConfig = pointsConfig;
	}

	public void setBalance(BalanceDTO balance) {
		this.mBalance = balance;

		// A null balance leaves the kliks display unchanged, because updateKliks checks for it.
		updateKliks();
	}

	public void setSubtotal(long subtotal) {
		this.mSubtotal = subtotal;
	}

	public void setTotal(long total) {
		this.mTotal = total;
	}

	public void setTip(long tip) {
		this.mTip = tip;
	}

	public void setSelectedPercentageDiscount(long selectedPercentageDiscount) {
		this.mSelectedPercentageDiscount = selectedPercentageDiscount;
	}

	public void setDiscountAmount(long discount) {
		this.mDiscountAmount = discount;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.mPaymentMethod = paymentMethod;
	}

	public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
		// A null list and an empty list both hide the section.
		if (rewardPromotions == null || rewardPromotions.isEmpty()) {
			mView.hideRewards();
		} else {
			mView.showRewards(rewardPromotions);
		}
	}

	public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
		// The gift list is kept because validateOrder looks up each selected promotion ID in it to
		// check gift minimums.
		this.mGiftPromotions = giftPromotions;

		if (mGiftPromotions == null || mGiftPromotions.isEmpty()) {
			mView.hideGifts();
		} else {
			mView.showGifts(mGiftPromotions, mOrder);
		}
	}

	public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
		if (regularPromotions == null || regularPromotions.isEmpty()) {
			mView.hidePromotions();
		} else {
			mView.showPromotions(regularPromotions);
		}
	}

	/**
	 * Each call adds the promotion's kliks to the reserved count, so selecting the same reward
	 * twice reserves them twice. calculateSeekMaxValue reads mSeekBar, so configurePoints must
	 * have run first.
	 */
	public void selectRewardPromotion(PromotionDTO promotion) {
		if (promotion != null && PromotionType.REWARD.equals(promotion.getType())) {
			mOrder.addPromotionId(promotion.getId());
			mUsedRewardKliks += promotion.getKliks();

			updateKliks();
			calculateSeekMaxValue();
		}
	}

	public void unselectRewardPromotion(PromotionDTO promotion) {
		if (promotion != null && PromotionType.REWARD.equals(promotion.getType())) {
			mOrder.removePromotionId(promotion.getId());
			// Subtracting without a matching select can push the reserved count below zero, which
			// raises the remaining kliks above the balance.
			mUsedRewardKliks -= promotion.getKliks();

			updateKliks();
			calculateSeekMaxValue();
		}
	}

	public void selectRegularPromotion(PromotionDTO promotion) {
		// Only the regular and snack subtypes are added; a promotion of any other subtype has its
		// ID removed instead.
		if (promotion != null && (PromotionType.PROMOTION_REGULAR.equals(promotion.getSubtype())
				|| PromotionType.PROMOTION_SNACK.equals(promotion.getSubtype()))) {
			mOrder.addPromotionId(promotion.getId());
		} else if (promotion != null) {
			mOrder.removePromotionId(promotion.getId());
		}
	}

	public void unselectRegularPromotion(PromotionDTO promotion) {
		if (promotion != null) {
			mOrder.removePromotionId(promotion.getId());
		}
	}

	public void selectGiftPromotion(PromotionDTO promotion) {
		// Only the order-gift subtype is added; any other subtype is removed, as in
		// selectRegularPromotion.
		if (promotion != null && PromotionType.PROMOTION_ORDER_GIFT.equals(promotion.getSubtype())) {
			mOrder.addPromotionId(promotion.getId());
		} else if (promotion != null) {
			mOrder.removePromotionId(promotion.getId());
		}
	}

	public void unselectGiftPromotion(PromotionDTO promotion) {
		if (promotion != null) {
			mOrder.removePromotionId(promotion.getId());
		}
	}

	public void configurePoints(SeekBar seekBar) {
		// The seek bar is stored even when kliks are hidden, since reward selection later
		// recalculates its maximum.
		this.mSeekBar = seekBar;

		// Without the payment or points config, which the checkout may have failed to load, kliks
		// can't be priced, so they are not offered.
		if (mBalance != null && mBalance.getPoints() > 0 && mPaymentConfig != null && mPointsConfig != null) {
			mView.showKliks(getRemainingKliks());
			mView.showChangeKliksLayout();
			// Reads mOrderConfig, so setOrderConfig must come before this call.
			mView.updateKliksPrice(0, mOrderConfig.getCurrency());
			mView.updateKliksUsed(0);
			updateTotal();
			configureSeekBar(seekBar);
		} else {
			mView.hideChangeKliksLayout();
		}
	}

	private void configureSeekBar(SeekBar seekBar) {
		initializeKliksSeekBar();

		// The listener runs on every progress change, whether the user dragged or the code called
		// setProgress, and each run reprices the kliks and recomputes the total.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// One seek step is one klik, so the progress value is the klik count.
				mUsedKliks = progress;
				mKliksDiscount = OrderCalculations.calculatePointsDiscount(mUsedKliks, mPointsToCurrency);

				mView.updateKliksPrice(mKliksDiscount, mOrderConfig.getCurrency());

				mView.updateKliksUsed(mUsedKliks);

				updateTotal();
				updateKliks();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	private void initializeKliksSeekBar() {
		// This needs setPaymentConfig and setPointsConfig, and setPayment too, since the currency
		// shown below comes from mPayment.
		mMaxPercentWithKliks = mPaymentConfig.getMaxPercentWithKliks();

		if (mMaxPercentWithKliks > 0) {
			mPointsToCurrency = mPointsConfig.getPointsToCurrency();

			calculateSeekMaxValue();

			// Progress, discount and kliks are reset to zero together so the seek bar, the price
			// label and the total start from the same state.
			mSeekBar.setProgress(0);
			mKliksDiscount = 0;
			mUsedKliks = 0;


			mView.updateKliksPrice(0, mPayment.getCurrency());
			mView.updateKliksUsed(0);

			updateTotal();
		} else {
			// With no cap the rate stays unset and the layout shown by configurePoints is hidden
			// again.
			mView.hideChangeKliksLayout();
		}
	}

	private void calculateSeekMaxValue() {
		// Progress is read before setMax and written back after it; the seek bar clamps it to the
		// new maximum, so a lower limit also lowers the kliks in use.
		int progress = mSeekBar.getProgress();

		// Kliks allowed by the percent cap on the total before the tip and the kliks discount,
		// scaled by mPointsToCurrency and divided by 100. Example: a 20% cap, a 1500 total with a
		// 200 tip and no kliks used and a rate of 100 gives 0.2 * 1300 * 100 / 100 = 260.
		double maxByPercent = (((double) mMaxPercentWithKliks / 100) * (mTotal - mTip + mKliksDiscount)) * mPointsToCurrency / 100;
		// Reward kliks are taken off the balance but the slider's own kliks are not, since this
		// limit is on the slider's full range.
		double maxByPoints = getRemainingKliksForDiscount();
		double maxValue = Math.min(maxByPercent, maxByPoints);
		// The third limit is the subtotal left after the selected percentage discount, so the
		// kliks discount cannot push the goods amount below zero.
		double maxByResult = mSubtotal - OrderCalculations.calculateDiscount(mSubtotal, mSelectedPercentageDiscount);

		double value = Math.min(maxValue, maxByResult);

		// Flooring keeps the maximum within all three limits, as in 260.7 becoming 260.
		mSeekBar.setMax(BigDecimal.valueOf(value).setScale(0, RoundingMode.FLOOR).intValue());
		mSeekBar.setProgress(progress);

		// A limit of zero or less hides the kliks controls, but the progress is left as the seek
		// bar clamps it.
		if (value <= 0) {
			mView.hideChangeKliksLayout();
		}

		updateTotal();
	}

	private void checkKliks() {
		if (mPaymentConfig == null || mPaymentConfig.getMaxPercentWithKliks() <= 0 || mBalance == null || mBalance.getPoints() <= 0) {
			mMaxPercentWithKliks = 0;
			mUsedKliks = 0;
			mKliksDiscount = 0;
		} else {
			mView.showKliks(mBalance.getPoints());
			mView.updateKliksPrice(0, mOrderConfig.getCurrency());
			mView.updateKliksUsed(0);

			calculateSeekMaxValue();
		}
	}

	private void updateTotal() {
		// The total counts the tip, but the order amount set below does not, and the percent cap
		// above works on the same tip-free figure before the kliks discount.
		mTotal = mSubtotal + mOrder.getDeliveryPrice()
				+ OrderBagConfigDTO.getShoppingBagsAmount(mOrder, mOrderConfig, mSubtotal)
				+ mTip - mKliksDiscount - mDiscountAmount;

		// Example: a subtotal of 1000, delivery 200, no bags, a tip of 100, a kliks discount of 50
		// and no other discount give a total of 1250 and an order amount of 1150.
		mOrder.setAmount(mTotal - mTip);
		// The order carries the slider's klik count so that createOrder sends it with the order.
		mOrder.setKliks(mUsedKliks);

		mView.updateTotal(mTotal, mOrderConfig.getCurrency());
	}

	private void updateKliks() {
		if (mBalance != null) {
			mView.showKliks(getRemainingKliks());
			mView.showRemainingKliks(getRemainingKliks());
		}
	}

	/**
	 * Example: a balance of 500 with 100 kliks on the slider and 150 reserved by rewards leaves
	 * 250; the result is not floored at zero.
	 */
	public long getRemainingKliks() {
		long maxKliks = mBalance != null ? mBalance.getPoints() : 0;

		return maxKliks - mUsedKliks - mUsedRewardKliks;
	}

	private long getRemainingKliksForDiscount() {
		long maxKliks = mBalance != null ? mBalance.getPoints() : 0;

		return maxKliks - mUsedRewardKliks;
	}

	public void endOrder() {
		// On a failed check the validation has already shown its dialog, and the pay button is
		// left enabled.
		if (!validateOrder()) {
			return;
		}

		mView.disablePayButton();

		// The payment amount includes the tip, unlike the amount updateTotal writes onto the
		// order; mPayment must have been given through setPayment.
		mPayment.setAmount(Math.round(mTotal));
		mPayment.setTip(Math.round(mTip));
		mPayment.setPercent(100);
		mPayment.setPayForShares(1);
		mPayment.setDate(new Date());
		mPayment.setKliks(mUsedKliks);

		// Reads the customer from the current session, which must have one.
		mPayment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
		mPayment.setMethod(mPaymentMethod);

		// Return URLs are only set for Masterpass; other methods keep whatever mPayment already
		// holds.
		if (PaymentMethod.MASTERPASS.equals(mPayment.getMethod())) {
			mPayment.setOkUrl(getMasterpassPaymentOkUrl());
			mPayment.setKoUrl(getMasterpassPaymentKoUrl());
		}

		// A delivery type other than these three does nothing further, so the pay button stays
		// disabled.
		switch (mOrder.getDelivery()) {
			case OrderType.ON_SITE:
				createOrder();
				break;
			case OrderType.DELIVERY:
				mView.showPaymentContactScreen(mOrder, mPayment, mOrderConfig);
				break;
			case OrderType.TAKE_AWAY:
				getOrderSlots();
				break;
		}
	}

	/**
	 * The take-away path: on available slots it either picks the first slot itself or asks the
	 * user, and setPickupTime carries the chosen time on to createOrder.
	 */
	private void getOrderSlots() {
		mView.showProgress();

		mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery())
				.subscribe(orderSlotsDTO -> {
					mView.enablePayButton();
					mView.hideProgress();

					if (orderSlotsDTO.isAvailable()) {
						if (OrderType.TAKE_AWAY.equals(mOrder.getDelivery()) && !mOrderConfig.shouldAskForTakeAwayTime()) {
							// A null date means no slot was found, and the error lists the
							// configured hours for this delivery type.
							Date nextSlot = SlotsUtils.getFirstAvailableSlotDate(mContext, orderSlotsDTO, mOrderConfig.getTimezone());

							if (nextSlot != null) {
								setPickupTime(nextSlot);
							} else {
								final String content = String.format(mContext.getString(R.string.no_order_type), SlotsUtils.getAvailableHours(mOrderConfig.getSlots(), mOrder.getDelivery()));
								final String message = Html.fromHtml(content).toString();

								mView.showErrorDialog(message);
							}
						} else {
							mView.showPickupDialog(orderSlotsDTO, mOrderConfig.getTimezone(), mOrder.getDelivery());
						}
					} else {
						// No slots at all gives a fixed title and message rather than the hours
						// list.
						mView.showErrorDialog(R.string.no_available_slots_title, R.string.no_available_slots_message);
					}
				}, e -> {
					mView.enablePayButton();
					mView.hideProgress();

					mView.showErrorDialog(null);
				});
	}

	/**
	 * Stores the time on the order and creates it straight away, with no further validation.
	 */
	public void setPickupTime(Date pickupTime) {
		mOrder.setPickupTime(pickupTime);

		createOrder();
	}

	public void showMasterpassEndPayment(Uri uri) {
		// Only the path is compared, so any scheme or host with a matching path counts; other
		// paths are ignored.
		if (uri.getPath().startsWith(PATH_MASTERPASS_PAYMENT_OK)) {
			mView.showMasterpassPaymentConfirmed();
		} else if (uri.getPath().startsWith(PATH_MASTERPASS_PAYMENT_KO)) {
			mView.showMasterpassPaymentCancelled();
		}
	}

	private boolean validateOrder() {
		// The delivery minimum is checked before the gift minimums, so only the first failure is
		// shown.
		if (!checkMinimumPrice()) {
			mView.showMinimumPriceDialog(mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea()), mOrderConfig.getCurrency());
			return false;
		}

		// A gift promotion is rejected when the current total, tip included, is below its minimum.
		// IDs that are not gifts, or any ID when there is no gift list, find no match and are
		// skipped.
		if (mOrder.getPromotionIds() != null && !mOrder.getPromotionIds().isEmpty()) {
			for (String promoId : mOrder.getPromotionIds()) {
				PromotionDTO promo = Stream.ofNullable(mGiftPromotions)
						.filter(giftPromotion -> giftPromotion.getId().equals(promoId))
						.findFirst()
						.orElse(null);

				if (promo != null && promo.getMinOrderGiftAmount() > mTotal) {
					mView.showErrorDialog(R.string.error_order_promotion_amount);
					return false;
				}
			}
		}

		return true;
	}

	private boolean checkMinimumPrice() {
		// Check minimum delivery cost
		if (mOrder.getDelivery().equals(OrderType.DELIVERY)) {
			int minimumPrice = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
			// The minimum uses the subtotal less the discount amount, without delivery, bags, tip
			// or kliks. Example: a subtotal of 1600 and a discount of 200 give 1400, which fails a
			// minimum of 1500.
			return (mSubtotal - mDiscountAmount) >= minimumPrice;
		}

		return true;
	}

	private void createOrder() {
		mView.showProgress();

		// A zero subtotal forces cash on the field, the payment and the order, so the success
		// branch below skips the payment request.
		if (mOrder.getSubtotal() == 0) {
			mPaymentMethod = PaymentMethod.CASH;
			mPayment.setMethod(mPaymentMethod);
			mOrder.setPaymentMethod(mPaymentMethod);
		}

		// The created order is fetched again by ID, and that fetched order replaces mOrder and
		// supplies the payment's order ID.
		mCreateOrderSubscription = mCreateOrderUsecase.execute(mOrder)
				.flatMap(orderDTO -> mGetOrderByIdUsecase.execute(orderDTO.getId()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.subscribe(order -> {
					mOrder = order;

					mPayment.setOrderId(order.getId());

					// A payment request is made only for a positive subtotal paid in the app or by
					// Masterpass; otherwise confirmation is shown with an empty payment ID.
					if (mOrder.getSubtotal() > 0 && (mPaymentMethod.equals(PaymentMethod.APP) || mPaymentMethod.equals(PaymentMethod.MASTERPASS))) {
						createPayment();
					} else {
						mView.showPaymentConfirmation("", mOrder, mOrderConfig);
					}
				}, e -> {
					try {
						// Only HTTP errors are parsed, with the error body read as an ErrorDTO; a
						// SLOT_ERROR cause starts a fresh slot query, and any failure while
						// parsing lands in the catch below with the generic error.
						if (e != null && HttpException.class.isAssignableFrom(e.getClass())) {
							HttpException httpException = (HttpException) e;

							Gson gson = new Gson();
							ErrorDTO error = gson.fromJson(httpException.response().errorBody().string(), ErrorDTO.class);

							if (error != null && error.getCauses().contains("SLOT_ERROR")) {
								mSlotsSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery())
										.subscribe(orderSlotsDTO -> {
											// When open slots remain, the dialog's button reopens
											// the picker with the fresh slots so the user can
											// choose another time.
											if (orderSlotsDTO.isAvailable() && !SlotTimeValueDTO.getFromOrderSlots(orderSlotsDTO).isEmpty()) {
												mView.enablePayButton();
												mView.hideProgress();

												mView.showErrorDialog(R.string.unavailable_slot_title, R.string.unavailable_slot_message,
														(dialog, which) -> mView.showPickupDialog(orderSlotsDTO, mOrderConfig.getTimezone(), mOrder.getDelivery()));
											} else {
												mView.enablePayButton();
												mView.hideProgress();

												mView.showErrorDialog(R.string.no_available_slots_title, R.string.no_available_slots_message);
											}
										}, slotsError -> {
											mView.enablePayButton();
											mView.hideProgress();

											mView.showErrorDialog(null);
										});
							} else {
								mView.enablePayButton();
								mView.hideProgress();

								mView.showErrorDialog(null);
							}
						} else {
							mView.enablePayButton();
							mView.hideProgress();

							mView.showErrorDialog(null);
						}
					} catch (Exception ex) {
						mView.enablePayButton();
						mView.hideProgress();

						mView.showErrorDialog(null);
					}
				});
	}

	/**
	 * Only reached for the app and Masterpass methods with a positive order subtotal.
	 */
	private void createPayment() {
		mCreatePaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
				.subscribe(payment -> {
					mView.hideProgress();
					mView.enablePayButton();

					// A zero payment amount, for example when kliks and discounts cover the whole
					// bill, goes to confirmation with the returned ID instead of the payment
					// screen.
					if (mPayment.getAmount() > 0 && (mPaymentMethod.equals(PaymentMethod.APP) || mPaymentMethod.equals(PaymentMethod.MASTERPASS))) {
						// The ID and hosted page URL from the response are copied onto mPayment,
						// which the payment screen then receives.
						mPayment.setId(payment.getId());
						mPayment.setHppUrl(payment.getHppUrl());
						mPayment.setMethod(mPaymentMethod);
						mView.showPaymentScreen(mPayment, mOrder, mOrderConfig);
					} else {
						mView.showPaymentConfirmation(payment.getId(), mOrder, mOrderConfig);
					}
				}, e -> {
					mView.enablePayButton();
					mView.hideProgress();

					mView.showErrorDialog("");
				});
	}

	/**
	 * Builds the payment scheme string, then "://payments" and the OK path; without a context it
	 * returns null, and endOrder sets that null on the payment.
	 */
	private String getMasterpassPaymentOkUrl() {
		String url = null;

		if (mContext != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(mContext.getString(R.string.payment_scheme));
			sb.append("://payments");
			sb.append(PATH_MASTERPASS_PAYMENT_OK);

			url = sb.toString();
		}

		return url;
	}

	/**
	 * Same as the OK URL but ending in the error path, so showMasterpassEndPayment can tell the
	 * two returns apart.
	 */
	private String getMasterpassPaymentKoUrl() {
		String url = null;

		if (mContext != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(mContext.getString(R.string.payment_scheme));
			sb.append("://payments");
			sb.append(PATH_MASTERPASS_PAYMENT_KO);

			url = sb.toString();
		}

		return url;
	}

}
