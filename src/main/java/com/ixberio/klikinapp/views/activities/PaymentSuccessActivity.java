/*
 * Shows the outcome of a payment: a success title, the klik points reported for the payment id,
 * and a card with the order's details and products. Two presenters share the screen.
 * PaymentSuccessPresenter drives the points and the message line, and OrderDetailsPresenter is
 * given the order and config, then refreshed. The order and config arrive as Gson JSON extras and
 * are decoded in initPresenter before either presenter is set up. showOrder fills each detail row
 * only when its field is present and only ever turns rows visible. Leaving through the home button
 * or back always returns RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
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
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.adapters.ListDividerDecoration;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PaymentSuccessActivity extends BaseActivity implements PaymentSuccessView, OrderDetailsView {

    /**
     * Key for the payment id extra, read in initPresenter and passed to getPoints.
     */
    private static final String EXTRA_PAYMENT_ID = "extra.payment";
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_ORDER_CONFIG = "extra.order_config";

    /**
     * The order and its config are stored as Gson JSON strings. The payment id is passed through
     * as a string untouched.
     */
    public static Intent newIntent(Context context, String paymentId, OrderDTO order, OrderConfigDTO orderConfig) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT_ID, paymentId);

        Gson gson = new Gson();
        intent.putExtra(EXTRA_ORDER, gson.toJson(order));
        intent.putExtra(EXTRA_ORDER_CONFIG, gson.toJson(orderConfig));

        return intent;
    }

    /**
     * Carries only the payment id; initPresenter then reads null strings for the order extras,
     * which Gson turns into a null order and config for both presenters.
     */
    public static Intent newIntent(Context context, String paymentId) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT_ID, paymentId);
        return intent;
    }

    /**
     * Applied to the status text in showOrder: the first for confirmed, finished and paid orders,
     * the second for refused and cancelled ones.
     */
    @BindColor(R.color.orderConfirmed)
    int colorConfirmed;

    @BindColor(R.color.orderCancelled)
    int colorCancelled;

    @BindDrawable(R.drawable.ic_booking_confirmed)
    Drawable icConfirmed;

    @BindDrawable(R.drawable.ic_booking_cancelled)
    Drawable icCancelled;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.separator)
    View mSeparator;

    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;

    /**
     * Its text comes from showDeliveryDuration or setNotPaidMessage; showKliks and hideKliks only
     * switch its visibility.
     */
    @BindView(R.id.message)
    TextView mMessage;

    /**
     * Built on the first showOrder that has products and reused on later calls.
     */
    private ProductsListAdapter mAdapter;

    @Inject
    PaymentSuccessPresenter mPaymentSuccessPresenter;

    @Inject
    OrderDetailsPresenter mOrderDetailsPresenter;

    @BindView(R.id.order_details_card_view)
    CardView mOrderDetailsContent;

    @BindView(R.id.commerce_name_text_view)
    TextView commerceNameTextView;

    @BindView(R.id.order_reference_label)
    TextView orderReferenceLabelTextView;

    @BindView(R.id.order_reference_text_view)
    TextView orderReferenceTextView;

    @BindView(R.id.order_type_label)
    TextView orderTypeLabelTextView;

    @BindView(R.id.order_type_text_view)
    TextView orderTypeTextView;

    @BindView(R.id.order_status_label)
    TextView orderStatusLabelTextView;

    @BindView(R.id.order_status_text_view)
    TextView orderStatusTextView;

    @BindView(R.id.order_date_label)
    TextView orderDateLabelTextView;

    @BindView(R.id.order_date_text_view)
    TextView orderDateTextView;

    @BindView(R.id.order_origin_label)
    TextView orderOriginLabelTextView;

    @BindView(R.id.order_origin_text_view)
    TextView orderOriginTextView;

    @BindView(R.id.payment_method_label)
    TextView paymentMethodLabelTextView;

    @BindView(R.id.payment_method_text_view)
    TextView paymentMethodTextView;

    @BindView(R.id.delivery_time_label)
    TextView deliveryTimeLabelTextView;

    @BindView(R.id.delivery_time_text_view)
    TextView deliveryTimeTextView;

    @BindView(R.id.pickup_time_label)
    TextView pickupTimeLabelTextView;

    @BindView(R.id.pickup_time_text_view)
    TextView pickupTimeTextView;

    @BindView(R.id.delivery_price_label)
    TextView deliveryPriceLabelTextView;

    @BindView(R.id.delivery_price_text_view)
    TextView deliveryPriceTextView;

    @BindView(R.id.kliks_label)
    TextView kliksLabelTextView;

    @BindView(R.id.kliks_text_view)
    TextView kliksTextView;

    @BindView(R.id.kliks_earned_label)
    TextView kliksEarnedLabelTextView;

    @BindView(R.id.kliks_earned_text_view)
    TextView kliksEarnedTextView;

    @BindView(R.id.order_price_label)
    TextView orderPriceLabelTextView;

    @BindView(R.id.order_price_text_view)
    TextView orderPriceTextView;

    @BindView(R.id.bag_price_label)
    TextView bagPriceLabelTextView;

    @BindView(R.id.bag_price_text_view)
    TextView bagPriceTextView;

    @BindView(R.id.observations_top_separator)
    View observationsTopSeparatorView;

    @BindView(R.id.observations_label)
    TextView observationsLabelTextView;

    @BindView(R.id.observations_text_view)
    TextView observationsTextView;

    @BindView(R.id.products_top_separator)
    View productsTopSeparatorView;

    @BindView(R.id.products_recycler_view)
    RecyclerView productsRecyclerView;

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
    PaymentSuccessPresenter getPresenter() {
        return mPaymentSuccessPresenter;
    }

    @Override
    void initUi() {
        // Reuses the order-success layout; the title is replaced below, and the message and kliks
        // lines stay hidden until a presenter callback shows them.
        setContentView(R.layout.activity_order_success);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
        ButterKnife.bind(this);

        mTitle.setText(R.string.payment_success);
        mMessage.setVisibility(View.INVISIBLE);
        mKliksTextView.setVisibility(View.INVISIBLE);
        // Nested scrolling is turned off on both scrolling views, so the product list scrolls with
        // the page rather than on its own.
        mNestedScrollView.setNestedScrollingEnabled(false);

        productsRecyclerView.setNestedScrollingEnabled(false);
        // The 16dp value is turned into pixels and truncated by the int cast; at a density of 2.0
        // that is 32 pixels.
        productsRecyclerView.addItemDecoration(new ListDividerDecoration(getResources()
                .getDrawable(R.drawable.list_dividir_my_orders), (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0));
    }

    @Override
    void initPresenter() {
        // Both are null when the activity was started with the payment-id-only intent.
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        OrderConfigDTO orderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class);

        mPaymentSuccessPresenter.attachView(this);
        mPaymentSuccessPresenter.onCreate();
        // Starts with the order from the intent; showOrder later replaces it with the refreshed
        // one.
        mPaymentSuccessPresenter.setOrder(order);
        // The payment id goes straight to the presenter, which decides between showKliks and
        // hideKliks.
        mPaymentSuccessPresenter.getPoints(getIntent().getStringExtra(EXTRA_PAYMENT_ID));

        // This presenter gets the config before the order, and only then is asked to refresh.
        mOrderDetailsPresenter.attachView(this);
        mOrderDetailsPresenter.onCreate();
        mOrderDetailsPresenter.setOrderConfig(orderConfig);
        mOrderDetailsPresenter.setCurrentOrder(order);
        // The detail card is filled in showOrder, the OrderDetailsView callback.
        mOrderDetailsPresenter.refreshOrder();
    }

    @OnClick(R.id.button_home)
    void close() {
        // The caller always gets RESULT_OK, whether the user taps the button or presses back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so it reports RESULT_OK instead of the default cancelled
        // result.
        close();
    }

    @Override
    public void hideKliks() {
        mKliksTextView.setVisibility(View.INVISIBLE);
        mMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showKliks(int points) {
        mKliksTextView.setVisibility(View.VISIBLE);
        // details_kliks takes the point count as its format argument, so 120 points fills in 120.
        mKliksTextView.setText(String.format(getString(R.string.details_kliks), points));
        mMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int stringRes) {
        // The in-layout title is set first, so it shows the text even if the action bar call below
        // fails.
        mTitle.setText(stringRes);

        try {
            // getSupportActionBar can return null; any exception is printed and ignored.
            getSupportActionBar().setTitle(getString(stringRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This screen has no progress indicator, so both progress calls do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showOrder(OrderDTO order) {
        mOrderDetailsContent.setVisibility(View.VISIBLE);
        mSeparator.setVisibility(View.VISIBLE);
        // The order from the backend carries the delivery duration that the paid order lacks.
        mPaymentSuccessPresenter.setOrder(order);

        commerceNameTextView.setText(order.getCommerce().getName());

        // A missing reference is shown as "-".
        orderReferenceTextView.setText(order.getReference() == null ? "-" : order.getReference());

        // Built from the delivery value without a null check, unlike source, payment method and
        // status below.
        OrderType orderType = new OrderType(order.getDelivery());
        orderTypeTextView.setText(orderType.getLocaleRes());

        if (order.getCreated() != null) {
            // The date pattern comes from a string resource and is applied in the default locale.
            orderDateTextView.setText(new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                    Locale.getDefault()).format(order.getCreated()));
        }

        if (order.getSource() != null) {
            OrderSource orderSource = new OrderSource(order.getSource());
            orderOriginTextView.setText(orderSource.getLocaleRes());
        }

        if (order.getPaymentMethod() != null) {
            PaymentMethod paymentMethod = new PaymentMethod(order.getPaymentMethod());
            paymentMethodTextView.setText(paymentMethod.getLocaleRes());
        }

        if (order.getStatus() != null) {
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setValue(order.getStatus());
            orderStatusTextView.setText(orderStatus.getLocaleValue(this));

            // Statuses not listed keep whatever text color the view already has.
            switch (order.getStatus()) {
                case OrderStatus.CONFIRMED:
                case OrderStatus.FINISHED:
                case OrderStatus.PAID:
                    orderStatusTextView.setTextColor(colorConfirmed);
                    break;
                case OrderStatus.REFUSED_PAYMENT:
                case OrderStatus.MERCHANT_CANCELLED:
                case OrderStatus.USER_CANCELLED:
                    orderStatusTextView.setTextColor(colorCancelled);
                    break;
            }
        }

        if (order.getDelivery() != null) {
            switch (order.getDelivery()) {
                case OrderType.DELIVERY:
                    // For delivery orders, the pickup time field is shown under the delivery-time
                    // label.
                    if (order.getPickupTime() != null) {
                        deliveryTimeLabelTextView.setVisibility(View.VISIBLE);
                        deliveryTimeTextView.setVisibility(View.VISIBLE);
                        deliveryTimeTextView.setText(new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                                Locale.getDefault()).format(order.getPickupTime()));
                    }
                    // The delivery price is shown only when there is a currency to format it with.
                    if (order.getCurrency() != null) {
                        deliveryPriceLabelTextView.setVisibility(View.VISIBLE);
                        deliveryPriceTextView.setVisibility(View.VISIBLE);
                        deliveryPriceTextView.setText(Currency.format(order.getCurrency(),
                                order.getDeliveryPrice()));
                    }
                    break;
                case OrderType.TAKE_AWAY:
                    // For take-away orders, the same pickup time field fills the pickup-time row
                    // instead.
                    if (order.getPickupTime() != null) {
                        pickupTimeLabelTextView.setVisibility(View.VISIBLE);
                        pickupTimeTextView.setVisibility(View.VISIBLE);
                        pickupTimeTextView.setText(new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                                Locale.getDefault()).format(order.getPickupTime()));
                    }
                    break;
            }
        }

        // Redeemed and earned kliks use the same string resource; only the label beside each one
        // tells them apart.
        if (order.getKliks() > 0) {
            kliksLabelTextView.setVisibility(View.VISIBLE);
            kliksTextView.setVisibility(View.VISIBLE);
            kliksTextView.setText(getString(R.string.order_details_redeemed_x_kliks, order.getKliks()));
        }

        if (order.getKliksEarned() > 0) {
            kliksEarnedLabelTextView.setVisibility(View.VISIBLE);
            kliksEarnedTextView.setVisibility(View.VISIBLE);
            kliksEarnedTextView.setText(getString(R.string.order_details_redeemed_x_kliks, order.getKliksEarned()));
        }

        // Always written, even when no other row has data.
        orderPriceTextView.setText(Currency.format(order.getCurrency(), order.getAmount()));

        if (order.getBagsPrice() != null) {
            bagPriceLabelTextView.setVisibility(View.VISIBLE);
            bagPriceTextView.setVisibility(View.VISIBLE);
            bagPriceTextView.setText(Currency.format(order.getCurrency(), order.getBagsPrice()));
        }

        // Empty observations count as absent, so their separator, label and text keep their
        // previous visibility.
        if (order.getObservations() != null && !order.getObservations().isEmpty()) {
            observationsTopSeparatorView.setVisibility(View.VISIBLE);
            observationsLabelTextView.setVisibility(View.VISIBLE);
            observationsTextView.setVisibility(View.VISIBLE);
            observationsTextView.setText(order.getObservations());
        }

        // The list is shown only when there is a summary, a product list, and at least one
        // product.
        if (order.getSummary() != null && order.getSummary().getProducts() != null && !order.getSummary().getProducts().isEmpty()) {
            List<OrderSummaryProductDTO> products = order.getSummary().getProducts();
            productsTopSeparatorView.setVisibility(View.VISIBLE);
            productsRecyclerView.setVisibility(View.VISIBLE);

            if (mAdapter == null) {
                // The currency is fixed when the adapter is first built; later calls replace only
                // the products.
                mAdapter = new ProductsListAdapter(this, products, order.getCurrency());
                productsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                productsRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setProducts(products);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxmPromotions, PromotionDTO firstOrderPromotion) {

    }

    @Override
    public void showDeliveryDuration(int textRes, int qty, int unitRes) {
        mMessage.setVisibility(View.VISIBLE);
        // The unit string and qty, for example 30, fill the resource's two format arguments, and
        // the result is parsed as HTML so markup in the resource renders.
        mMessage.setText(Html.fromHtml(getString(textRes, qty, getString(unitRes))));
    }

    @Override
    public void setNotPaidMessage() {
        mMessage.setVisibility(View.VISIBLE);
        // Replaces any delivery-duration text that showDeliveryDuration put on the same line.
        mMessage.setText(R.string.order_not_paid_message);
    }
}
