/*
 * Hosts a map fragment under a search bar, with a progress indicator driven by a presenter.
 * onCreate inflates the layout, binds views and adds the fragment only if none is present yet. It
 * then hides the filter button, injects the presenter and attaches this view. Search queries go
 * straight to the presenter, which calls back to close the keyboard and to show or hide progress.
 * Subclasses can swap the layout and the fragment through getLayoutResId and createFragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import javax.inject.Inject;

public class MapContainerActivity extends AppCompatActivity implements MapContainerView {

    @Inject
    MapContainerPresenter mPresenter;

    @BindView(R.id.progress_bar)
    View mProgressView;

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.search_layout)
    View mSearchLayout;

    @BindView(R.id.filter_button)
    Button mFilterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, such as on rotation, the fragment manager restores the previous
        // fragment. Checking first avoids adding a second map on top of it.
        Fragment fragment = fragmentManager.findFragmentById(R.id.map_layout);

        if (fragment == null) {
            fragment = createFragment();
            fragmentManager.beginTransaction().add(R.id.map_layout, fragment)
                                              .commit();
        }

        mFilterButton.setVisibility(View.GONE);

        // This must follow ButterKnife.bind, because initPresenter wires mSearchView, which is
        // null until binding.
        initInjector();
        initPresenter();
    }

    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                                 .activityModule(new ActivityModule(this))
                                 .appComponent(app.getAppComponent())
                                 .build()
                                 .inject(this);
    }

    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The presenter itself receives query submit and change events from the search view.
        mSearchView.setOnQueryTextListener(mPresenter);
    }

    protected Fragment createFragment() {
        return MapFragment.createInstance();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MapContainerActivity.class);
    }

    @Override
    public void closeKeyboardAfterSearching() {
        // Removing focus from the search view lets the soft keyboard close after a query.
        mSearchView.clearFocus();
    }

    @Override
    public void showErrorDialog(int messageId) {

    }

    @Override
    public void showErrorDialog(int resId, Object... params) {

    }

    @Override
    public void showErrorDialog(String message) {

    }

    @Override
    public void showErrorDialog(String message, DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void showErrorDialog(int resId, DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void showErrorDialog(int resId, DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener,
                                Object... params) {

    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * Returns the bar's pixel height only while it is VISIBLE. For INVISIBLE or GONE it returns 0.
     */
    public int getSearchBarHeight() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            return mSearchLayout.getHeight();
        }
        return 0;
    }

    /**
     * A subclass layout must still contain every id bound above, or binding fails in onCreate.
     */
    protected int getLayoutResId() {
        return R.layout.activity_map_fragment;
    }
}
