/*
 * Loads commerces into a list view, keeps the list in step with a search box, attaches each
 * commerce's distance from the user and orders by it. A search takes one of three paths: all
 * commerces for a fixed id with the user's position, the same without a position, or a text query
 * filtered to that id. Each path clears the list, shows progress and cancels the previous request
 * held in the shared mSubscription. On success it runs the result through
 * distanceToCommercesMapFunction before handing it to the view. The SearchView callbacks pick the
 * path. attachView must run before any search, because every path calls mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.location.Location;
import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class CommercesListPresenter extends BasePresenter
        implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, CommerceAdapter.CommerceSelectedListener {
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;

    private CommercesListView mView;

    /**
     * Last position given to searchAllCommercesWithLocation. The other two searches never change
     * it, so they keep measuring distances from it. Until it is first set, distances are set to
     * null.
     */
    private LatLng mCurrentUserPosition;

    @Inject
    public CommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                  SearchCommercesUsecase searchCommercesUsecase) {
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mSearchCommercesUsecase = searchCommercesUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachView(View view) {
        mView = (CommercesListView) view;
    }

    public void searchAllCommercesWithLocation(LatLng currentUserPosition) {
        mView.clearList();
        mView.showProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Set before subscribing, because the mapping function reads this field when the results
        // arrive and must see the new position.
        mCurrentUserPosition = currentUserPosition;

        // The subscription is kept in mSubscription so BasePresenter can release it. Each search
        // drops the one still running, so a late earlier result can't replace this one.
        mSubscription = mGetCommercesByFranchiseUsecase
                .executeWithLocation("587ddbf8c7367a0001e6a7ba", IxberioSession.getInstance().getCustomer().getId(), currentUserPosition)
                .map(distanceToCommercesMapFunction)
                .subscribe(commerceDTOs -> {
                    mView.hideProgress();
                    mView.setCommerces(commerceDTOs);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void searchAllCommerces() {
        mView.clearList();
        mView.showProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // No position goes to the use case. Distances are still computed from any position stored
        // by an earlier located search.
        mSubscription = mGetCommercesByFranchiseUsecase
                .execute("587ddbf8c7367a0001e6a7ba", IxberioSession.getInstance().getCustomer().getId())
                .map(distanceToCommercesMapFunction)
                .subscribe(commerceDTOs -> {
                    mView.hideProgress();
                    mView.setCommerces(commerceDTOs);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    public void searchCommercesByQuery(String query) {
        mView.clearList();
        mView.showProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // This use case emits single commerces, so they are filtered one at a time and gathered by
        // toList() into one list. That list is emitted only once the source completes. If nothing
        // matches, the view gets an empty list rather than the error dialog.
        mSubscription = mSearchCommercesUsecase
                .executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(),
                        new String[]{"name", "active", "shortDescription", "location", "category", "address",
                                "promotions", "points", "whiteLabelGroupId", "photos"})
                .filter(commerceDTO -> commerceDTO.getWhiteLabelGroupId().contains("587ddbf8c7367a0001e6a7ba"))
                .toList()
                .map(distanceToCommercesMapFunction)
                .subscribe(commerceDTOs -> {
                    mView.hideProgress();
                    mView.setCommerces(commerceDTOs);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.no_commerces);
                });
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerceDTO) {
        mView.showCommerce(commerceDTO);
    }

    @Override
    public boolean onClose() {
        searchAllCommerces();
        // Returning false lets the SearchView carry out its usual close handling after the reload
        // has started.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty submission reloads everything instead of running a query with no text.
        if (query == null || query.equals("")) {
            searchAllCommerces();
        } else {
            searchCommercesByQuery(query);
        }

        // Returning true marks the submit as handled, so the SearchView skips its default submit
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the text triggers work. Non-empty typing waits for submit, so the list
        // changes once per query and not on every keystroke.
        if (newText.equals("")) {
            searchAllCommerces();
        }
        return false;
    }

    /**
     * Maps commerces to set their distance to the given current position.
     * If no position is given, set the distance to null.
     * Finally, sorts the list by distance.
     */
    private final Func1<List<CommerceDTO>, List<CommerceDTO>> distanceToCommercesMapFunction =
            commerceList -> {
                // Location needs a provider name. An empty one is enough here, since distanceTo
                // uses only the coordinates.
                Location userLocation = mCurrentUserPosition != null ? new Location("") : null;
                if (userLocation != null) {
                    userLocation.setLatitude(mCurrentUserPosition.latitude);
                    userLocation.setLongitude(mCurrentUserPosition.longitude);
                }

                for (CommerceDTO commerce : commerceList) {
                    // A commerce with either coordinate exactly 0 is treated as having no
                    // position. Its distance is neither set nor cleared, so it keeps whatever
                    // value it already had.
                    if (commerce == null || commerce.getLatitude() == 0 || commerce.getLongitude() == 0)
                        continue;

                    Location commerceLocation = new Location("");
                    commerceLocation.setLatitude(commerce.getLatitude());
                    commerceLocation.setLongitude(commerce.getLongitude());

                    if (userLocation != null) {
                        // distanceTo returns metres as a float, and the cast drops the fraction:
                        // for example, 1234.9 becomes 1234.
                        int distance = (int) userLocation.distanceTo(commerceLocation);
                        commerce.setDistance(distance);
                    } else {
                        commerce.setDistance(null);
                    }
                }

                return CommerceDTO.sortByDistance(commerceList);
            };

}
