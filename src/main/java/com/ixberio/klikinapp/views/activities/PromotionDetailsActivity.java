/*
 * Starts a promotion's details screen. createIntent stores the logo URL as a plain string next to
 * the promotion. createFragment passes both strings from the intent to PromotionDetailsFragment
 * unparsed, so the fragment does the reading.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;

/**
 * A promotion's details screen, hosting PromotionDetailsFragment. The promotion travels as JSON;
 * the balance is not used by the promotion's details.
 */
public class PromotionDetailsActivity extends SingleFragmentActivity {

    private static final String PROMOTION_EXTRA = "extra.promotion";
    private static final String LOGO_EXTRA = "extra.logo";

    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logo) {
        Intent intent = new Intent(context, PromotionDetailsActivity.class);
        intent.putExtra(PROMOTION_EXTRA, new Gson().toJson(promotion));
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Called by SingleFragmentActivity only when the container is empty, so a recreated screen
        // keeps its restored fragment. A missing logo arrives as null.
        return PromotionDetailsFragment.newInstance(getIntent().getStringExtra(PROMOTION_EXTRA),
                getIntent().getStringExtra(LOGO_EXTRA));
    }
}
