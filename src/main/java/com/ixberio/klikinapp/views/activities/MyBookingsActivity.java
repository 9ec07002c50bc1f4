/*
 * Shows the user's bookings as swipeable tabs. A MyBookingsPagerAdapter feeds the ViewPager, and
 * the TabLayout mirrors its pages. The toolbar acts as the action bar with an up arrow, and the
 * app's main background and Calligraphy font wrapping are applied to the window and context.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.adapters.MyBookingsPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyBookingsActivity extends AppCompatActivity {

    private MyBookingsPagerAdapter mBookingsPagerAdapter;
    private ViewPager mViewPager;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyBookingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBookingsPagerAdapter = new MyBookingsPagerAdapter(this, getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mBookingsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Builds one tab per adapter page from the page titles and keeps tab selection and swiping
        // in sync.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before any inflation lets Calligraphy apply its fonts to every
        // view in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
