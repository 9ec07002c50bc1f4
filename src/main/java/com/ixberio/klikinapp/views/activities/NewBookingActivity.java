/*
 * Shows NewBookingFragment for one commerce and its booking config, which travel through the
 * intent as JSON strings.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;

/**
 * Hosts the table booking form of a commerce with its booking config.
 */
public class NewBookingActivity extends SingleFragmentActivity {

    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, NewBookingActivity.class);
        // Gson turns each object into text, so neither DTO has to be Parcelable; a null object is
        // written as the text null.
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The strings go to the fragment unparsed; an absent extra arrives there as null.
        return NewBookingFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE),
                getIntent().getStringExtra(EXTRA_CONFIG));
    }
}
