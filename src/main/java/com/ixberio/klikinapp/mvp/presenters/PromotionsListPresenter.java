package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.PromotionsListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.PromotionsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for a commerce's promotions list; the list comes with the screen, nothing is loaded.
 * Nothing sets the balance, so it is handed on as null.
 */
public class PromotionsListPresenter extends BasePresenter implements PromotionsListAdapter.PromotionSelectedListener {

    private PromotionsListView mView;
    private BalanceDTO mBalance;

    @Inject
    public PromotionsListPresenter() {
        // This constructor is needed for Dagger
    }

    @Override
    public void attachView(View view) {
        mView = (PromotionsListView) view;
    }

    public void setPromotions(List<PromotionDTO> promotions) {
        if (promotions == null || promotions.isEmpty()) {
            mView.hideList();
            mView.showNoItemsMessage("");
        } else {
            mView.showList();
            mView.hideNoItemsMessage();
            mView.updateList(promotions, mBalance);
        }
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotion) {
        mView.showPromotionDetails(promotion, mBalance);
    }
}
