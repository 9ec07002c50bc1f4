/*
 * What the two home screens share: the navigation (nav_button, the user's email, the "!" mark of an
 * incomplete profile), the unread message and coupon counters, logout, the satisfaction survey with
 * its thank-you dialog, and the way back to the login. The navigation views come from
 * home_navigation, which both layouts include; they are looked up here because the _ViewBinding
 * class of SingleHomeActivity holds only that screen's own views.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;

abstract class BaseHomeActivity extends BaseActivity implements SurveyDialog.SubmitSurveyListener,
        TripadvisorDialog.TripAdvisorDialogListener {

    static final int REQUEST_MY_ACCOUNT = 1;

    private TextView mNavEmailTextView;
    private View mExclamationMark;
    private TextView mMessagesCountTextView;
    private TextView mCouponsCountTextView;

    /**
     * Makes the layout's toolbar the action bar and finds the navigation. The presenter handles the
     * clicks on nav_button.
     */
    void initNavigation(View.OnClickListener presenter) {
        setSupportActionBar(findViewById(R.id.toolbar));
        mNavEmailTextView = findViewById(R.id.nav_email_text_view);
        mExclamationMark = findViewById(R.id.exclamation_mark_text_view);
        mMessagesCountTextView = findViewById(R.id.messages_count_text_view);
        mCouponsCountTextView = findViewById(R.id.coupons_count_text_view);
        mCouponsCountTextView.setOnClickListener(v -> startActivity(MyCouponsActivity.newIntent(this)));
        mMessagesCountTextView.setOnClickListener(v -> startActivity(MessagesActivity.newIntent(this)));
        findViewById(R.id.nav_button).setOnClickListener(presenter);
        findViewById(R.id.logout_button).setOnClickListener(v -> logout());
        findViewById(R.id.tutorial_button).setOnClickListener(v -> startActivity(TutorialActivity.newIntent(this)));
    }

    /**
     * My account ends with result 3 when the account was deleted; it has started the splash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MY_ACCOUNT && resultCode == 3) {
            finish();
        }
    }

    /**
     * Has the presenter unregister the device and log out.
     */
    abstract void logout();

    public void registerDevice() {
        // No push service is part of this build, so there is no device to register.
    }

    public void setNavigationEmail(String email) {
        mNavEmailTextView.setText(email);
    }

    public void showExclamationMark() {
        mExclamationMark.setVisibility(View.VISIBLE);
    }

    public void hideExclamationMark() {
        mExclamationMark.setVisibility(View.GONE);
    }

    public void updateUnreadMessages(int count) {
        mMessagesCountTextView.setText(String.valueOf(count));
    }

    public void updateCurrentCoupons(int count) {
        mCouponsCountTextView.setText(String.valueOf(count));
    }

    public void showSurveyDialog(String commerceName) {
        SurveyDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, commerceName)
                .show(getSupportFragmentManager(), "survey");
    }

    public void showTripadvisorDialog(String url, int points, int score) {
        TripadvisorDialog.newInstance(TripadvisorDialog.PARENT_TYPE_ACTIVITY, url, points, score)
                .show(getSupportFragmentManager(), "tripadvisor");
    }

    public void showLoginScreen() {
        // A new task with the splash only: it finds no token and opens the login screen.
        Intent intent = SplashActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGoToTripAdvisor(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
