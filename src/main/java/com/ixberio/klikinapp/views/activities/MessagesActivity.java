/*
 * Single-fragment screen that shows the messages fragment over the app's main background.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;

public class MessagesActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return MessagesFragment.newInstance();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MessagesActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the base setup so it replaces whatever background the theme gave the window.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
    }
}
