/*
 * Shows one product so the user can set it up and then add it to an order or cancel. The caller
 * passes the product as Gson JSON, plus a delivery type and a currency string. initPresenter
 * decodes the product and hands it, the delivery type and the quantity picker to the injected
 * ProductDetailsPresenter; onStart then builds the recycler's adapter around the presenter's
 * reference product. The extras and comment dialogs report back through listener callbacks that
 * forward to the presenter. The screen closes with RESULT_OK through addProduct and with
 * RESULT_CANCELED on every cancel path.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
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
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.CommentsDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.ExtrasSelectionDialog;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends BaseActivity implements
        ProductDetailsView, ExtrasSelectionDialog.ExtrasSelectionListener, CommentsDialog.InputCommentListener {

    /**
     * Intent keys shared by createIntent and the getStringExtra reads in initUi and initPresenter;
     * both sides must use the same key.
     */
    private static final String EXTRA_PRODUCT = "extra.product";
    private static final String EXTRA_CURRENCY = "extra.currency";
    private static final String EXTRA_DELIVERY_TYPE = "extra.deliveryType";

    @BindView(R.id.products_details_recycler)
    RecyclerView mProductDetailsRecycler;
    @BindView(R.id.product_details_total_price)
    TextView mTotalPriceTextView;
    @BindView(R.id.quantity_picker)
    NumberPicker mPicker;

    @Inject
    ProductDetailsPresenter mPresenter;

    private String mCurrency;
    private ProductDetailsAdapter mProductDetailsAdapter;

    public static Intent createIntent(Context context,
                                      ProductDTO product,
                                      String deliveryType,
                                      String currency) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The product travels as a JSON string, not a Parcelable. initPresenter decodes it with
        // Gson into a new ProductDTO, so the caller's instance is never the one the presenter
        // changes.
        intent.putExtra(EXTRA_PRODUCT, new Gson().toJson(product));
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_DELIVERY_TYPE, deliveryType);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_product_details_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        // The currency is kept here because updateTotalPrice formats every total with it and the
        // adapter receives it in onStart.
        mCurrency = getIntent().getStringExtra(EXTRA_CURRENCY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter needs the reference product that initPresenter set. A new adapter is made on
        // every start, and validateProduct and getComments read from it, so calling them before
        // onStart fails on a null adapter.
        mProductDetailsAdapter = new ProductDetailsAdapter(this, mPresenter.getReferenceProduct(), mCurrency, mPresenter);
        mProductDetailsRecycler.setAdapter(mProductDetailsAdapter);
        mProductDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate called before the product, delivery type and picker
        // are pushed into the presenter.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        ProductDTO product = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PRODUCT), ProductDTO.class);
        String deliveryType = getIntent().getStringExtra(EXTRA_DELIVERY_TYPE);
        mPresenter.setReferenceProduct(product);
        mPresenter.setDeliveryType(deliveryType);
        // mPicker is bound by ButterKnife.bind in initUi, so the picker passed here is non-null
        // only if initUi has already run.
        mPresenter.setPicker(mPicker);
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
    ProductDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home-as-up arrow, is handled as a cancel and consumed.
        cancelFlow();
        return true;
    }

    @Override
    public void onBackPressed() {
        cancelFlow();
    }

    /**
     * Shared exit for back, the up arrow and the cancel button, so the caller can tell a dismissal
     * from an added product by RESULT_CANCELED.
     */
    private void cancelFlow() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void updateTotalPrice(float price) {
        // Currency.format receives the currency string from the intent together with the price the
        // presenter computed, which is in major units like the product prices.
        mTotalPriceTextView.setText(Currency.format(mCurrency, price, false));
    }

    @Override
    public void addProduct() {
        // View callback that ends the screen with RESULT_OK. The add button does not call it
        // directly; it goes through the presenter first.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.product_details_cancel_button)
    @Override
    public void cancelProductOrder() {
        cancelFlow();
    }

    @OnClick(R.id.product_details_add_button)
    public void onAddClick() {
        // The presenter decides what happens on add. It can consult validateProduct and
        // getComments on this view before any result is set.
        mPresenter.addProduct();
    }

    @Override
    public boolean validateProduct() {
        // Delegates to the adapter, which holds the user's current selections in the list rows.
        return mProductDetailsAdapter.validateProduct();
    }

    @Override
    public void showExtrasDialog(List<ExtraDTO> extras) {
        FragmentManager fm = getSupportFragmentManager();
        // Each call shows a new dialog with no tag. The selection returns through onExtrasSelected
        // because this activity implements ExtrasSelectionListener.
        ExtrasSelectionDialog dialog = ExtrasSelectionDialog.newInstance(ExtrasSelectionDialog.PARENT_TYPE_ACTIVITY, extras);
        dialog.show(fm, null);
    }

    @Override
    public void showCommentsDialog() {
        FragmentManager fm = getSupportFragmentManager();
        CommentsDialog commentsDialog = CommentsDialog.newInstance(CommentsDialog.PARENT_TYPE_ACTIVITY);
        commentsDialog.show(fm, null);
    }

    @Override
    public void onExtrasSelected(List<ExtraDTO> selectedExtras) {
        // Passes this activity as the context together with the chosen extras; the presenter keeps
        // the selection.
        mPresenter.setSelectedExtras(this, selectedExtras);
    }

    @Override
    public void onInputComment(String input) {
        mPresenter.setComments(this, input);
    }

    @Override
    public String getComments() {
        // Comment text is read back from the adapter, not from the dialog callback above.
        return mProductDetailsAdapter.getComments();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setProductBasePrice(float basePrice) {
    }

}
