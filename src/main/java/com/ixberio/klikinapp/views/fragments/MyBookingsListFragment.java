/*
 * Shows one list of bookings, chosen by the pending flag stored in the arguments, and lets a
 * booking be cancelled after a confirm dialog. initPresenter sets up the adapter, with this
 * fragment as its cancel listener, before it attaches the presenter and starts the search. The
 * presenter's callbacks (showList, updateList, the no-items message, the cancel notice) therefore
 * find the adapter already set. A cancel request from a row reaches the presenter's cancelBooking
 * only after the user confirms, and the presenter's onDestroy follows the fragment's.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.views.MyBookingsListView;
import com.ixberio.klikinapp.views.adapters.BookingsListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One tab of my bookings: the active ones, which can be cancelled, or the old ones.
 */
public class MyBookingsListFragment extends BaseFragment implements MyBookingsListView, BookingsListAdapter.CancelBookingListener {

    /**
     * Key under which newInstance stores the flag that initPresenter reads back; the two must
     * match.
     */
    private static final String ARG_PENDING = "pending";

    @Inject
    MyBookingsListPresenter mPresenter;

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view) TextView mNoItemsView;

    private BookingsListAdapter mAdapter;

    /**
     * pending is true for the active bookings' tab.
     */
    public static MyBookingsListFragment newInstance(boolean pending) {
        // The flag goes in the arguments Bundle rather than a field, so it is kept when the system
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_PENDING, pending);

        MyBookingsListFragment fragment = new MyBookingsListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    void initInjector() {
        // The cast requires the Application to be IxberioApplication and the fragment to be
        // attached.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The adapter starts empty and is wired before attachView, since updateList and showList
        // use mAdapter and would hit null otherwise.
        mAdapter = new BookingsListAdapter(getActivity(), new ArrayList<>());
        mAdapter.setCancelBookingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.attachView(this);
        mPresenter.onCreate();
        // getArguments() is set only when the fragment came from newInstance: newInstance(true)
        // passes true here, newInstance(false) passes false.
        mPresenter.searchBookings(getArguments().getBoolean(ARG_PENDING));
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_bookings;
    }

    @Override
    MyBookingsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the fragment's destruction to the presenter, after the base class's own
        // onDestroy; mPresenter is not used here again.
        mPresenter.onDestroy();
    }

    @Override
    public void showList(boolean pending) {
        // The adapter learns the mode before the list becomes visible.
        mAdapter.setPending(pending);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        // GONE takes the list out of the layout, so it uses no space while hidden.
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void updateList(List<BookingDTO> bookings) {
        mAdapter.setBookings(bookings);
        // notifyDataSetChanged redraws every row, since the new list may differ from the old one
        // in length and order.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoItemsMessage(boolean active) {
        // active picks the text: true shows my_bookings_no_active, false shows my_bookings_no_old.
        mNoItemsView.setText(active ? R.string.my_bookings_no_active : R.string.my_bookings_no_old);
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void showCancelInfoDialog() {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.booking_cancel_done)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks before cancelling.
     */
    @Override
    public void onCancelBookingRequested(BookingDTO booking) {
        // Nothing is cancelled unless the positive button is pressed; the negative button only
        // dismisses. The lambda captures booking, so the presenter gets the same booking whose row
        // asked.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.booking_cancel_ask)
                .setPositiveButton(R.string.booking_cancel_accept, (dialog, which) -> mPresenter.cancelBooking(booking))
                .setNegativeButton(R.string.booking_cancel_cancel, null)
                .show();
    }
}
