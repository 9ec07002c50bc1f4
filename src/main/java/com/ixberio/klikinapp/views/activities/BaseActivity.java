/*
 * Common behaviour for every screen with or without a presenter. It wraps the base context for
 * custom fonts, runs the three setup hooks that subclasses implement, and forwards lifecycle calls
 * only when getPresenter returns something. It keeps one reusable blocking progress dialog. Every
 * error-dialog overload resolves its text and ends in the static builder, so all screens show the
 * same title, default message and OK button.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.View;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the screens with a presenter. onCreate injects, builds the UI and starts the presenter,
 * in that order; the presenter, when there is one, follows the screen's resume, pause and destroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements View {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injector has to run first, because subclasses such as the checkout screen use the
        // injected presenter inside initPresenter, and initUi binds the views that the presenter
        // then updates.
        initInjector();
        initUi();
        initPresenter();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context here, before any view is inflated, so views built from
        // this activity pick up the app's custom fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This null check and the matching ones in onPause and onDestroy are needed because
        // screens such as BookingSuccessActivity return no presenter.
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    abstract void initInjector();

    /**
     * Sets the content view and binds it.
     */
    abstract void initUi();

    /**
     * Attaches the view to the presenter and calls its onCreate.
     */
    abstract void initPresenter();

    /**
     * Null for a screen without a presenter.
     */
    abstract Presenter getPresenter();

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            // The dialog is created on the first call and reused afterwards. It is not cancelable,
            // so Back cannot dismiss it while work runs; only hideProgress closes it.
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        // When showProgress has never run there is no dialog, and this call does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(int messageId, Object... params) {
        // The params fill the placeholders of the string resource, in the same way String.format
        // would.
        showErrorDialog(getString(messageId, params));
    }

    @Override
    public void showErrorDialog(int messageId, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener, Object... params) {
        showErrorDialog(getString(messageId, params), listener, onDismissListener, onCancelListener);
    }

    @Override
    public void showErrorDialog(int messageId, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {
        showErrorDialog(getString(messageId), listener, onDismissListener, onCancelListener);
    }

    @Override
    public void showErrorDialog(String message) {
        showErrorDialog(message, null, null, null);
    }

    @Override
    public void showErrorDialog(String message, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {
        showErrorDialog(this, message, listener, onDismissListener, onCancelListener);
    }

    /**
     * The error dialog of every screen, BaseFragment's too. An empty or null message shows the
     * generic error.
     */
    public static void showErrorDialog(Context context, String message, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {
        // Null listeners are allowed. With a null click listener the OK button still closes the
        // dialog, and with null dismiss and cancel listeners nothing else happens when it closes.
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_title)
                .setMessage(TextUtils.isEmpty(message) ? context.getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, listener)
                .setOnDismissListener(onDismissListener)
                .setOnCancelListener(onCancelListener)
                .show();
    }
}
