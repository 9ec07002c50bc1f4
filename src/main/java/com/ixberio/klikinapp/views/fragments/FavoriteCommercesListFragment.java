/*
 * Lists commerces in a searchable RecyclerView and routes the user's input through
 * FavoriteCommercesListPresenter. initPresenter needs mPresenter already filled by initInjector.
 * It attaches this view, builds the adapter, makes the presenter the search box's query and close
 * listener, then runs searchAllCommerces. The view methods clearList and setCommerces change what
 * is shown by writing to mAdapter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The franchise's commerces with a search box; a tapped commerce goes to its host,
 * FavoriteCommercesActivity.
 */
public class FavoriteCommercesListFragment extends BaseFragment implements FavoriteCommercesListView {

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    FavoriteCommercesListPresenter mPresenter;

    /**
     * Null until initPresenter runs, so clearList and setCommerces must not be called before it.
     */
    private CommerceAdapter mAdapter;

    public static FavoriteCommercesListFragment newInstance() {
        return new FavoriteCommercesListFragment();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_favorite_commerces;
    }

    @Override
    void initInjector() {
        // The Application must be IxberioApplication and the fragment attached, or the cast or
        // getActivity() fails.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached first, so the presenter can call back into it from the calls that
        // follow.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The adapter is set before the first search, which starts by clearing the list.
        mAdapter = new CommerceAdapter(getActivity(), new ArrayList<>(), mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Text changes and closing the search box go straight to the presenter; the fragment adds
        // no handling of its own.
        mSearchView.setOnQueryTextListener(mPresenter);
        mSearchView.setOnCloseListener(mPresenter);
        // Called last, once the adapter and listeners exist, so calls to clearList or setCommerces
        // find mAdapter set.
        mPresenter.searchAllCommerces();
    }

    @Override
    FavoriteCommercesListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void clearList() {
        // Swaps in a new empty list instead of emptying the one the adapter held.
        mAdapter.setCommerces(new ArrayList<>());
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        mAdapter.setCommerces(commerces);
    }

    /**
     * The host must be FavoriteCommercesActivity; any other activity gives a ClassCastException.
     */
    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        ((FavoriteCommercesActivity) getActivity()).showConfirmationAccountScreen(commerce);
    }
}
