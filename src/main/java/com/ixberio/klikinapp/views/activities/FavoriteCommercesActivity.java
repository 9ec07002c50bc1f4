/*
 * Hosts FavoriteCommercesListFragment in a container and holds a FavoriteCommercesPresenter
 * injected through the activities component. The email and media flag from createIntent stay in
 * the intent untouched until showConfirmationAccountScreen forwards them, with the chosen
 * commerce, to RegistrationConfirmationActivity under request code 4. onActivityResult checks for
 * that same code.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;

import javax.inject.Inject;

/**
 * Sign-up step where the user picks a favourite commerce of the franchise, then completes the
 * profile. The screen ends with RESULT_OK once the profile screen returns it.
 */
public class FavoriteCommercesActivity extends BaseActivity {

    private static final String EMAIL_EXTRA = "extra.email";
    /**
     * Read with a default of false, so an intent without this extra counts as not selected.
     */
    private static final String MEDIA_EXTRA = "extra.media";

    @Inject
    FavoriteCommercesPresenter mPresenter;

    public static Intent createIntent(Context context, String email, boolean mediaSelected) {
        Intent intent = new Intent(context, FavoriteCommercesActivity.class);
        intent.putExtra(EMAIL_EXTRA, email);
        intent.putExtra(MEDIA_EXTRA, mediaSelected);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_fragment);
        // After the activity is recreated, the fragment manager restores the list itself. A new
        // list is added only when the container is empty, so two lists never stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, FavoriteCommercesListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    FavoriteCommercesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Called by the list with the commerce the user picked.
     */
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        // Request code 4 must match the check in onActivityResult.
        startActivityForResult(RegistrationConfirmationActivity.createIntent(this,
                getIntent().getStringExtra(EMAIL_EXTRA), getIntent().getBooleanExtra(MEDIA_EXTRA, false), commerce),
                4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves the list open to pick again.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // RESULT_OK is passed on, so the screen that opened this one also learns the sign-up
            // step finished.
            setResult(RESULT_OK);
            finish();
        }
    }
}
