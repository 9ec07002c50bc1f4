/*
 * Starts the details screen from a commerce. newIntent stores the commerce as Gson JSON, and
 * createFragment passes that unparsed string to SimpleCommerceDetailsFragment to read.
 * createFragment only runs when the container holds no fragment yet.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;

/**
 * The simple (single-commerce mode) details screen, hosting SimpleCommerceDetailsFragment. The
 * commerce travels as JSON.
 */
public class SimpleCommerceDetailsActivity extends SingleFragmentActivity {

    private static final String COMMERCE_EXTRA = "extra.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, SimpleCommerceDetailsActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return SimpleCommerceDetailsFragment.newInstance(getIntent().getStringExtra(COMMERCE_EXTRA));
    }
}
