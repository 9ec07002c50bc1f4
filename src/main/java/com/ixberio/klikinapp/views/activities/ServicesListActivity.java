/*
 * Shows the services of one commerce's booking config and runs without a presenter: initInjector
 * and initPresenter are empty, and getPresenter returns null. initUi parses the commerce and the
 * config from their JSON extras. It then titles the screen with the commerce's name and fills the
 * list from the config's services. Choosing a service opens its details for a result, and a
 * RESULT_OK from there is passed on to this screen's caller before it finishes.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.adapters.ServicesListAdapter;

/**
 * The services of a BEAUTY commerce's booking config; a row opens the service's details, and a
 * booking made there closes this screen too.
 */
public class ServicesListActivity extends BaseActivity implements ServicesListAdapter.Callbacks {

    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, ServicesListActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initInjector() {
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_services_list);
        ButterKnife.bind(this);
        // Both extras are required: a missing one parses to null, and getName or getServices on
        // the next lines would then throw a NullPointerException.
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class);
        setTitle(mCommerce.getName());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ServicesListAdapter(this, mConfig.getServices(), this));
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    public void onServiceSelected(ServiceDTO service) {
        // Request code 0 is the one onActivityResult checks. The commerce and config go along so
        // the details screen has the full booking context.
        startActivityForResult(ServiceDetailsActivity.newIntent(this, mCommerce, mConfig, service), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
