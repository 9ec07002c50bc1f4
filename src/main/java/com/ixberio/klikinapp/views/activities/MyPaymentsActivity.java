/*
 * Lists the customer's payments, and MyPaymentsPresenter chooses between the list and the empty
 * message through the show and hide callbacks. The three init hooks inject the presenter, bind the
 * views and then start the presenter. initPresenter depends on both earlier steps, since it uses
 * mPresenter and the presenter may call back into the bound views. The adapter is built on the
 * first updateList and reused on every later one.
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
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.views.MyPaymentsView;
import com.ixberio.klikinapp.views.adapters.PaymentsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The logged-in customer's past payments, or a message when there are none.
 */
public class MyPaymentsActivity extends BaseActivity implements MyPaymentsView {

    @Inject
    MyPaymentsPresenter mPresenter;

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view) TextView mNoItemsView;

    private PaymentsListAdapter mAdapter;

    /**
     * The intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyPaymentsActivity.class);
    }

    @Override
    void initInjector() {
        // The cast needs the app's Application class to be IxberioApplication, whose app component
        // the activity component is built on.
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_payments);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // attachView comes first so that anything onCreate sends back already has a view to reach.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyPaymentsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(List<PaymentDTO> payments) {
        // On the first call the adapter and layout manager are created and set once. Later calls
        // hand the new list to the same adapter and redraw every row, since notifyDataSetChanged
        // says nothing about what changed.
        if (mAdapter == null) {
            mAdapter = new PaymentsListAdapter(this, payments);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setPayments(payments);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        // GONE, not INVISIBLE, so the hidden list takes no layout space.
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage() {
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }
}
