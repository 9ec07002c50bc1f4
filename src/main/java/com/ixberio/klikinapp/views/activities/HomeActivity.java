/*
 * Home of a franchise with several commerces. HomePresenter loads the user's customer on every
 * resume and fills the navigation, the counters and the pending survey (see BaseHomeActivity). The
 * commerces are listed in commerces_container (CommercesListFragment), with map_button to see them
 * on the map; picking one opens its details.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Category;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;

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
        findViewById(R.id.map_button).setOnClickListener(v -> startActivity(MapContainerActivity.createIntent(this)));
        findViewById(R.id.scan_button).setOnClickListener(v -> startActivity(QrOptionsActivity.newIntent(this)));
        // No commerce here to take the category from: the hub's default one.
        findViewById(R.id.my_activity_button).setOnClickListener(v -> startActivity(MyActivityActivity.newIntent(this, Category.FOOD)));
        if (getSupportFragmentManager().findFragmentById(R.id.commerces_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.commerces_container, CommercesListFragment.newInstance())
                    .commit();
        }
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
        startActivityForResult(MyAccountActivity.newIntent(this, customer), REQUEST_MY_ACCOUNT);
    }

    @Override
    public void showCommerceDetails(CommerceDTO commerce) {
        startActivity(CommerceDetailsActivity.newIntent(this, commerce));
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
