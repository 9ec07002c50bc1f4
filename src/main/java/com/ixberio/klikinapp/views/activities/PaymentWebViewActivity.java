/*
 * Shows the hosted payment page for one payment and routes what happens next. The static builders
 * write the payment, and optionally the order and its config, into the intent as Gson JSON.
 * initPresenter parses them back, attaches this view, creates the presenter and then hands it the
 * payment together with the bound web view. From there the presenter drives the screen through the
 * view callbacks: the success screen is opened for a result, the page can move to a Custom Tab, or
 * the web view is hidden. mWebView is only set once initUi has bound the layout, so initPresenter
 * relies on running after it.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;

import javax.inject.Inject;

/**
 * The card page of a payment (a bill's, or an order's when the order and its config are given).
 * Masterpass opens in a Custom Tab instead, whose return the order flow handles. A confirmed or a
 * cancelled payment closes this screen with RESULT_OK.
 */
public class PaymentWebViewActivity extends BaseActivity implements PaymentWebViewView {

    /**
     * The two order keys are filled only by the four-argument newIntent; a payment-only intent
     * lacks them.
     */
    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_ORDER_CONFIG = "extra.order_config";
    /**
     * Request code for the success screen; onActivityResult matches on it.
     */
    private static final int REQUEST_CONFIRMATION = 1;

    @Inject
    PaymentWebViewPresenter mPresenter;

    @BindView(R.id.payment_web_view)
    WebView mWebView;

    /**
     * Parsed once in initPresenter and read later by the view callbacks.
     */
    private PaymentDTO mPayment;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;

    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        return intent;
    }

    /**
     * Builds on the payment-only intent and adds the order and its config, which makes
     * showPaymentConfirmation take its order branch.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        Gson gson = new Gson();
        Intent intent = newIntent(context, payment);
        intent.putExtra(EXTRA_ORDER, gson.toJson(order));
        intent.putExtra(EXTRA_ORDER_CONFIG, gson.toJson(orderConfig));
        return intent;
    }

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
        setContentView(R.layout.activity_payment_web_view);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        mPayment = gson.fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        // For a bill payment these extras are absent: getStringExtra gives null, and Gson's
        // fromJson returns null for null input, so mOrder and mOrderConfig stay null.
        mOrder = gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        mOrderConfig = gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class);
        // The view is attached and the presenter created before attachPayment, so the presenter
        // already has its view when it starts work on the payment and the web view.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.attachPayment(mPayment, mWebView);
    }

    @Override
    PaymentWebViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the success screen closes this one and forwards RESULT_OK to the
        // caller; a back press there with any other result leaves the page showing.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showPaymentConfirmation(String paymentId) {
        // A null mOrder marks a bill payment, so the success screen gets just the payment id;
        // otherwise it also gets the order and its config.
        Intent intent = mOrder == null
                ? PaymentSuccessActivity.newIntent(this, paymentId)
                : PaymentSuccessActivity.newIntent(this, paymentId, mOrder, mOrderConfig);
        startActivityForResult(intent, REQUEST_CONFIRMATION);
    }

    /**
     * The page opens in the browser; this screen has nothing left to show.
     */
    @Override
    public void loadCustomTab() {
        // Hands the payment's hosted page URL to a Custom Tab; mPayment must already be parsed, so
        // this relies on initPresenter having run.
        new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(mPayment.getHppUrl()));
        finish();
    }

    @Override
    public void hideWebView() {
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
