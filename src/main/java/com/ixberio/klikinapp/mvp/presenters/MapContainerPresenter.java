package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.ixberio.klikinapp.model.events.CommercesSearchEvent;
import com.ixberio.klikinapp.model.events.CommercesSearchResetEvent;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Search bar of the map screen: each query goes to the map's presenter (MapPresenter) as an event
 * on the default EventBus.
 */
public class MapContainerPresenter extends BasePresenter implements SearchView.OnQueryTextListener {

    private MapContainerView mView;

    @Inject
    public MapContainerPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (MapContainerView) view;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        EventBus.getDefault().post(new CommercesSearchEvent(query));
        mView.closeKeyboardAfterSearching();
        return true;
    }

    /**
     * Clearing the text shows every commerce again; other changes wait for the submit.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.isEmpty()) {
            EventBus.getDefault().post(new CommercesSearchResetEvent());
        }
        return false;
    }
}
