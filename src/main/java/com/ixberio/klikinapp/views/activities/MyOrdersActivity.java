/*
 * Lists the customer's orders under two tabs. The tab position decides whether the presenter
 * searches active or old orders, and the first search asks for active ones. Results come back
 * through updateList and the show and hide methods. A row's repeat action goes to the presenter,
 * while startRepeatOrderFlow opens the cart for a result with the order, its config and the
 * promotion lists. Any OK result from a screen started here closes this one.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.views.adapters.OrdersListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The customer's orders in two tabs, the active ones first and then the old ones; each row opens
 * the order's details or repeats it.
 */
public class MyOrdersActivity extends BaseActivity implements MyOrdersListView, OrdersListAdapter.Callbacks {

    /**
     * Request code for the cart opened by startRepeatOrderFlow; onActivityResult does not check
     * it.
     */
    private static final int REQUEST_REPEAT_ORDER = 1;

    @Inject
    MyOrdersListPresenter mPresenter;

    @BindView(R.id.tabs) TabLayout mTabLayout;
    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view) TextView mNoItemsView;

    /**
     * Null until the first updateList, then kept and reused for later results.
     */
    private OrdersListAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrdersActivity.class);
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
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);

        // The first tab holds the active orders.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 asks for active orders and any other position for old ones; for
                // example, tapping the second tab, at position 1, calls searchOrders(false).
                // Reselecting a tab does not search again.
                mPresenter.searchOrders(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The listener reacts to tab changes only, so the first list, for the active tab, is
        // requested here.
        mPresenter.searchOrders(true);
    }

    @Override
    MyOrdersListPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * A repeated order that went through, from a row (request 1) or from the details (request 14),
     * closes this screen too, as every screen of the order flow does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any request closes the list, while a
        // cancel keeps it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onRepeatOrderSelected(OrderDTO order) {
        // Hands the row's order to the presenter; the cart itself is opened from
        // startRepeatOrderFlow.
        mPresenter.startRepeatOrderFlow(order);
    }

    @Override
    public void updateList(List<OrderDTO> orders) {
        // The first call builds the adapter with this activity as its callbacks and sets the
        // layout manager once. Later calls swap in the new orders and redraw every row.
        if (mAdapter == null) {
            mAdapter = new OrdersListAdapter(this, orders, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setOrders(orders);
            mAdapter.notifyDataSetChanged();
        }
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
    public void showNoItemsMessage(boolean active) {
        // The empty text follows the searched tab: true gives the no-active-orders text, and false
        // the no-old-orders text.
        mNoItemsView.setText(active ? R.string.my_orders_no_active_orders : R.string.my_orders_no_old_orders);
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                                     List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions, List<PromotionDTO> nxmPromotions,
                                     PromotionDTO firstOrderPromotion) {
        // Started for request 1, so an OK result from the cart finishes this screen through
        // onActivityResult.
        startActivityForResult(CartDetailsActivity.createIntent(this, order, orderConfig, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, nxmPromotions, firstOrderPromotion, true),
                REQUEST_REPEAT_ORDER);
    }
}
