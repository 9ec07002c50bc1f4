/*
 * Shows a placed order. initPresenter hands the decoded order and the delivery price to
 * OrderConfirmationPresenter, which writes the screen through showOrder and, when it chooses,
 * showDeliveryPrice. Both exits, the button and back, go through close.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;

import javax.inject.Inject;

/**
 * Shows an order placed without payment; closing it, by button or back, returns RESULT_OK.
 */
public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationView {

    private static final String EXTRA_ORDER = "extra.order";
    /**
     * The delivery price travels as a plain int extra, unlike the order, which is JSON.
     */
    private static final String EXTRA_DELIVERY_PRICE = "extra.delivery_price";

    @Inject OrderConfirmationPresenter mPresenter;

    @BindView(R.id.confirmation_commerce_text_view)
    TextView mCommerceTextView;

    @BindView(R.id.confirmation_reference_text_view)
    TextView mReferenceTextView;

    @BindView(R.id.confirmation_type_text_view)
    TextView mTypeTextView;

    @BindView(R.id.confirmation_delivery_layout)
    View mDeliveryLayout;

    @BindView(R.id.confirmation_delivery_price_text_view)
    TextView mDeliveryPriceTextView;

    @BindView(R.id.confirmation_total_text_view)
    TextView mTotalTextView;

    public static Intent newIntent(Context context, OrderDTO order, int deliveryPrice) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_DELIVERY_PRICE, deliveryPrice);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                                 .activityModule(new ActivityModule(this))
                                 .appComponent(app.getAppComponent())
                                 .build()
                                 .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing delivery price reads as 0, and a missing order string makes fromJson return
        // null.
        mPresenter.setOrder(new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class),
                getIntent().getIntExtra(EXTRA_DELIVERY_PRICE, 0));
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showOrder(OrderDTO order) {
        // The order must carry a commerce; if getCommerce returns null, this line throws.
        mCommerceTextView.setText(order.getCommerce().getName());
        mReferenceTextView.setText(order.getReference());
        // OrderType is built from the delivery field and gives its text in the activity's locale.
        mTypeTextView.setText(new OrderType(order.getDelivery()).getLocaleValue(this));
        // The total is formatted with the order's own currency.
        mTotalTextView.setText(Currency.format(order.getCurrency(), order.getAmount()));
    }

    @Override
    public void showDeliveryPrice(int deliveryPrice, String currency) {
        // Nothing hides the delivery row again, so it stays visible once shown.
        mDeliveryLayout.setVisibility(View.VISIBLE);
        mDeliveryPriceTextView.setText(Currency.format(currency, deliveryPrice));
    }

    @OnClick(R.id.close_button)
    void close() {
        // RESULT_OK is set before finish so that the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips the default finish and takes the same path, so the result is OK either way.
        close();
    }
}
