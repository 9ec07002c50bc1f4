/*
 * The screen acts mostly as the view of CartCheckoutPresenter. The JSON extras are decoded and fed
 * to the presenter, which calls back the update, show and hide methods to fill the totals,
 * delivery, tip, discount and payment sections. Taps on verify, change method, a discount or
 * continue are passed to the presenter. Continuing opens the promotions screen for a result, and
 * only its RESULT_OK ends this screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.views.fragments.dialogs.PaymentMethodDialog;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Checkout of the cart: the totals, one discount (offered or from a code), the payment method, a
 * tip and the order comments, then on to the promotions and kliks. The order, its payment and
 * config and the promotion lists come in as JSON extras; a finished order closes this screen with
 * RESULT_OK.
 */
public class CartCheckoutActivity extends BaseActivity implements CartCheckoutView,
        PaymentMethodDialog.MethodSelectionListener {

    /**
     * newIntent writes these keys and initPresenter reads them. Each value is a JSON string, so
     * both sides must agree on the key and on the type it is parsed into.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
    private static final int REQUEST_PROMOTIONS = 1;
    /**
     * Gson needs the full generic type to rebuild a List<PromotionDTO>. With a plain List.class
     * the elements would come back as maps instead of PromotionDTO objects.
     */
    private static final Type PROMOTIONS = new TypeToken<List<PromotionDTO>>() {
    }.getType();

    @Inject
    CartCheckoutPresenter mPresenter;

    @BindView(R.id.payment_method_layout)
    ViewGroup mPaymentMethodLayout;
    @BindView(R.id.payment_method_text_view)
    TextView mPaymentMethodTextView;
    @BindView(R.id.cart_details_subtotal_label_text_view)
    TextView mCartDetailsSubtotalLabelTextView;
    @BindView(R.id.cart_details_subtotal_text_view)
    TextView mCartDetailsSubtotalTextView;
    @BindView(R.id.cart_details_delivery_label_text_view)
    TextView mCartDetailsDeliveryLabelTextView;
    @BindView(R.id.cart_details_delivery_text_view)
    TextView mCartDetailsDeliveryTextView;
    @BindView(R.id.cart_details_free_delivery_message_text_view)
    TextView mCartDetailsFreeDeliveryMessageTextView;
    @BindView(R.id.tip_label_text_view)
    TextView mTipLabelTextView;
    @BindView(R.id.tip_edit_text)
    EditText mTipEditText;
    @BindView(R.id.tip_currency_label_text_view)
    TextView mTipCurrencyLabelTextView;
    @BindView(R.id.cart_discount_label_text_view)
    TextView mCartDiscountLabelTextView;
    @BindView(R.id.cart_discounts_disclaimer_label_text_view)
    TextView mCartDiscountDisclaimerLabelTextView;
    @BindView(R.id.cart_discounts_radio_group)
    RadioGroup mCartDiscountsRadioGroup;
    @BindView(R.id.cart_promotional_code_label_text_view)
    TextView mCartPromotionalCodeLabelTextView;
    @BindView(R.id.cart_promotional_code_text_input_layout)
    TextInputLayout mCartPromotionalCodeTextInputLayout;
    @BindView(R.id.cart_promotional_code_edit_text)
    EditText mCartPromotionalCodeEditText;
    @BindView(R.id.verify_discount_code_button)
    Button mVerifyDiscountCodeButton;
    @BindView(R.id.verify_discount_progress_bar)
    ProgressBar mVerifyDiscountProgressBar;
    @BindView(R.id.order_comments_edit_text)
    EditText orderCommentsEditText;
    @BindView(R.id.cart_price_text_view)
    TextView mCartPriceTextView;
    @BindView(R.id.cart_details_shopping_bags_count_label_text_view)
    TextView mShoppingBagsCountTextView;
    @BindView(R.id.cart_details_shopping_bags_amount_text_view)
    TextView mShoppingBagsAmountTextView;

    /**
     * The discount whose radio button is checked; a tap on it again takes it off.
     */
    private OrderDiscountDTO mSelectedDiscount;

    /**
     * One Gson serialises every argument. A null argument is written as the JSON text null, and
     * fromJson turns that back into null in initPresenter, so the presenter must accept null
     * promotions or a null first-order promotion.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment,
            OrderConfigDTO config, List<PromotionDTO> discountPromotions,
            List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
            List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
            PromotionDTO firstOrderPromotion) {
        Gson gson = new Gson();
        Intent intent = new Intent(context, CartCheckoutActivity.class);
        intent.putExtra(EXTRA_ORDER, gson.toJson(order));
        intent.putExtra(EXTRA_PAYMENT, gson.toJson(payment));
        intent.putExtra(EXTRA_CONFIG, gson.toJson(config));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, gson.toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, gson.toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, gson.toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, gson.toJson(regularPromotions));
        intent.putExtra(EXTRA_N_X_M_PROMOTIONS, gson.toJson(nxMPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, gson.toJson(firstOrderPromotion));
        return intent;
    }

    @Override
    void initInjector() {
        // The activity component takes the app component as its parent and this activity through
        // ActivityModule. inject then fills mPresenter, which initPresenter needs next.
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_cart_checkout);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        // The view is attached before onCreate and before any setter, so the presenter can already
        // call back into this screen while it is being fed.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The config and the promotions come first: setOrder reads the allowed payment methods
        // and setPayment builds the discounts; the configs are asked for the payment's commerce.
        mPresenter.setOrderConfig(gson.fromJson(intent.getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
        mPresenter.setDiscountPromotions(gson.fromJson(intent.getStringExtra(EXTRA_DISCOUNT_PROMOTIONS), PROMOTIONS));
        mPresenter.setGiftPromotions(gson.fromJson(intent.getStringExtra(EXTRA_GIFT_PROMOTIONS), PROMOTIONS));
        mPresenter.setRewardPromotions(gson.fromJson(intent.getStringExtra(EXTRA_REWARD_PROMOTIONS), PROMOTIONS));
        mPresenter.setRegularPromotions(gson.fromJson(intent.getStringExtra(EXTRA_REGULAR_PROMOTIONS), PROMOTIONS));
        mPresenter.setNxMPromotions(gson.fromJson(intent.getStringExtra(EXTRA_N_X_M_PROMOTIONS), PROMOTIONS));
        mPresenter.setFirstOrderPromotion(gson.fromJson(intent.getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class));
        mPresenter.setOrder(gson.fromJson(intent.getStringExtra(EXTRA_ORDER), OrderDTO.class));
        mPresenter.setPayment(gson.fromJson(intent.getStringExtra(EXTRA_PAYMENT), PaymentDTO.class));
        // initConfig runs only after the config, the promotions, the order and the payment are all
        // set, since it works from all of them.
        mPresenter.initConfig();
        // The presenter gets the tip field itself, after initConfig, and this screen never reads
        // the tip on its own.
        mPresenter.setTipView(mTipEditText);
    }

    @Override
    CartCheckoutPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the promotions screen closes checkout and passes RESULT_OK up. Any
        // other result, such as Back from promotions, leaves this screen open as it was.
        if (requestCode == REQUEST_PROMOTIONS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.verify_discount_code_button)
    void onVerifyDiscountCodeButtonClicked() {
        // The raw text is sent as typed, empty included. The presenter answers through the
        // verification progress, error and clearDiscountCode methods.
        mPresenter.verifyDiscountCode(mCartPromotionalCodeEditText.getText().toString());
    }

    @OnClick(R.id.change_payment_method_button)
    void changePaymentMethod() {
        mPresenter.getPaymentMethodOptions();
    }

    @OnClick(R.id.check_promotions_and_pay_button)
    void onCheckPromotionsAndPayButtonClicked() {
        // The comments are read only at this moment, so text typed earlier is kept in the field
        // until the user continues.
        mPresenter.continueOrderFlow(orderCommentsEditText.getText().toString());
    }

    @Override
    public void onMethodSelected(String method) {
        mPresenter.updatePaymentMethod(method);
    }

    @Override
    public void updateShoppingBags(long count, long amount, String currency) {
        mShoppingBagsCountTextView.setText(getString(R.string.cart_shopping_bags, count));
        // The count fills the cart_shopping_bags placeholder, and the amount is formatted in the
        // currency the presenter passes.
        mShoppingBagsAmountTextView.setText(Currency.format(currency, amount));
    }

    @Override
    public void updateSubtotal(float subtotal, String currency) {
        mCartDetailsSubtotalTextView.setText(Currency.format(currency, subtotal));
    }

    /**
     * The tip is typed in its own field and counted in the total, so nothing else shows it.
     */
    @Override
    public void updateTipPrice(float tip, String currency) {
    }

    @Override
    public void updateTotal(float total, String currency) {
        mCartPriceTextView.setText(Currency.format(currency, total));
    }

    @Override
    public void setDeliveryFees(float fees, String currency) {
        // Showing fees always hides the free-delivery message. When both apply, showFreeDelivery
        // has to be called after setDeliveryFees, or the message stays hidden.
        mCartDetailsDeliveryLabelTextView.setVisibility(View.VISIBLE);
        mCartDetailsDeliveryTextView.setVisibility(View.VISIBLE);
        mCartDetailsDeliveryTextView.setText(Currency.format(currency, fees));
        mCartDetailsFreeDeliveryMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void showFreeDelivery(float threshold, String currency) {
        mCartDetailsFreeDeliveryMessageTextView.setVisibility(View.VISIBLE);
        mCartDetailsFreeDeliveryMessageTextView.setText(
                getString(R.string.cart_free_delivery_message, Currency.format(currency, threshold)));
    }

    @Override
    public void hideDeliveryFees() {
        // Only the label and the amount are hidden here; the free-delivery message keeps whatever
        // visibility it already had.
        mCartDetailsDeliveryLabelTextView.setVisibility(View.GONE);
        mCartDetailsDeliveryTextView.setVisibility(View.GONE);
    }

    @Override
    public void showTipLayout(String currencySymbol) {
        // The symbol is set before the tip row is shown. The label, field and symbol always change
        // visibility together through setTipVisibility.
        mTipCurrencyLabelTextView.setText(currencySymbol);
        setTipVisibility(View.VISIBLE);
    }

    @Override
    public void hideTipLayout() {
        setTipVisibility(View.GONE);
    }

    private void setTipVisibility(int visibility) {
        mTipLabelTextView.setVisibility(visibility);
        mTipEditText.setVisibility(visibility);
        mTipCurrencyLabelTextView.setVisibility(visibility);
    }

    /**
     * False when the order allows a single method, which is then used without a choice.
     */
    @Override
    public void showPaymentMethod(boolean enabled) {
        mPaymentMethodLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        // The stored method code is turned into its localized name before it is displayed.
        mPaymentMethodTextView.setText(new PaymentMethod(paymentMethod).getLocaleValue(this));
    }

    @Override
    public void showPaymentMethodOptions(String[] paymentMethods, String selectedMethod) {
        // This activity implements MethodSelectionListener. The user's choice comes back through
        // onMethodSelected, which passes it to the presenter's updatePaymentMethod.
        PaymentMethodDialog.newInstance(PaymentMethodDialog.PARENT_TYPE_ACTIVITY, paymentMethods, selectedMethod)
                .show(getSupportFragmentManager(), "payment_method");
    }

    @Override
    public void setOrderComments(String comments) {
        orderCommentsEditText.setText(comments);
    }

    /**
     * One radio button per discount; only one is held at a time, and choosing another first takes
     * the held one off the order.
     */
    @Override
    public void addDiscount(OrderDiscountDTO discount) {
        RadioButton button = new RadioButton(this);
        String name = discount.getName();
        // The amount is added to the label only when it is positive. For example, a discount with
        // amount 500 is shown through cart_discount_item as its name plus the formatted 500, while
        // an amount of 0 shows the name alone.
        if (discount.getDiscountAmount() > 0) {
            name = getString(R.string.cart_discount_item, name,
                    Currency.format(discount.getCurrency(), discount.getDiscountAmount()));
        }
        button.setText(name);
        button.setEnabled(discount.isEnabled());
        // By the time this listener runs, the tap has already checked the button, and the previous
        // discount is always taken off in the presenter first. Trace: tap A gives
        // selectDiscount(A). Tap B then gives unSelectDiscount(A) and selectDiscount(B). Tap B
        // again gives unSelectDiscount(B) and clears the selection.
        button.setOnClickListener(v -> {
            OrderDiscountDTO previous = mSelectedDiscount;
            if (previous != null) {
                mPresenter.unSelectDiscount(previous);
            }
            // Identity comparison works because each listener captures the same discount object
            // that was stored in mSelectedDiscount when it was chosen.
            if (previous == discount) {
                mSelectedDiscount = null;
                // A tapped RadioButton stays checked, so without clearCheck the dropped discount
                // would still look selected even though the presenter no longer applies it.
                mCartDiscountsRadioGroup.clearCheck();
            } else {
                mSelectedDiscount = discount;
                mPresenter.selectDiscount(discount);
            }
        });
        // Buttons are appended in the order addDiscount is called. Nothing here removes earlier
        // ones, so each call adds another row.
        mCartDiscountsRadioGroup.addView(button);
    }

    @Override
    public void hideDiscount() {
        // The label, the disclaimer and the radio group are hidden together. The promotional code
        // views are not touched; they have their own enable and disable pair.
        mCartDiscountLabelTextView.setVisibility(View.GONE);
        mCartDiscountDisclaimerLabelTextView.setVisibility(View.GONE);
        mCartDiscountsRadioGroup.setVisibility(View.GONE);
    }

    @Override
    public void showDiscountCodeVerificationProgress() {
        mVerifyDiscountProgressBar.setVisibility(View.VISIBLE);
        // The verify button stays disabled until hideDiscountCodeVerificationProgress, so a second
        // verification cannot start meanwhile. Any earlier error under the code field is cleared
        // at the same time.
        mVerifyDiscountCodeButton.setEnabled(false);
        mCartPromotionalCodeTextInputLayout.setError(null);
    }

    @Override
    public void hideDiscountCodeVerificationProgress() {
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setEnabled(true);
    }

    @Override
    public void clearDiscountCode() {
        mCartPromotionalCodeEditText.setText("");
    }

    @Override
    public void enableDiscountCodes() {
        setDiscountCodesVisibility(View.VISIBLE);
    }

    @Override
    public void disableDiscountCodes() {
        setDiscountCodesVisibility(View.GONE);
    }

    private void setDiscountCodesVisibility(int visibility) {
        // The label, the input and the verify button always change visibility together. The
        // progress bar is left as it is.
        mCartPromotionalCodeLabelTextView.setVisibility(visibility);
        mCartPromotionalCodeTextInputLayout.setVisibility(visibility);
        mVerifyDiscountCodeButton.setVisibility(visibility);
    }

    @Override
    public void showDiscountCodeVerificationError(String message) {
        // The error shows under the code field and is cleared when the next verification starts.
        mCartPromotionalCodeTextInputLayout.setError(message);
    }

    @Override
    public void showMinimumPriceDialog(int minimumPrice, String currency) {
        showMinimumPriceDialog(this, minimumPrice, currency);
    }

    /**
     * Also the promotions screen's: a delivery order below its minimum goes no further.
     */
    static void showMinimumPriceDialog(Context context, int minimumPrice, String currency) {
        // Html.fromHtml lets the string resource carry markup around the formatted minimum. The OK
        // button has no listener, so it only closes the dialog and the calling screen stays open.
        new AlertDialog.Builder(context)
                .setMessage(Html.fromHtml(context.getString(R.string.remember_minimum_price_for_delivery,
                        Currency.format(currency, minimumPrice))))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig,
            PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance,
            List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
            List<PromotionDTO> regularPromotions, long subtotal, long total, long tip,
            long selectedPercentage, long discountAmount, String paymentMethod) {
        // REQUEST_PROMOTIONS ties the result of the promotions screen to onActivityResult. All
        // amounts and the chosen percentage arrive already computed by the presenter and are
        // passed on unchanged.
        startActivityForResult(CartPromotionsActivity.newIntent(this, order, payment, orderConfig,
                paymentConfig, pointsConfig, balance, giftPromotions, rewardPromotions,
                regularPromotions, subtotal, total, tip, selectedPercentage, discountAmount,
                paymentMethod), REQUEST_PROMOTIONS);
    }
}
