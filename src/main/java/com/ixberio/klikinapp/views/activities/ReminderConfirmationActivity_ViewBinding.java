/*
 * Connects the close button in a ReminderConfirmationActivity's layout to its closeScreen method,
 * and unbind removes that link again.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ReminderConfirmationActivity_ViewBinding implements Unbinder {
  private ReminderConfirmationActivity target;

  private View closeButtonView;

  @UiThread
  public ReminderConfirmationActivity_ViewBinding(ReminderConfirmationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderConfirmationActivity_ViewBinding(final ReminderConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'closeScreen'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call; removing the listener
    // below stops later clicks from reaching a finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
