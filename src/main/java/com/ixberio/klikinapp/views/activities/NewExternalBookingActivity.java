/*
 * Shows NewExternalBookingFragment for one commerce, handed over as a JSON string in the intent.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment;

/**
 * Hosts the booking form of a commerce booked through the external provider.
 */
public class NewExternalBookingActivity extends SingleFragmentActivity {

    private static final String EXTRA_COMMERCE = "extra.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, NewExternalBookingActivity.class);
        // The key matches NewBookingActivity's, but each activity reads only its own intent, so
        // the keys don't clash.
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment gets the JSON text as it is; a missing extra reaches it as null.
        return NewExternalBookingFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE));
    }
}
