/*
 * Gives presenter-backed fragments one setup sequence and one shared set of progress and error
 * dialogs. Subclasses supply the layout, the injection and the presenter through the abstract
 * hooks. Every error overload formats its text and ends in BaseActivity.showErrorDialog with the
 * host activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.activities.BaseActivity;

/**
 * Base of the fragments with a presenter. onCreateView inflates and binds the layout, then injects
 * and starts the presenter; the presenter, when there is one, follows the fragment's resume and
 * pause.
 */
public abstract class BaseFragment extends Fragment implements com.ixberio.klikinapp.mvp.views.View {

    /**
     * Made on the first showProgress and reused after that; it is not cancelable, so the user
     * cannot close it, and only hideProgress dismisses it.
     */
    private ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Binding comes before initPresenter because a presenter may call back into the view at
        // once, and those calls touch the bound widgets.
        ButterKnife.bind(this, view);
        // Injection must come before initPresenter, which reads the injected presenter field.
        initInjector();
        initPresenter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments without a presenter return null from getPresenter, so the lifecycle forwarding
        // is skipped for them.
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    abstract int getFragmentLayout();

    abstract void initInjector();

    /**
     * Attaches the view to the presenter and calls its onCreate; the layout is bound by then.
     */
    abstract void initPresenter();

    /**
     * Null for a fragment without a presenter.
     */
    abstract Presenter getPresenter();

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            // Built with getActivity(), so the first call must come while the fragment is
            // attached.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when showProgress never ran.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(int messageId, Object... params) {
        // params fill the resource's format arguments, for example a "%1$d left" string with 3
        // gives "3 left".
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
        // Shows the message with no click, dismiss or cancel listener.
        showErrorDialog(message, null, null, null);
    }

    @Override
    public void showErrorDialog(String message, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {
        // All overloads end here, using the host activity as the dialog's context.
        BaseActivity.showErrorDialog(getActivity(), message, listener, onDismissListener, onCancelListener);
    }
}
