/*
 * Shows one page of a tutorial. The presenter is told the page number and calls back setTitle,
 * setText, setImage and showButton with resource ids to fill the layout. Dependencies come from a
 * Dagger component built from the application's component and the hosting activity. The close
 * button ends the activity with an OK result.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.views.TutorialView;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TutorialView {

  /**
   * Bundle key for the page number, stored by newInstance and read by initPresenter.
   */
  private static String PAGE_ARG = "page.arg";

  @BindView(R.id.header) TextView mHeaderTextView;
  @BindView(R.id.subtext) TextView mSubTextView;
  @BindView(R.id.image) ImageView mImageView;
  @BindView(R.id.button) Button mButton;

  @Inject TutorialPresenter mPresenter;

  /**
   * The fragment must be created through this factory, since initPresenter reads the page from the
   * arguments and a fragment without them would fail there.
   */
  public static TutorialFragment newInstance(int page) {
    Bundle args = new Bundle();
    args.putInt(PAGE_ARG,page);
    TutorialFragment fragment = new TutorialFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override void initInjector() {
    IxberioApplication application = (IxberioApplication) getActivity().getApplication();

    DaggerFragmentsComponent.builder()
        .activityModule(new ActivityModule(getActivity()))
        .appComponent(application.getAppComponent())
        .build()
        .inject(this);
  }

  /**
   * The view is attached before onCreate and setPage, so the presenter can call back into this
   * fragment as soon as it knows the page.
   */
  @Override void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    mPresenter.setPage(getArguments().getInt(PAGE_ARG));
  }

  @Override TutorialPresenter getPresenter() {
    return mPresenter;
  }

  @Override public void setText(int textResId) {
    mSubTextView.setText(textResId);
  }

  @Override public void setTitle(int titleResId) {
    mHeaderTextView.setText(titleResId);
  }

  @Override public void setImage(int imageResId) {
    mImageView.setImageResource(imageResId);
  }

  /**
   * This only shows the button; nothing here hides it, so its starting visibility comes from the
   * layout.
   */
  @Override public void showButton() {
    mButton.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.button)
  void closeTutorial() {
    // The result is set before finish, so the caller that started this activity for a result
    // receives RESULT_OK.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  @Override int getFragmentLayout() {
    return R.layout.fragment_tutorial;
  }
}
