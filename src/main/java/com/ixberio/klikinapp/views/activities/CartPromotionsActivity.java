/*
 * Drives the promotion step of a cart order and passes each user choice to
 * CartPromotionsPresenter, which updates the screen through the CartPromotionsView methods
 * implemented here. newIntent packs the order data into extras as Gson JSON strings and longs.
 * initPresenter attaches the view, then either hands a Masterpass return URI to the presenter or
 * unpacks those extras into it before setting up the klik slider. Reward check boxes and promotion
 * radio buttons are built at runtime, and each is wired to select and unselect calls. Every child
 * screen starts with the same request code, so one onActivityResult check can pass an OK result
 * back and close this screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Last step of the order: kliks, rewards, a promotion and a gift, then the order is placed (on
 * site or take away, with a pickup time) or goes on to the delivery contact. It also takes the
 * Masterpass return link (payment_scheme://payments/masterpass/ok|error). A finished order closes
 * this screen with RESULT_OK.
 */
public class CartPromotionsActivity extends BaseActivity implements CartPromotionsView,
        OrderSlotSelectionDialog.SlotSelectionListener {

    /**
     * These keys are shared by newIntent, which writes the extras, and initPresenter, which reads
     * them. Renaming a key on one side only means the reader gets null or 0 for that value.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_ORDER_CONFIG = "extras.order_config";
    private static final String EXTRA_PAYMENT_CONFIG = "extras.payment_config";
    private static final String EXTRA_POINTS_CONFIG = "extras.points_config";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_SUBTOTAL = "extras.subtotal";
    private static final String EXTRA_TOTAL = "extras.total";
    private static final String EXTRA_TIP = "extras.tip";
    private static final String EXTRA_SELECTED_PERCENTAGE_DISCOUNT = "extras.final_discount";
    private static final String EXTRA_DISCOUNT_AMOUNT = "extras.discount_amount";
    private static final String EXTRA_PAYMENT_METHOD = "extras.payment_method";
    /**
     * Used as the request code for every child screen started here, so onActivityResult needs no
     * per-screen branching.
     */
    private static final int REQUEST_PAYMENT = 1;
    /**
     * Generic type erasure hides List<PromotionDTO> at runtime. Passing this full Type lets Gson
     * build PromotionDTO elements instead of generic maps.
     */
    private static final Type PROMOTIONS = new TypeToken<List<PromotionDTO>>() {
    }.getType();

    /**
     * Set by DaggerActivitiesComponent in initInjector. Dagger field injection needs the field to
     * be non-private.
     */
    @Inject
    CartPromotionsPresenter mPresenter;

    /**
     * The views below are null until ButterKnife.bind runs in initUi.
     */
    @BindView(R.id.cart_promotions_kliks_label_text_view)
    TextView mCartPromotionsKliksLabelTextView;
    @BindView(R.id.cart_promotions_total_kliks_text_view)
    TextView mCartPromotionsTotalKliksTextView;
    @BindView(R.id.cart_promotions_seekbar)
    SeekBar mCartPromotionsSeekBar;
    @BindView(R.id.cart_promotions_kliks_value_text_view)
    TextView mCartPromotionsKliksValueTextView;
    @BindView(R.id.cart_promotions_kliks_text_view)
    TextView mCartPromotionsKliksTextView;
    @BindView(R.id.cart_promotions_rewards_linear_layout)
    LinearLayout mCartPromotionsRewardsLinearLayout;
    @BindView(R.id.cart_promotions_label_text_view)
    TextView mCartPromotionsLabelTextView;
    @BindView(R.id.cart_regular_promotions_radio_group)
    RadioGroup mCartRegularPromotionsRadioGroup;
    @BindView(R.id.cart_promotions_separator_view)
    View mCartPromotionsSeparatorView;
    @BindView(R.id.cart_promotions_gifts_label_text_view)
    View mCartPromotionsGiftsLabelTextView;
    @BindView(R.id.cart_gift_promotions_radio_group)
    RadioGroup mCartGiftPromotionsRadioGroup;
    @BindView(R.id.individual_payment_method_label_text_view)
    TextView mIndividualPaymentMethodLabelTextView;
    @BindView(R.id.masterpass_image_view)
    ImageView mMasterpassImageView;
    @BindView(R.id.payment_method_layout)
    ViewGroup mPaymentMethodLayout;
    @BindView(R.id.individual_payment_method_image_view)
    ImageView mIndividualPaymentMethodImageView;
    @BindView(R.id.individual_payment_method_text_view)
    TextView mIndividualPaymentMethodTextView;
    @BindView(R.id.cart_price_text_view)
    TextView mCartPriceTextView;
    @BindView(R.id.check_promotions_and_pay_button)
    Button payButton;

    /**
     * Objects travel as JSON strings, so the DTOs do not need to be Parcelable or Serializable.
     * Amounts travel as long extras.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment,
            OrderConfigDTO orderConfig, PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig,
            BalanceDTO balance, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
            List<PromotionDTO> regularPromotions, long subtotal, long total, long tip,
            long selectedPercentageDiscount, long discountAmount, String paymentMethod) {
        Gson gson = new Gson();
        Intent intent = new Intent(context, CartPromotionsActivity.class);
        intent.putExtra(EXTRA_ORDER, gson.toJson(order));
        intent.putExtra(EXTRA_PAYMENT, gson.toJson(payment));
        intent.putExtra(EXTRA_ORDER_CONFIG, gson.toJson(orderConfig));
        intent.putExtra(EXTRA_PAYMENT_CONFIG, gson.toJson(paymentConfig));
        intent.putExtra(EXTRA_POINTS_CONFIG, gson.toJson(pointsConfig));
        intent.putExtra(EXTRA_BALANCE, gson.toJson(balance));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, gson.toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, gson.toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, gson.toJson(regularPromotions));
        intent.putExtra(EXTRA_SUBTOTAL, subtotal);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_TIP, tip);
        intent.putExtra(EXTRA_SELECTED_PERCENTAGE_DISCOUNT, selectedPercentageDiscount);
        intent.putExtra(EXTRA_DISCOUNT_AMOUNT, discountAmount);
        intent.putExtra(EXTRA_PAYMENT_METHOD, paymentMethod);
        return intent;
    }

    @Override
    void initInjector() {
        // The cast assumes the app's Application class is IxberioApplication; any other class
        // throws ClassCastException here.
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_promotions);
        // This must follow setContentView, because bind looks up each @BindView id in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The view is attached first, so any view call the presenter makes during onCreate has a
        // target.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Opened by the Masterpass return link: it only tells how the payment ended.
        Uri data = getIntent().getData();
        if (data != null) {
            // The early return skips every setter and configurePoints, because the return link
            // carries none of the newIntent extras.
            mPresenter.showMasterpassEndPayment(data);
            return;
        }
        Gson gson = new Gson();
        Intent intent = getIntent();
        // A missing string extra comes back as null, and Gson returns null for null input. A
        // missing long extra falls back to 0; for example, an intent built without a tip gives
        // setTip(0).
        mPresenter.setOrderConfig(gson.fromJson(intent.getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class));
        mPresenter.setPaymentConfig(gson.fromJson(intent.getStringExtra(EXTRA_PAYMENT_CONFIG), PaymentConfigDTO.class));
        mPresenter.setPointsConfig(gson.fromJson(intent.getStringExtra(EXTRA_POINTS_CONFIG), PointsConfigDTO.class));
        mPresenter.setPayment(gson.fromJson(intent.getStringExtra(EXTRA_PAYMENT), PaymentDTO.class));
        mPresenter.setOrder(gson.fromJson(intent.getStringExtra(EXTRA_ORDER), OrderDTO.class));
        mPresenter.setBalance(gson.fromJson(intent.getStringExtra(EXTRA_BALANCE), BalanceDTO.class));
        mPresenter.setSubtotal(intent.getLongExtra(EXTRA_SUBTOTAL, 0));
        mPresenter.setTotal(intent.getLongExtra(EXTRA_TOTAL, 0));
        mPresenter.setTip(intent.getLongExtra(EXTRA_TIP, 0));
        mPresenter.setSelectedPercentageDiscount(intent.getLongExtra(EXTRA_SELECTED_PERCENTAGE_DISCOUNT, 0));
        mPresenter.setDiscountAmount(intent.getLongExtra(EXTRA_DISCOUNT_AMOUNT, 0));
        mPresenter.setPaymentMethod(intent.getStringExtra(EXTRA_PAYMENT_METHOD));
        // PROMOTIONS is passed here so each list element is a PromotionDTO.
        mPresenter.setRewardPromotions(gson.fromJson(intent.getStringExtra(EXTRA_REWARD_PROMOTIONS), PROMOTIONS));
        mPresenter.setGiftPromotions(gson.fromJson(intent.getStringExtra(EXTRA_GIFT_PROMOTIONS), PROMOTIONS));
        mPresenter.setRegularPromotions(gson.fromJson(intent.getStringExtra(EXTRA_REGULAR_PROMOTIONS), PROMOTIONS));
        // The slider needs every value above: the configs, the balance and the amounts.
        mPresenter.configurePoints(mCartPromotionsSeekBar);
    }

    @Override
    CartPromotionsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started with REQUEST_PAYMENT that ends with RESULT_OK closes this screen too
        // and passes RESULT_OK on. A cancelled result leaves this screen open so the user can try
        // again.
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.check_promotions_and_pay_button)
    void onPayButtonClicked() {
        mPresenter.endOrder();
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO value, Date date) {
        // This is the SlotSelectionListener callback; only the chosen date goes to the presenter,
        // and the slot value is not used.
        mPresenter.setPickupTime(date);
    }

    @Override
    public void enablePaymentMethod(String code) {
        // Masterpass shows its own logo in place of the generic icon. The text label is set from
        // the code in both cases.
        boolean masterpass = PaymentMethod.MASTERPASS.equals(code);
        mMasterpassImageView.setVisibility(masterpass ? View.VISIBLE : View.GONE);
        mIndividualPaymentMethodImageView.setVisibility(masterpass ? View.GONE : View.VISIBLE);
        mIndividualPaymentMethodTextView.setText(new PaymentMethod(code).getLocaleValue(this));
    }

    @Override
    public void updateKliksPrice(long price, String currency) {
        // The amount is formatted with its currency first and then inserted into the string
        // resource.
        mCartPromotionsKliksValueTextView.setText(getString(R.string.cart_promotions_kliks_value,
                Currency.format(currency, price)));
    }

    @Override
    public void updateKliksUsed(long kliks) {
        mCartPromotionsKliksTextView.setText(getString(R.string.cart_promotions_kliks_used, kliks));
    }

    @Override
    public void updateTotal(float total, String currency) {
        mCartPriceTextView.setText(Currency.format(currency, total));
    }

    @Override
    public void showPickupDialog(OrderSlotsDTO slots, String timezone, String orderType) {
        // The fragment is shown under the tag "slots" in the support fragment manager.
        OrderSlotSelectionDialog.newInstance(OrderSlotSelectionDialog.PARENT_TYPE_ACTIVITY,
                R.string.order_pickup_time_title, slots, timezone).show(getSupportFragmentManager(), "slots");
    }

    @Override
    public void showPromotions(List<PromotionDTO> promotions) {
        addPromotions(mCartRegularPromotionsRadioGroup, promotions, null);
    }

    @Override
    public void hidePromotions() {
        mCartPromotionsLabelTextView.setVisibility(View.GONE);
        mCartRegularPromotionsRadioGroup.setVisibility(View.GONE);
        mCartPromotionsSeparatorView.setVisibility(View.GONE);
    }

    @Override
    public void showKliks(long kliks) {
        // showKliks and showRemainingKliks write to the same TextView, so the text from the last
        // call is what appears.
        mCartPromotionsTotalKliksTextView.setText(getString(R.string.cart_promotions_total_kliks, kliks));
    }

    @Override
    public void showRemainingKliks(long remainingKliks) {
        mCartPromotionsTotalKliksTextView.setText(getString(R.string.cart_promotions_remaining_kliks, remainingKliks));
    }

    @Override
    public void showChangeKliksLayout() {
        setKliksVisibility(View.VISIBLE);
    }

    @Override
    public void hideChangeKliksLayout() {
        setKliksVisibility(View.GONE);
    }

    /**
     * The label, total, slider, value and used-kliks views are shown or hidden together, so the
     * slider section never appears half visible.
     */
    private void setKliksVisibility(int visibility) {
        mCartPromotionsKliksLabelTextView.setVisibility(visibility);
        mCartPromotionsTotalKliksTextView.setVisibility(visibility);
        mCartPromotionsSeekBar.setVisibility(visibility);
        mCartPromotionsKliksValueTextView.setVisibility(visibility);
        mCartPromotionsKliksTextView.setVisibility(visibility);
    }

    /**
     * Any number of rewards may be taken; each one keeps its kliks from the slider.
     */
    @Override
    public void showRewards(List<PromotionDTO> rewardPromotions) {
        // Boxes are appended without clearing the layout, so calling this twice lists each reward
        // twice.
        for (PromotionDTO reward : rewardPromotions) {
            CheckBox box = new CheckBox(this);
            box.setText(getString(R.string.cart_promotions_reward_item, reward.getTitle(), reward.getKliks()));
            // The listener runs on every change of the checked state, so checking and then
            // unchecking a box sends a select call followed by an unselect call.
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    mPresenter.selectRewardPromotion(reward);
                } else {
                    mPresenter.unselectRewardPromotion(reward);
                }
            });
            mCartPromotionsRewardsLinearLayout.addView(box);
        }
    }

    @Override
    public void hideRewards() {
        mCartPromotionsRewardsLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showGifts(List<PromotionDTO> giftPromotions, OrderDTO order) {
        addPromotions(mCartGiftPromotionsRadioGroup, giftPromotions, order);
    }

    @Override
    public void hideGifts() {
        mCartPromotionsGiftsLabelTextView.setVisibility(View.GONE);
        mCartGiftPromotionsRadioGroup.setVisibility(View.GONE);
    }

    /**
     * One radio button per promotion (gifts when the order is given, with their minimum); a tap
     * on the checked one takes it off, and choosing another first takes the held one off.
     */
    private void addPromotions(RadioGroup group, List<PromotionDTO> promotions, OrderDTO order) {
        // A RadioGroup cannot uncheck a button when it is tapped again, so the group's tag is used
        // to track the selected promotion instead of the group's checked state.
        for (PromotionDTO promotion : promotions) {
            RadioButton button = new RadioButton(this);
            // The order's currency is used to format the gift's minimum order amount.
            button.setText(order == null ? promotion.getTitle() : getString(R.string.cart_promotions_gift_item,
                    promotion.getTitle(), getString(R.string.cart_promotion_min_amount,
                            Currency.format(order.getCurrency(), promotion.getMinOrderGiftAmount()))));
            button.setOnClickListener(v -> {
                // The held promotion is always unselected first, so the presenter never holds two
                // promotions from one group.
                PromotionDTO previous = (PromotionDTO) group.getTag();
                if (previous != null) {
                    if (order == null) {
                        mPresenter.unselectRegularPromotion(previous);
                    } else {
                        mPresenter.unselectGiftPromotion(previous);
                    }
                }
                // The check compares references, which works because the tag and the lambda
                // capture the same list element. Example: tap A (tag null) selects A; tap B
                // unselects A and selects B; tap B again unselects B, clears the tag and unchecks
                // the group.
                if (previous == promotion) {
                    group.setTag(null);
                    group.clearCheck();
                } else {
                    group.setTag(promotion);
                    // A null order marks the regular group, so these calls go to the regular
                    // select methods instead of the gift ones.
                    if (order == null) {
                        mPresenter.selectRegularPromotion(promotion);
                    } else {
                        mPresenter.selectGiftPromotion(promotion);
                    }
                }
            });
            group.addView(button);
        }
    }

    /**
     * Kept for the contract; the order flow closes through the child screens' results.
     */
    @Override
    public void end() {
        finish();
    }

    @Override
    public void enablePayButton() {
        payButton.setEnabled(true);
    }

    @Override
    public void disablePayButton() {
        payButton.setEnabled(false);
    }

    @Override
    public void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig) {
        // The payment success screen, the web payment, the delivery contact screen and both
        // Masterpass result screens all share REQUEST_PAYMENT, so any of them finishing with
        // RESULT_OK ends this screen.
        startActivityForResult(PaymentSuccessActivity.newIntent(this, paymentId, order, orderConfig), REQUEST_PAYMENT);
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        startActivityForResult(PaymentWebViewActivity.newIntent(this, payment, order, orderConfig), REQUEST_PAYMENT);
    }

    @Override
    public void showPaymentContactScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig) {
        startActivityForResult(OrderContactActivity.newIntent(this, order, payment, orderConfig), REQUEST_PAYMENT);
    }

    @Override
    public void showMasterpassPaymentConfirmed() {
        // true opens the confirmed variant of the Masterpass result screen, and
        // showMasterpassPaymentCancelled passes false.
        startActivityForResult(MasterpassPaymentFinishedActivity.newIntent(this, true), REQUEST_PAYMENT);
    }

    @Override
    public void showMasterpassPaymentCancelled() {
        startActivityForResult(MasterpassPaymentFinishedActivity.newIntent(this, false), REQUEST_PAYMENT);
    }

    /**
     * The presenter passes the title first.
     */
    @Override
    public void showErrorDialog(int title, int message) {
        // With a null listener, the OK button only dismisses the dialog.
        showErrorDialog(title, message, null);
    }

    @Override
    public void showErrorDialog(int title, int message, DialogInterface.OnClickListener listener) {
        showErrorDialog(this, title, message, listener);
    }

    /**
     * Also the delivery contact screen's.
     */
    static void showErrorDialog(Context context, int title, int message, DialogInterface.OnClickListener listener) {
        // The dialog is built and shown straight away on the given context, which must be able to
        // host a dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        // The minimum price dialog is built by CartCheckoutActivity's static helper, so both
        // screens show the same dialog.
        CartCheckoutActivity.showMinimumPriceDialog(this, minimumPrice, currency);
    }
}
