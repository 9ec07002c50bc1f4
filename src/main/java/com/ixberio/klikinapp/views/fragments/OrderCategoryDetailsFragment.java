/*
 * Shows one category of an order: a two-column grid of subcategories above a list of products. The
 * host NewOrderActivity supplies the order, currency and already chosen ids. newInstance packs the
 * category id, name, delivery type and subcategories into the arguments, the subcategory list as a
 * Gson JSON string. initPresenter unpacks them into OrderCategoryDetailsPresenter and calls
 * getProducts, after which the presenter drives the view through the show and hide methods,
 * setTitle and the progress bar. showCategoryProducts asks the host to open a subcategory, and
 * viewProductDetails starts ProductDetailsActivity for a result.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoryDetailsView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * A category with subcategories: those above its own products. Lives in a NewOrderActivity.
 */
public class OrderCategoryDetailsFragment extends BaseFragment implements OrderCategoryDetailsView {

    /**
     * Keys shared by newInstance and initPresenter; each must match between the put and the get.
     */
    private static final String ARG_CATEGORY = "args.category";
    private static final String ARG_CATEGORY_NAME = "args.category.name";
    private static final String ARG_DELIVERY_TYPE = "args.delivery.type";
    private static final String ARG_SUBCATEGORIES = "args.subcategories";

    @Inject OrderCategoryDetailsPresenter mPresenter;

    @BindView(R.id.progress_bar) View mProgressBar;
    @BindView(R.id.order_category_details_subcategories) RecyclerView mSubcategoriesRecyclerView;
    @BindView(R.id.generic_recycler_view) RecyclerView mProductsRecyclerView;

    /**
     * delivery is stored under ARG_DELIVERY_TYPE and later given to the presenter as the order
     * type.
     */
    public static OrderCategoryDetailsFragment newInstance(String categoryId, String name, String delivery,
                                                           List<ProductCategoryDTO> subcategories) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, categoryId);
        args.putString(ARG_CATEGORY_NAME, name);
        args.putString(ARG_DELIVERY_TYPE, delivery);
        // Stored as a JSON string and turned back into a list in initPresenter. For example, two
        // categories become a JSON array of two objects, while a null list becomes the string null
        // and reads back as null.
        args.putString(ARG_SUBCATEGORIES, new Gson().toJson(subcategories));
        OrderCategoryDetailsFragment fragment = new OrderCategoryDetailsFragment();
        // The arguments Bundle survives the system recreating the fragment, so these values are
        // read from it rather than kept in fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_category_details;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // Subcategories use two columns and products one; neither has an adapter until the
        // presenter calls showSubcategories or showProducts.
        mSubcategoriesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.attachView(this);
        // attachView and onCreate come before the setters, and getProducts is called last, after
        // the order type and subcategories are set.
        mPresenter.onCreate();
        mPresenter.setOrderType(getArguments().getString(ARG_DELIVERY_TYPE));
        // The TypeToken keeps the List element type at runtime, which Gson needs to build
        // ProductCategoryDTO objects rather than generic maps.
        mPresenter.setSubcategories(new Gson().fromJson(getArguments().getString(ARG_SUBCATEGORIES),
                new TypeToken<List<ProductCategoryDTO>>() {}.getType()));
        // The commerce id comes from the host's current order, not the arguments, so
        // NewOrderActivity's presenter must hold an order here.
        mPresenter.getProducts(getArguments().getString(ARG_CATEGORY), getArguments().getString(ARG_CATEGORY_NAME),
                host().getOrder().getCommerceId());
    }

    @Override
    OrderCategoryDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Re-reads the host on every call; the cast fails if the fragment sits in another activity,
     * and getActivity() is null once detached.
     */
    private NewOrderPresenter host() {
        return ((NewOrderActivity) getActivity()).getPresenter();
    }

    /**
     * Changes the host's support action bar title, where OrderCategoriesFragment uses
     * getActivity().setTitle.
     */
    @Override
    public void setTitle(String title) {
        ((NewOrderActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * Redrawn on each cart change, with the cart's counts.
     */
    @Override
    public void showProducts(List<ProductDTO> products) {
        mProductsRecyclerView.setVisibility(View.VISIBLE);
        // A new adapter per call takes the host's chosen ids and currency as they are at that
        // moment.
        mProductsRecyclerView.setAdapter(new ProductsByCategoryListAdapter(getActivity(), products,
                host().getAlreadyChoosenIds(), host().getCurrency(), mPresenter));
    }

    @Override
    public void hideProducts() {
        // GONE takes the list out of the layout, so it uses no space while hidden.
        mProductsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showSubcategories(List<ProductCategoryDTO> subcategories) {
        mSubcategoriesRecyclerView.setVisibility(View.VISIBLE);
        // The same presenter is passed to both this adapter and the products adapter.
        mSubcategoriesRecyclerView.setAdapter(new ProductCategoriesListAdapter(getActivity(), subcategories, mPresenter));
    }

    @Override
    public void hideSubcategories() {
        // Hidden with GONE, like the products list, so an empty subcategory area takes no room.
        mSubcategoriesRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Delegates to the host, which must be NewOrderActivity, to open the given category.
     */
    @Override
    public void showCategoryProducts(String categoryId, String name, String orderType, List<ProductCategoryDTO> subcategories) {
        ((NewOrderActivity) getActivity()).showCategory(categoryId, name, orderType, subcategories);
    }

    @Override
    public void viewProductDetails(ProductDTO product) {
        // The product is opened with the order's delivery and the currency read from the host at
        // this moment; 11 is the request code sent back with the result.
        startActivityForResult(ProductDetailsActivity.createIntent(getActivity(), product,
                host().getOrder().getDelivery(), host().getCurrency()), 11);
    }

    @Override
    public void showProgress() {
        // The progress bar is only toggled here and in hideProgress.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the lists below do not move.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
