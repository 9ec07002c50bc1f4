/*
 * Lists a commerce's promotions and opens the details of the one the user selects. newInstance
 * packs the promotions and the balance as JSON strings, plus the commerce id, currency and logo.
 * onCreate reads the plain strings, and initPresenter decodes the promotion list and hands it to
 * the injected presenter. The presenter drives the screen through showList, hideList, the no-items
 * methods, updateList and showPromotionDetails, and the adapter reports selections straight to it.
 * When the details screen returns RESULT_OK, this host also finishes with RESULT_OK, so success
 * passes back up the chain.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter;
import com.ixberio.klikinapp.mvp.views.PromotionsListView;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.adapters.PromotionsListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PromotionsListFragment extends BaseFragment implements PromotionsListView {

    @Inject PromotionsListPresenter mPresenter;

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view)
    TextView mNoItemsTextView;

    private PromotionsListAdapter mAdapter;

    private String mCommerceId;
    private String mCurrency;
    private String mCommerceLogo;

    private static final String LIST_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String COMMERCE_ARG = "arg.commerce";
    private static final String CURRENCY_ARG = "arg.currency";
    private static final String LOGO_ARG = "arg.logo";


    public static PromotionsListFragment newInstance(String promotionsJson, String pointsJson, String commerceId, String currency, String logo) {
        Bundle args = new Bundle();
        args.putString(LIST_ARG, promotionsJson);
        args.putString(POINTS_ARG, pointsJson);
        args.putString(COMMERCE_ARG, commerceId);
        args.putString(CURRENCY_ARG, currency);
        args.putString(LOGO_ARG, logo);
        final PromotionsListFragment fragment = new PromotionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_promotions_list;
    }

    /**
     * Plain-string arguments need no decoding and are read once per instance; mCommerceLogo is
     * later passed to the details screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommerceId = getArguments().getString(COMMERCE_ARG);
        mCurrency = getArguments().getString(CURRENCY_ARG);
        mCommerceLogo = getArguments().getString(LOGO_ARG);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // balance is parsed here but not passed on; the balance shown in the list comes through
        // updateList.
        BalanceDTO balance = new Gson().fromJson(getArguments().getString(POINTS_ARG), BalanceDTO.class);
        // The anonymous TypeToken subclass keeps the element type that erasure drops from
        // ArrayList<PromotionDTO>; without it Gson would build generic maps instead of
        // PromotionDTO objects.
        Type listType = new TypeToken<ArrayList<PromotionDTO>>(){}.getType();
        // A null list string makes Gson return null, which reaches the presenter as is.
        List<PromotionDTO> promotions = new Gson().fromJson(getArguments().getString(LIST_ARG), listType);
        mPresenter.setPromotions(promotions);
    }

    @Override
    PromotionsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage(String message) {
        // The text shown always comes from the promotions_no_items resource.
        mNoItemsTextView.setText(R.string.promotions_no_items);
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void updateList(List<PromotionDTO> promotions, BalanceDTO balance) {
        // The balance goes to the adapter only when it is created; later calls replace just the
        // promotions, so the adapter keeps its first balance.
        if (mAdapter == null){
            mAdapter = new PromotionsListAdapter(getActivity(), promotions, balance);
            // The presenter is registered as the selection listener, so taps on rows reach it
            // without going through this fragment.
            mAdapter.setPromotionSelectedListener(mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.setPromotions(promotions);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPromotionDetails(PromotionDTO promotion, BalanceDTO balance) {
        // The logo from the arguments is forwarded to the details screen, and request code 3
        // matches the check in onActivityResult.
        final Intent intent = PromotionDetailsActivity.createIntent(getActivity(), promotion, balance, mCommerceLogo);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results leave the list open so the user can pick another promotion.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
