/*
 * Home of a franchise with several commerces. HomePresenter loads the user's customer on every
 * resume and fills the navigation, the counters and the pending survey (see BaseHomeActivity). The
 * commerces are shown in commerces_container; picking one opens its own home.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.views.HomeView;

import javax.inject.Inject;

public class HomeActivity extends BaseHomeActivity implements HomeView {

    private static final String EXTRA_MAIN = "extra.main";

    @Inject
    HomePresenter mPresenter;

    /**
     * main is true when the home is the app's first screen (the splash opens it so).
     */
    public static Intent createIntent(Context context, boolean main) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_MAIN, main);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_home);
        initNavigation(mPresenter);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    HomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void logout() {
        mPresenter.unregisterDevice();
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customer) {
    }

    @Override
    public void showCommerceDetails(CommerceDTO commerce) {
        startActivity(SingleHomeActivity.createIntent(this, commerce.getId()));
    }

    @Override
    public void onSubmit(int score, String comments) {
        mPresenter.submitSurvey(score, comments);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }
}
