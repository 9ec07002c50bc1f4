/*
 * Drives a commerce list screen from search-view events. Clearing or closing the search reloads
 * every commerce for the fixed franchise id, submitting text runs a field-limited search filtered
 * to that id, and picking an item asks the view to confirm it. All three loaders share the
 * inherited mSubscription and cancel the previous request before starting a new one, so only the
 * latest request updates the view. attachView must run before any of them, since each one touches
 * mView first.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import javax.inject.Inject;

public class FavoriteCommercesListPresenter extends BasePresenter
    implements SearchView.OnCloseListener, SearchView.OnQueryTextListener, CommerceAdapter.CommerceSelectedListener {
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase         mSearchCommercesUsecase;
    /**
     * Set only through attachView and null until then.
     */
    private FavoriteCommercesListView            mView;


    @Inject
    FavoriteCommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
        SearchCommercesUsecase searchCommercesUsecase) {
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        this.mSearchCommercesUsecase = searchCommercesUsecase;
    }

    /**
     * Only this path shows progress before loading; the other searches still call hideProgress on
     * completion. Each search drops the one still running, so a late earlier result can't replace
     * it.
     */
    public void searchAllCommercesWithLocation(LatLng latLng) {
        mView.clearList();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView.showProgress();
        mSubscription = mGetCommercesByFranchiseUsecase
            .executeWithLocation("587ddbf8c7367a0001e6a7ba", IxberioSession.getInstance().getCustomer().getId(),
                latLng)
            .subscribe(commerces -> {
                mView.hideProgress();
                mView.setCommerces(commerces);
            }, error -> {
                mView.hideProgress();
                mView.showErrorDialog("");
            });
    }

    public void searchAllCommerces() {
        mView.clearList();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mGetCommercesByFranchiseUsecase
            .execute("587ddbf8c7367a0001e6a7ba", IxberioSession.getInstance().getCustomer().getId())
            .subscribe(commerces -> {
                mView.hideProgress();
                mView.setCommerces(commerces);
            }, error -> {
                mView.hideProgress();
                // Failures here show the generic default message, unlike the query path, which
                // reports that no commerces were found.
                mView.showErrorDialog(R.string.error_default);
            });
    }

    public void searchCommercesByQuery(String query) {
        // Field names handed to the search use case along with the query.
        String[] fields = { "name", "active", "shortDescription", "location", "category", "address", "promotions",
            "points", "whiteLabelGroupId", "photos" };
        mView.clearList();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Only keep results that belong to this franchise's white-label group
        mSubscription = mSearchCommercesUsecase
            .executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(), fields)
            .filter(commerce -> commerce.getWhiteLabelGroupId().contains("587ddbf8c7367a0001e6a7ba"))
            .toList()
            .subscribe(commerces -> {
                // toList gathers the filtered stream into one list, so the view gets a single
                // update, and that list is empty when no result carries the id.
                mView.hideProgress();
                mView.setCommerces(commerces);
            }, error -> {
                mView.hideProgress();
                mView.showErrorDialog(R.string.no_commerces);
            });
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException for any other View type.
        this.mView = (FavoriteCommercesListView) view;
    }

    @Override
    public boolean onClose() {
        searchAllCommerces();
        // Returning false lets the SearchView carry out its default close behaviour after the
        // reload starts.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query != null && !query.equals("")) {
            searchCommercesByQuery(query);
        } else { searchAllCommerces(); }
        // Returning true marks the submit as handled, so the SearchView takes no default action;
        // null or blank text falls back to the full list.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each edit that empties the box reloads the full list; other edits wait for a submit.
        if (newText.equals("")) { searchAllCommerces(); }
        return false;
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        mView.showConfirmationAccountScreen(commerce);
    }
}
