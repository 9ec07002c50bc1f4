/*
 * Shows a fixed confirmation layout whose back button ends the screen with RESULT_OK, which
 * ReminderActivity needs before it closes too. It extends AppCompatActivity directly, with no
 * presenter or injection, and wraps its base context with Calligraphy so the layout's fonts are
 * applied.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Screen shown after a reminder email is requested; closing it returns RESULT_OK.
 */
public class ReminderConfirmationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The wrapping happens in attachBaseContext, before any view is inflated, so Calligraphy
        // can apply fonts to the whole layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    private void initUi() {
        setContentView(R.layout.activity_reminder_confirmation);
        // Binding is needed only for the @OnClick on the back button; this class has no bound
        // fields.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_button)
    void closeScreen() {
        // The system back key bypasses this method and leaves the default result, so
        // ReminderActivity stays open in that case.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Create an intent to navigate to ReminderConfirmationActivity
     *
     * @param context Activity context
     * @return Intent to navigate to ReminderConfirmationActivity
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ReminderConfirmationActivity.class);
    }

}
