/*
 * Base contract every screen in the flow extends: progress display plus error dialogs that take
 * either a string resource id or a ready message, optionally with click, dismiss and cancel
 * listeners.
 */
package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

public interface View {
    void showProgress();

    void hideProgress();

    /**
     * Through a View reference, a second int lands in params rather than acting as a title.
     */
    void showErrorDialog(@StringRes int messageId, Object... params);

    void showErrorDialog(@StringRes int messageId, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener, Object... params);

    void showErrorDialog(int messageId, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener);

    void showErrorDialog(String message);

    void showErrorDialog(String message, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener);
}
