/*
 * Splash screen that clears the session's current commerce, shows a progress indicator and lets
 * SplashPresenter decide where the user goes next. The presenter calls back into this view to open
 * the login screen, the home screen, a single commerce's home screen, or a forced update prompt.
 * initInjector fills mPresenter, and initPresenter needs it, so injection must happen before the
 * presenter is attached. A login result arrives through onActivityResult under request code 4.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.views.SplashView;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter mPresenter;

    @BindView(R.id.login_progress)
    View mLoginProgress;

    public static Intent newIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        // Builds the activity component from this activity's module and the application's
        // component, then injects mPresenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so every launch of the splash starts with no commerce
        // selected in the shared session.
        IxberioSession.getInstance().setCommerce(null);
    }

    @Override
    SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // attachView runs before onCreate, so the presenter can already call showProgress or the
        // navigation methods during its start-up.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void showProgress() {
        mLoginProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the indicator's space in the layout, so the screen does not shift when
        // it hides.
        mLoginProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoginScreen() {
        Intent intent = LoginActivity.createIntent(this);
        // Request code 4 is the value onActivityResult matches to recognise the login result.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showHomeScreen() {
        Intent intent = HomeActivity.createIntent(this, true);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

    @Override
    public void showSingleHomeScreen(String commerceId) {
        Intent intent = SingleHomeActivity.createIntent(this, commerceId, true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login asks the presenter for a token, and any other result closes the
        // splash. A result under a different request code reopens the login screen.
        if(requestCode == 4)
        {
            if (Activity.RESULT_OK == resultCode) {
                mPresenter.getToken();
            }
            else {
                finish();
            }
        }
        else
        {
            showLoginScreen();
        }
    }

    @Override
    public void showUpdateAvailableMessage(String url) {

        // The dialog cannot be cancelled and has only the update button, which opens the url in a
        // viewer and closes the splash.
        new AlertDialog.Builder(this)
                .setMessage(R.string.new_version_available)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    finish();
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
