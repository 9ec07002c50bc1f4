/*
 * Shows the outcome of a Masterpass payment and routes every way of leaving the screen through a
 * presenter. The confirmation flag travels in the intent extra and is handed to the presenter
 * after attach and onCreate. The presenter then calls showConfirmation or showCancellation to fill
 * the texts. The close button, toolbar up and system back all call onClosePressed on the
 * presenter. The presenter answers with end, which either restarts the app at the splash screen or
 * returns RESULT_OK to the caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MasterpassPaymentFinishedView;

import javax.inject.Inject;

public class MasterpassPaymentFinishedActivity extends BaseActivity implements MasterpassPaymentFinishedView {

    private static final String EXTRA_PAYMENT_CONFIRMED = "extra.confirmed";

    @Inject MasterpassPaymentFinishedPresenter mPresenter;

    @BindView(R.id.confirmation_title_text_view)
    TextView mConfirmationTitleTextView;

    @BindView(R.id.confirmation_description_text_view)
    TextView mConfirmationDescriptionTextView;

    public static Intent newIntent(Context context, boolean isPaymentConfirmed) {
        Intent intent = new Intent(context, MasterpassPaymentFinishedActivity.class);
        intent.putExtra(EXTRA_PAYMENT_CONFIRMED, isPaymentConfirmed);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed here, including ones
        // other than home.
        if (item.getItemId() == android.R.id.home) {
            mPresenter.onClosePressed();
        }
        return true;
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
        setContentView(R.layout.activity_masterpass_payment_finished);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // When the extra is absent, the default is true, so a launch without newIntent is treated
        // as a confirmed payment.
        mPresenter.setPaymentConfirmed(getIntent().getBooleanExtra(EXTRA_PAYMENT_CONFIRMED, true));
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showConfirmation() {
        mConfirmationTitleTextView.setText(R.string.payment_method_masterpass_title_ok);
        mConfirmationDescriptionTextView.setText(R.string.payment_method_masterpass_description_ok);
    }

    @Override
    public void showCancellation() {
        mConfirmationTitleTextView.setText(R.string.payment_method_masterpass_title_error);
        mConfirmationDescriptionTextView.setText(R.string.payment_method_masterpass_description_error);
    }

    @OnClick(R.id.close_button)
    public void onClosePressed() {
        mPresenter.onClosePressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the presenter decides
        // through end.
        mPresenter.onClosePressed();
    }

    @Override
    public void end(boolean isPaymentConfirmed) {
        // A confirmed payment restarts from the splash screen; otherwise the screen returns
        // RESULT_OK to the activity that started it.
        if (isPaymentConfirmed) {
            showSplashScreen();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP removes activities above an existing SplashActivity in the task before it is
        // shown, and this screen also finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
