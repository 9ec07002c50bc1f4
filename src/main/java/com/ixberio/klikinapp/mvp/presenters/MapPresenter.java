/*
 * Loads commerces for the map view. It either fetches all commerces for the fixed id string and
 * the session customer, or runs a text query that keeps only commerces whose white label group id
 * contains that string. Searches arrive as EventBus events while the presenter is registered
 * between onCreate and onDestroy. Each search clears the map, shows progress and stores its
 * request in mSubscription. Both paths read the customer from IxberioSession, so a customer must
 * be set there before searching.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.events.CommercesSearchEvent;
import com.ixberio.klikinapp.model.events.CommercesSearchResetEvent;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapPresenter extends BasePresenter {

    private MapView mView;

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;

    private List<CommerceDTO> mSearchedCommerces;

    @Inject
    public MapPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                        SearchCommercesUsecase searchCommercesUsecase) {

        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mSearchCommercesUsecase = searchCommercesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MapView) view;
    }

    /**
     * It registers in onCreate and unregisters in onDestroy, so a paused and resumed map still
     * receives the search events.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides progress on both success and error, so the spinner does not stay up after a failed
     * load. An error shows a dialog with empty text.
     */
    public void searchAllCommerces() {
        mView.clearMap();
        mView.showProgress();
        mSubscription = mGetCommercesByFranchiseUsecase.execute("587ddbf8c7367a0001e6a7ba",
                IxberioSession.getInstance().getCustomer().getId())
                .subscribe(commercesDTOs -> {
                    mView.hideProgress();
                    mView.updateCommerces(commercesDTOs);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void searchCommercesByQuery(String query) {
        mView.clearMap();
        mView.showProgress();
        mSearchedCommerces = new ArrayList<>();
        // whiteLabelGroupId is among the requested fields because the filter below reads it.
        mSubscription = mSearchCommercesUsecase.executeByQuery(query,
                IxberioSession.getInstance().getCustomer().getId(),
                new String[]{"name", "active", "shortDescription", "location", "category", "whiteLabelGroupId"})
                .filter(commerceDTO -> commerceDTO.getWhiteLabelGroupId().contains("587ddbf8c7367a0001e6a7ba"))
                .toList()
                .subscribe(result -> {
                    mView.hideProgress();
                    mView.updateCommerces(result);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void showListResults() {
        mView.showCommercesListScreen();
    }

    @Subscribe
    public void onEvent(CommercesSearchEvent event) {
        // A null or empty query falls back to loading everything. For example, "" calls
        // searchAllCommerces, while "pizza" runs a query search.
        if (event.getQuery() != null && !event.getQuery().equals("")) {
            searchCommercesByQuery(event.getQuery());
        } else {
            searchAllCommerces();
        }
    }

    @Subscribe
    public void onEvent(CommercesSearchResetEvent event) {
        // A reset always reloads the full set, whatever the last query was.
        searchAllCommerces();
    }
}
