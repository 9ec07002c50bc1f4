/*
 * Shows one past order, passed in as Gson JSON in the intent, and starts repeating it.
 * initInjector supplies mPresenter, initUi sets the layout and binds the views, and initPresenter
 * parses the order, hands it to the presenter and asks it to refresh. mPresenter must therefore be
 * injected before initPresenter runs, and the views bound before the presenter calls showOrder.
 * The presenter answers through showOrder and startRepeatOrderFlow, the latter opening the cart
 * for a result. An OK from the cart closes this screen with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderSource;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.views.adapters.ListDividerDecoration;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A past order in the details card the payment confirmation also shows, and the button that
 * repeats it.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {

    /**
     * Intent key for the order's JSON text; newIntent writes it and initPresenter reads it back.
     */
    private static final String EXTRA_ORDER = "extra.order";
    /**
     * Request code of the cart launch; onActivityResult does not compare it.
     */
    private static final int REQUEST_REPEAT_ORDER = 1;

    /**
     * The whole order is serialised with Gson, so its size adds straight to the intent's extras
     * and this screen works on a freshly parsed copy, not the caller's object.
     */
    public static Intent newIntent(Context context, OrderDTO order) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        return intent;
    }

    @Inject
    OrderDetailsPresenter mPresenter;

    /**
     * Colour ints resolved once when the views are bound; showOrder picks one by status.
     */
    @BindColor(R.color.orderConfirmed) int mColorConfirmed;
    @BindColor(R.color.orderCancelled) int mColorCancelled;
    @BindView(R.id.order_details_card_view) CardView mCardView;
    @BindView(R.id.commerce_name_text_view) TextView mCommerceNameTextView;
    @BindView(R.id.order_reference_text_view) TextView mReferenceTextView;
    @BindView(R.id.order_type_text_view) TextView mTypeTextView;
    @BindView(R.id.order_status_text_view) TextView mStatusTextView;
    @BindView(R.id.order_date_text_view) TextView mDateTextView;
    @BindView(R.id.order_origin_text_view) TextView mOriginTextView;
    @BindView(R.id.payment_method_text_view) TextView mPaymentMethodTextView;
    @BindView(R.id.delivery_time_label) TextView mDeliveryTimeLabel;
    @BindView(R.id.delivery_time_text_view) TextView mDeliveryTimeTextView;
    @BindView(R.id.pickup_time_label) TextView mPickupTimeLabel;
    @BindView(R.id.pickup_time_text_view) TextView mPickupTimeTextView;
    @BindView(R.id.delivery_price_label) TextView mDeliveryPriceLabel;
    @BindView(R.id.delivery_price_text_view) TextView mDeliveryPriceTextView;
    @BindView(R.id.kliks_label) TextView mKliksLabel;
    @BindView(R.id.kliks_text_view) TextView mKliksTextView;
    @BindView(R.id.kliks_earned_label) TextView mKliksEarnedLabel;
    @BindView(R.id.kliks_earned_text_view) TextView mKliksEarnedTextView;
    @BindView(R.id.order_price_text_view) TextView mPriceTextView;
    @BindView(R.id.bag_price_label) TextView mBagPriceLabel;
    @BindView(R.id.bag_price_text_view) TextView mBagPriceTextView;
    @BindView(R.id.observations_top_separator) View mObservationsSeparator;
    @BindView(R.id.observations_label) TextView mObservationsLabel;
    @BindView(R.id.observations_text_view) TextView mObservationsTextView;
    @BindView(R.id.products_top_separator) View mProductsSeparator;
    @BindView(R.id.products_recycler_view) RecyclerView mProductsRecyclerView;

    /**
     * Made on the first showOrder that has products and reused afterwards, so later calls only
     * swap the product list.
     */
    private ProductsListAdapter mAdapter;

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
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        // The divider decoration gets 16dp converted to pixels for this screen's density, e.g. 16
        // × 3.0 = 48 px, and 0 as its other size.
        mProductsRecyclerView.addItemDecoration(new ListDividerDecoration(getResources()
                .getDrawable(R.drawable.list_dividir_my_orders), (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing extra gives a null string, and Gson returns null for it, so the presenter
        // would get a null order.
        mPresenter.setCurrentOrder(new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
        mPresenter.refreshOrder();
    }

    @Override
    OrderDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.order_repeat_button)
    void repeatOrder() {
        mPresenter.startRepeatOrderFlow();
    }

    /**
     * A repeated order that went through closes this screen too, with RESULT_OK for the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested; the cart launch in startRepeatOrderFlow is the sole request
        // this class starts, so any OK is the repeat going through.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Fills the card as the payment confirmation does: the optional rows show only with a value.
     */
    @Override
    public void showOrder(OrderDTO order) {
        mCardView.setVisibility(View.VISIBLE);
        // The commerce is read without a null check, so every order shown must carry one.
        mCommerceNameTextView.setText(order.getCommerce().getName());
        mReferenceTextView.setText(order.getReference() == null ? "-" : order.getReference());
        mTypeTextView.setText(new OrderType(order.getDelivery()).getLocaleRes());
        // A null date, source, payment method or status leaves that view as the layout set it.
        if (order.getCreated() != null) {
            mDateTextView.setText(format(order.getCreated()));
        }
        if (order.getSource() != null) {
            mOriginTextView.setText(new OrderSource(order.getSource()).getLocaleRes());
        }
        if (order.getPaymentMethod() != null) {
            mPaymentMethodTextView.setText(new PaymentMethod(order.getPaymentMethod()).getLocaleRes());
        }
        if (order.getStatus() != null) {
            // OrderStatus is filled with the raw value so getLocaleValue can map it to a localised
            // label.
            OrderStatus status = new OrderStatus();
            status.setValue(order.getStatus());
            mStatusTextView.setText(status.getLocaleValue(this));
            // Statuses outside these two groups keep the layout's text colour; e.g. PAID takes the
            // confirmed colour and USER_CANCELLED the cancelled one.
            switch (order.getStatus()) {
                case OrderStatus.CONFIRMED:
                case OrderStatus.FINISHED:
                case OrderStatus.PAID:
                    mStatusTextView.setTextColor(mColorConfirmed);
                    break;
                case OrderStatus.REFUSED_PAYMENT:
                case OrderStatus.MERCHANT_CANCELLED:
                case OrderStatus.USER_CANCELLED:
                    mStatusTextView.setTextColor(mColorCancelled);
                    break;
            }
        }
        // A delivery order shows its pickup time as the delivery time, and its delivery price.
        if (OrderType.DELIVERY.equals(order.getDelivery())) {
            // Each delivery row needs its own value: no pickup time keeps the time row hidden, and
            // no currency keeps the price row hidden even if a price exists.
            if (order.getPickupTime() != null) {
                showRow(mDeliveryTimeLabel, mDeliveryTimeTextView, format(order.getPickupTime()));
            }
            if (order.getCurrency() != null) {
                showRow(mDeliveryPriceLabel, mDeliveryPriceTextView, Currency.format(order.getCurrency(), order.getDeliveryPrice()));
            }
        } else if (OrderType.TAKE_AWAY.equals(order.getDelivery()) && order.getPickupTime() != null) {
            showRow(mPickupTimeLabel, mPickupTimeTextView, format(order.getPickupTime()));
        }
        // Both kliks rows appear only for counts above zero; zero or less keeps them hidden.
        if (order.getKliks() > 0) {
            // The count fills the placeholder of the redeemed-kliks string, e.g. 40 puts 40 into
            // that text.
            showRow(mKliksLabel, mKliksTextView, getString(R.string.order_details_redeemed_x_kliks, order.getKliks()));
        }
        if (order.getKliksEarned() > 0) {
            showRow(mKliksEarnedLabel, mKliksEarnedTextView, getString(R.string.order_details_redeemed_x_kliks, order.getKliksEarned()));
        }
        // The total is written for every order, formatted with the order's currency and amount.
        mPriceTextView.setText(Currency.format(order.getCurrency(), order.getAmount()));
        if (order.getBagsPrice() != null) {
            showRow(mBagPriceLabel, mBagPriceTextView, Currency.format(order.getCurrency(), order.getBagsPrice()));
        }
        // Null or empty observations keep the separator and the observations row hidden.
        if (order.getObservations() != null && !order.getObservations().isEmpty()) {
            mObservationsSeparator.setVisibility(View.VISIBLE);
            showRow(mObservationsLabel, mObservationsTextView, order.getObservations());
        }
        // A null summary, a null product list and an empty list all leave the product section
        // hidden.
        if (order.getSummary() != null && order.getSummary().getProducts() != null && !order.getSummary().getProducts().isEmpty()) {
            List<OrderSummaryProductDTO> products = order.getSummary().getProducts();
            mProductsSeparator.setVisibility(View.VISIBLE);
            mProductsRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                // The currency is fixed when the adapter is made; the else branch passes only the
                // new products.
                mAdapter = new ProductsListAdapter(this, products, order.getCurrency());
                mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mProductsRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setProducts(products);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                                     List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions, List<PromotionDTO> nxmPromotions,
                                     PromotionDTO firstOrderPromotion) {
        // Opens the cart with the order, its config and all promotion lists; its result lands in
        // onActivityResult.
        startActivityForResult(CartDetailsActivity.createIntent(this, order, orderConfig, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, nxmPromotions, firstOrderPromotion, true),
                REQUEST_REPEAT_ORDER);
    }

    /**
     * Rows are only ever made visible here; nothing in this class hides them again.
     */
    private void showRow(TextView label, TextView value, CharSequence text) {
        label.setVisibility(View.VISIBLE);
        value.setVisibility(View.VISIBLE);
        value.setText(text);
    }

    /**
     * The pattern comes from a string resource and the names from the device's default locale; a
     * new formatter is built on each call.
     */
    private String format(Date date) {
        return new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format), Locale.getDefault()).format(date);
    }
}
