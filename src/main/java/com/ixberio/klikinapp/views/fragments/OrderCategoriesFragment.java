/*
 * Shows an order's menu categories as a two-column grid and the delivery minimums. initPresenter
 * reads the order from NewOrderActivity's presenter and gives OrderCategoriesPresenter three
 * things: the order, the host's config with the order's delivery value, and the commerce id. The
 * presenter then drives the view through updateGrid, the two minimum texts and the progress bar.
 * It is passed to each grid adapter, and showCategoryProducts hands a category back to the host to
 * display.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The menu's categories for the order held by the host NewOrderActivity, with the delivery
 * minimums of its area.
 */
public class OrderCategoriesFragment extends BaseFragment implements OrderCategoriesView {

    /**
     * Set by initInjector; initPresenter uses it at once, so injection has to come first.
     */
    @Inject OrderCategoriesPresenter mPresenter;

    @BindView(R.id.progress_bar) View mProgressBar;
    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.order_categories_minimum_text_view) TextView mMinimumTextView;
    @BindView(R.id.order_categories_free_delivery_text_view) TextView mFreeDeliveryTextView;

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    void initInjector() {
        // The Application must be IxberioApplication and the fragment attached for this cast to
        // work.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The title is set on the host activity each time initPresenter runs.
        getActivity().setTitle(R.string.new_order_title);
        // Two columns; no adapter is attached until updateGrid, so the grid stays empty until
        // then.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The host must be NewOrderActivity, and its presenter must already hold an order, or
        // order.getDelivery() below fails on null.
        NewOrderActivity activity = (NewOrderActivity) getActivity();
        OrderDTO order = activity.getPresenter().getOrder();
        mPresenter.attachView(this);
        // attachView and onCreate come before the setters, so the presenter is attached to this
        // view when it receives the order data.
        mPresenter.onCreate();
        mPresenter.setOrder(order);
        // The delivery passed with the config is read from the same order given to setOrder.
        mPresenter.setConfig(activity.getPresenter().getConfig(), order.getDelivery());
        mPresenter.setCommerceId(order.getCommerceId());
    }

    @Override
    OrderCategoriesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateGrid(List<ProductCategoryDTO> categories) {
        // A new adapter each call replaces the whole grid instead of updating the old adapter's
        // data.
        mRecyclerView.setAdapter(new ProductCategoriesListAdapter(getActivity(), categories, mPresenter));
    }

    @Override
    public void showMinimumPriceForDelivery(int minimum, String currency) {
        // Hidden until the presenter calls this; nothing in this class hides it again.
        mMinimumTextView.setVisibility(View.VISIBLE);
        // minimum is formatted with Currency.format for the given currency before it fills the
        // string's placeholder.
        mMinimumTextView.setText(getString(R.string.new_order_minimum_for_delivery, Currency.format(currency, minimum)));
    }

    @Override
    public void showMinimumAmountForFreeDelivery(int minimum, String currency) {
        mFreeDeliveryTextView.setVisibility(View.VISIBLE);
        mFreeDeliveryTextView.setText(getString(R.string.new_order_minimum_for_free_delivery, Currency.format(currency, minimum)));
    }

    /**
     * Delegates to the host, which must be NewOrderActivity.
     */
    @Override
    public void showCategoryProducts(String categoryId, String name, String orderType, List<ProductCategoryDTO> subcategories) {
        ((NewOrderActivity) getActivity()).showCategory(categoryId, name, orderType, subcategories);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE, so the content does not
        // shift when it hides.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
