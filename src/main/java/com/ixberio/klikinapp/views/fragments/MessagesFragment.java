/*
 * Shows a list of messages in a generic list layout and acts as the view for MessagesPresenter.
 * Dagger first fills the presenter field. initPresenter then attaches this fragment to the
 * presenter and starts it. From then on the presenter drives the screen through updateList and
 * through show/hide calls that switch between the RecyclerView and the empty-state text.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.views.adapters.MessagesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements MessagesView {

    /**
     * Null until inject(this) runs in initInjector, so initPresenter and getPresenter both depend
     * on injection having happened first.
     */
    @Inject
    MessagesPresenter mPresenter;

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.generic_no_item_text_view) TextView mNoItemsView;

    private MessagesListAdapter mAdapter;

    /**
     * The fragment takes no arguments, but an empty Bundle is still set on it.
     */
    public static MessagesFragment newInstance() {
        Bundle bundle = new Bundle();

        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication)getActivity().getApplication();

        // Builds a fragment component from the application-wide component plus an activity module
        // for the host activity, then fills this fragment's @Inject fields.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    @Override
    MessagesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(List<MessageDTO> messages) {
        // The first call creates the adapter and attaches it to the RecyclerView along with a
        // LinearLayoutManager. Later calls hand the new list to that same adapter and redraw every
        // row, so the layout manager is set only once.
        if (mAdapter == null) {
            mAdapter = new MessagesListAdapter(getActivity(), messages);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setMessages(messages);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage() {
        // The text is set just before the view is shown, so the empty view reads the messages
        // wording whatever the layout held.
        mNoItemsView.setText(R.string.messages_empty);
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }
}
