/*
 * Single-fragment screen for the user's activity, filtered by a category passed in the launch
 * intent, over the app's main background.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MyActivityFragment;

public class MyActivityActivity extends SingleFragmentActivity {
    private static final String CATEGORY_EXTRA = "category.extra";

    @Override
    protected Fragment createFragment() {
        // Reads the category from the launch intent; it is null if the screen was started without
        // newIntent, and it is passed on unchanged.
        return MyActivityFragment.newInstance(getIntent().getStringExtra(CATEGORY_EXTRA));
    }

    public static Intent newIntent(Context context, String category) {
        Intent intent = new Intent(context, MyActivityActivity.class);
        intent.putExtra(CATEGORY_EXTRA, category);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
    }
}
