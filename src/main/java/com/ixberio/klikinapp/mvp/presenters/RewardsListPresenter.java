/*
 * Holds the state behind a rewards list: setBalance stores the balance and shows its points,
 * setPromotions hands the list with the stored balance to the view, and a selected promotion is
 * forwarded with that balance to the details screen. Calling setBalance before setPromotions lets
 * the list receive the balance instead of null.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class RewardsListPresenter extends BasePresenter implements RewardsListAdapter.PromotionSelectedListener {
    /**
     * Package-private, unlike the other fields, so code in this package can reach it.
     */
    RewardsListView mView;
    private List<PromotionDTO> rewards;
    private BalanceDTO mBalance;

    @Inject
    public RewardsListPresenter() {
        // This constructor is needed for Dagger
    }

    @Override
    public void attachView(final View view) {
        mView = (RewardsListView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getKliksInfo() {
    }

    public void setPromotions(final List<PromotionDTO> rewards){
        this.rewards = rewards;

        // The view receives whatever balance is stored at this moment, null if setBalance has not
        // run.
        mView.updateList(rewards, mBalance);
    }

    public void setBalance(final BalanceDTO balance) {
        mBalance = balance;
        // A null balance is shown as 0 kliks.
        final int kliks = mBalance == null ? 0 : mBalance.getPoints();
        mView.setCurrentKliks(kliks);
    }

    @Override
    public void onPromotionSelected(final PromotionDTO promotion) {
        // The balance passed on may be null if setBalance never ran.
        mView.showRewardDetails(promotion, mBalance);
    }
}
