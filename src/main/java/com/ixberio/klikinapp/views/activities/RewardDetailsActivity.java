/*
 * Starts one reward's details screen. createIntent puts the reward and the balance into the intent
 * as Gson JSON and the logo URL as is. createFragment forwards all three strings to
 * RewardDetailsFragment without parsing them, so the fragment owns the decoding.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;

/**
 * Hosts RewardDetailsFragment with the reward and the kliks balance, both as Gson JSON; a null
 * balance travels as "null" and comes back null.
 */
public class RewardDetailsActivity extends SingleFragmentActivity {

    /**
     * These keys have the same text as RewardsListActivity's extras; each intent is only read by
     * the activity it targets.
     */
    private static final String PROMOTION_EXTRA = "promotion.extra";
    private static final String BALANCE_EXTRA = "balance.extra";
    private static final String LOGO_EXTRA = "logo.extra";

    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logo) {
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.putExtra(PROMOTION_EXTRA, new Gson().toJson(promotion));
        intent.putExtra(BALANCE_EXTRA, new Gson().toJson(balance));
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    /**
     * Runs only when no fragment has been restored into the container, so it reads the intent
     * afresh on first creation.
     */
    @Override
    protected Fragment createFragment() {
        return RewardDetailsFragment.newInstance(getIntent().getStringExtra(PROMOTION_EXTRA),
                getIntent().getStringExtra(BALANCE_EXTRA),
                getIntent().getStringExtra(LOGO_EXTRA));
    }
}
