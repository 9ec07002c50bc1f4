/*
 * Hosts PromotionsListFragment inside the single-fragment layout and gives the window the shared
 * main background. createIntent packs the promotion list as Gson JSON together with commerce and
 * logo strings. createFragment reads the extras back as strings and passes them to the fragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment;

import java.util.List;

public class PromotionsListActivity extends SingleFragmentActivity {

    /**
     * Keys the intent and createFragment must agree on; every value is stored and read as a
     * String.
     */
    private static final String PROMOTIONS_EXTRA = "promotions.list";
    private static final String POINTS_EXTRA = "points.extra";
    private static final String COMMERCE_EXTRA = "commerce.extra";
    private static final String CURRENCY_EXTRA = "currency.extra";
    private static final String LOGO_EXTRA = "logo.extra";

    @Override
    protected Fragment createFragment() {
        // Missing extras come back as null. createIntent never sets the points or currency keys,
        // so an intent built by it gives the fragment null for those two.
        return PromotionsListFragment.newInstance(getIntent().getStringExtra(PROMOTIONS_EXTRA),
                getIntent().getStringExtra(POINTS_EXTRA),
                getIntent().getStringExtra(COMMERCE_EXTRA),
                getIntent().getStringExtra(CURRENCY_EXTRA),
                getIntent().getStringExtra(LOGO_EXTRA));
    }

    public static Intent createIntent(Context context,
                                      List<PromotionDTO> promotions,
                                      String commerceId,
                                      String logo) {
        Intent intent = new Intent(context, PromotionsListActivity.class);
        // The whole list is serialized to one JSON string, which the fragment receives undecoded.
        intent.putExtra(PROMOTIONS_EXTRA, new Gson().toJson(promotions));
        intent.putExtra(COMMERCE_EXTRA, commerceId);
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The background is set after super.onCreate, which belongs to SingleFragmentActivity and
        // uses getLayoutResId below.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));

    }

    @Override
    protected int getLayoutResId() {
        // The layout returned here is the one the parent class uses to host the fragment.
        return R.layout.activity_masterdetail;
    }

}
