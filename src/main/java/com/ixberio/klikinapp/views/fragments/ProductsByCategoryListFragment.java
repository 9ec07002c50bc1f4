/*
 * Shows the products of one category for the order being built in the hosting NewOrderActivity.
 * newInstance stores the category id, its name and a delivery value in the fragment arguments.
 * Once the presenter is injected, initPresenter attaches this view and asks for the products of
 * the order's commerce in that category. The presenter then drives the screen through setTitle,
 * updateList, viewProductDetails and the progress methods. Several of these cast getActivity() to
 * NewOrderActivity to read the order, the already chosen ids and the currency, so the fragment
 * works only inside that activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import com.ixberio.klikinapp.mvp.views.ProductsByCategoryListView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import java.util.List;

import javax.inject.Inject;

public class ProductsByCategoryListFragment extends BaseFragment implements ProductsByCategoryListView {

    @Inject ProductsByCategoryListPresenter mPresenter;

    @BindView(R.id.progress_bar) View mProgressBar;
    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;

    private ProductsByCategoryListAdapter mAdapter;

    private final static String ARG_CATEGORY = "args.category";
    private final static String ARG_CATEGORY_NAME = "args.category.name";
    private final static String ARG_DELIVERY_TYPE = "args.delivery.type";

    /**
     * Values go into the arguments Bundle, which the framework keeps and hands back when it
     * recreates the fragment through its no-argument constructor.
     */
    public static ProductsByCategoryListFragment newInstance(String categoryId, String categoryName, String delivery) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putString(ARG_DELIVERY_TYPE, delivery);
        final ProductsByCategoryListFragment fragment = new ProductsByCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    void initInjector() {
        // Requires the fragment to be attached, since getActivity() must be non-null and its
        // application must be a IxberioApplication.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // mPresenter is filled by initInjector, so injection must already have happened when this
        // runs, or these calls hit null.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The keys match the ones newInstance used; a fragment built without newInstance has no
        // arguments and fails here.
        String categoryId = getArguments().getString(ARG_CATEGORY);
        String categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        // The commerce id comes from the order held by the host activity's presenter, so that
        // order must already exist when this fragment starts.
        mPresenter.getProducts(((NewOrderActivity) getActivity()).getPresenter().getOrder().getCommerceId(), categoryName, categoryId);
    }

    @Override
    ProductsByCategoryListPresenter getPresenter() {
        return mPresenter;
    }


    @Override
    public void setTitle(String title) {
        final NewOrderActivity activity = (NewOrderActivity) getActivity();
        activity.getSupportActionBar().setTitle(title);
    }

    @Override
    public void updateList(List<ProductDTO> products) {
        // The first call builds the adapter and sets the layout manager once; later calls keep the
        // same adapter and only swap in new data.
        if (mAdapter == null){
            mAdapter = new ProductsByCategoryListAdapter(getActivity(), products, ((NewOrderActivity)getActivity()).getPresenter().getAlreadyChoosenIds(), ((NewOrderActivity)getActivity()).getPresenter().getCurrency(), mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        }else {
            // The chosen ids are read again on every update, so the adapter sees selections made
            // since the last list was shown.
            mAdapter.setProducts(products, ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void viewProductDetails(ProductDTO product) {
        // The delivery value and the currency come from the host's order and presenter, not from
        // this fragment's arguments.
        final Intent intent = ProductDetailsActivity.createIntent(getActivity(), product, ((NewOrderActivity)getActivity()).getPresenter().getOrder().getDelivery(), ((NewOrderActivity)getActivity()).getPresenter().getCurrency());
        startActivityForResult(intent, 11);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
