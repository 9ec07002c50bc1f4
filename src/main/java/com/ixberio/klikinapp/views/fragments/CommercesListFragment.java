/*
 * Lists commerces in a RecyclerView and opens a commerce's details when the presenter calls
 * showCommerce. After injection, initPresenter hands CommercesListPresenter to the adapter and
 * makes it the search box's query and close listener, then starts one search. That search uses the
 * device's last known position when location permission is granted and a fix exists, and runs
 * without a position otherwise. Results come back through setCommerces and clearList.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The franchise's commerces, nearest first when the user's position is known, with a search box;
 * a tapped commerce opens its details.
 */
public class CommercesListFragment extends BaseFragment implements CommercesListView {

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    CommercesListPresenter mPresenter;

    /**
     * Made in initPresenter; clearList and setCommerces need it to exist before the presenter
     * calls them.
     */
    private CommerceAdapter mAdapter;

    public static CommercesListFragment newInstance() {
        return new CommercesListFragment();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerces_list;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        // Builds the same kind of component as the details screens, but injects this class
        // directly, with no subclass hook.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Starts with an empty list, and the presenter's results replace it.
        mAdapter = new CommerceAdapter(getActivity(), new ArrayList<>(), mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSearchView.setOnQueryTextListener(mPresenter);
        mSearchView.setOnCloseListener(mPresenter);
        // Runs last, once the adapter and listeners are in place, so results can be shown when
        // they come back.
        searchCommerces();
    }

    @Override
    CommercesListPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Around the last known position when the user has allowed the location (the map asks for it),
     * else unsorted.
     */
    private void searchCommerces() {
        Location location = null;
        // Only checks the permission; it never asks for it. Without the permission, the search
        // runs with no position.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Passing true means only enabled providers count, so provider is null when location
            // is switched off.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            // getLastKnownLocation can return null when there is no cached fix, and that case also
            // falls back to the search with no position.
            location = provider == null ? null : locationManager.getLastKnownLocation(provider);
        }
        if (location != null) {
            mPresenter.searchAllCommercesWithLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    public void clearList() {
        // Gives the adapter a new empty list instead of clearing the one it holds.
        mAdapter.setCommerces(new ArrayList<>());
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        mAdapter.setCommerces(commerces);
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        // Opens the details screen for the commerce the presenter chose.
        startActivity(CommerceDetailsActivity.newIntent(getActivity(), commerce));
    }
}
