/*
 * Supplies a ViewPager with two fragments: position 0 is a GenericScannerFragment built with the
 * single-mode flag fixed at construction, and any other position is MyCodeFragment. Titles come
 * from TITLES at the same index.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.MyCodeFragment;

/**
 * The two pages of the QR screen: the scanner, then the customer's own code.
 */
public class QrOptionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.qr_options_scan, R.string.qr_options_my_code};

    private Context mContext;
    private boolean mSingleMode;

    public QrOptionsPagerAdapter(Context context, FragmentManager fm, boolean singleMode) {
        super(fm);
        mContext = context;
        mSingleMode = singleMode;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // that position yet, so each page is normally built here once while the pager keeps it.
        return position == 0 ? GenericScannerFragment.newInstance(mSingleMode) : MyCodeFragment.newInstance();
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
