/*
 * Binds ReminderActivity's email field and its layout and sends taps on the send button to
 * onSendButtonClicked through a debouncing listener. It also loads the email-format error string.
 * unbind clears the views and the listener and may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity target;

  /**
   * Holds the send button, which is not an activity field, so that unbind can remove its listener.
   */
  private View view2131362523;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    // Uses the decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.send_button, "method 'onSendButtonClicked'");
    view2131362523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once from resources at bind time; unbind does not clear it.
    target.mEmailError = res.getString(R.string.error_email_format);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mEmailLayout = null;

    view2131362523.setOnClickListener(null);
    view2131362523 = null;
  }
}
