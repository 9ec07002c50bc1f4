/*
 * Shows QR-related options as swipeable tabs. The window gets the shared main background, the
 * layout's toolbar becomes the action bar with an up arrow, and a QrOptionsPagerAdapter fills the
 * ViewPager that the TabLayout mirrors. An optional boolean extra sets the adapter's single mode.
 * The base context is wrapped for Calligraphy fonts.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.adapters.QrOptionsPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class QrOptionsActivity extends AppCompatActivity {

    private static final String SINGLE_MODE = "extra.single_mode";

    private QrOptionsPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;

    /**
     * An intent without the extra, which onCreate reads as single mode false.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, QrOptionsActivity.class);
    }

    /**
     * Stores the flag that onCreate passes on to QrOptionsPagerAdapter.
     */
    public static Intent newIntent(Context context, boolean singleMode) {
        Intent intent = new Intent(context, QrOptionsActivity.class);
        intent.putExtra(SINGLE_MODE, singleMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The background is set before setContentView, so it sits behind the inflated layout.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
        setContentView(R.layout.activity_tabs);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults to false when the extra is absent, as with the one-argument newIntent.
        boolean singleMode = getIntent().getBooleanExtra(SINGLE_MODE, false);
        mPagerAdapter = new QrOptionsPagerAdapter(this, getSupportFragmentManager(), singleMode);

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tabs are created from the adapter's pages, so the adapter must be set on the pager
        // first, as it is just above.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping at attachBaseContext lets Calligraphy apply its fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item finishes the activity, but every item is reported as handled
        // because the method always returns true.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }
}
