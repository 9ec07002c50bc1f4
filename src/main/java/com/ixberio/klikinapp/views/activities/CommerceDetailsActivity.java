/*
 * Hosts CommerceDetailsFragment for one commerce. newIntent serializes the CommerceDTO to JSON
 * with Gson, and createFragment passes that string, unparsed, to the fragment, so the activity
 * itself never reads the commerce.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;

/**
 * A commerce's details screen, hosting CommerceDetailsFragment. The commerce travels as JSON.
 */
public class CommerceDetailsActivity extends SingleFragmentActivity {

    /**
     * newIntent and createFragment share this key; if they differ, the fragment receives null.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceDetailsActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CommerceDetailsFragment.newInstance(getIntent().getStringExtra(COMMERCE_EXTRA));
    }
}
