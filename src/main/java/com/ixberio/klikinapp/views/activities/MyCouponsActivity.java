/*
 * Lists the customer's stored coupons. Once the presenter is attached and created, it drives the
 * screen through updateList and through the show and hide methods for the list and the empty
 * message. Each adapter row reports its selection to the presenter. showCouponDetails starts the
 * details screen for a result, and an OK result closes this list as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.views.adapters.MyCouponsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The wallet: the customer's stored coupons; a row opens the coupon to redeem it.
 */
public class MyCouponsActivity extends BaseActivity implements MyCouponsView {

    /**
     * Request code for the coupon details; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_COUPON = 3;

    @Inject
    MyCouponsPresenter mPresenter;

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view) TextView mNoItemsView;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCouponsActivity.class);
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
        setContentView(R.layout.activity_my_coupons);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyCouponsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * A coupon shown at the counter closes the wallet too, as the other redeem screens do.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancel, leaves the wallet open. For example, request 3 with
        // RESULT_OK finishes, while request 3 with RESULT_CANCELED does not.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void showList() {
        // The list and the empty message are toggled separately, so showing one does not hide the
        // other.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void updateList(List<CouponDTO> coupons) {
        // A new adapter and a new layout manager replace the old ones on every call, so each
        // update rebuilds the list.
        MyCouponsListAdapter adapter = new MyCouponsListAdapter(this, coupons);
        // The presenter is the adapter's listener, so row selections go straight to it.
        adapter.setCouponSelectedListener(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showNoItemsMessage() {
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void showCouponDetails(CouponDTO coupon) {
        startActivityForResult(CouponDetailsActivity.newIntent(this, coupon), REQUEST_COUPON);
    }
}
