/*
 * The tutorial's pages side by side in a pager. The last page's button ends the screen with
 * RESULT_OK (see TutorialFragment).
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

public class TutorialActivity extends AppCompatActivity {

    /**
     * An explicit intent with no extras, since the pager needs no input to build its pages.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        ViewPager viewPager = findViewById(R.id.tutorial_pager);
        // FragmentPagerAdapter keeps each page's fragment in the fragment manager once it exists,
        // so getItem runs only for a page that has no fragment yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is given only its index, which runs from 0 to PAGE_COUNT - 1.
                return TutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The count is read from TutorialPresenter, so changing PAGE_COUNT there changes
                // which indexes getItem receives here.
                return TutorialPresenter.PAGE_COUNT;
            }
        });
    }
}
