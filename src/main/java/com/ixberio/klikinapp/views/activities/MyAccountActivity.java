/*
 * Single-fragment screen that shows the user's account, over the app's main background. The homes
 * start it for a result: 3 when the account was deleted.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;

public class MyAccountActivity extends SingleFragmentActivity {
    private static final String CUSTOMER_EXTRA = "extra.customer";

    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra(CUSTOMER_EXTRA, new Gson().toJson(customer));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MyAccountFragment.newInstance(getIntent().getStringExtra(CUSTOMER_EXTRA));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
    }
}
