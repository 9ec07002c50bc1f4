/*
 * Gives a ViewPager two pages of MyBookingsListFragment, whose flag is true only on the first
 * page, each titled from the string resource in TITLES at the same index.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment;

/**
 * The two pages of my bookings: the active ones, then the old ones.
 */
public class MyBookingsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this array, so its order has to match getItem, where position 0 is
     * the active list.
     */
    private static final int[] TITLES = {R.string.my_bookings_active_tab, R.string.my_bookings_old_tab};

    private Context mContext;

    public MyBookingsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return MyBookingsListFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(TITLES[position]);
    }
}
