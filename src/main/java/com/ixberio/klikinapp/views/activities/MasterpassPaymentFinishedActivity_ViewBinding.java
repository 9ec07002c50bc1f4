/*
 * Connects the two confirmation text views of MasterpassPaymentFinishedActivity and routes the
 * close button's clicks to its onClosePressed. unbind clears the fields and detaches the listener.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MasterpassPaymentFinishedActivity_ViewBinding implements Unbinder {
  private MasterpassPaymentFinishedActivity target;

  private View view7f0a00de;

  @UiThread
  public MasterpassPaymentFinishedActivity_ViewBinding(MasterpassPaymentFinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterpassPaymentFinishedActivity_ViewBinding(final MasterpassPaymentFinishedActivity target,
      View source) {
    this.target = target;

    View view;
    target.mConfirmationTitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_title_text_view, "field 'mConfirmationTitleTextView'", TextView.class);
    target.mConfirmationDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_description_text_view, "field 'mConfirmationDescriptionTextView'", TextView.class);
    // The close button has no field and serves only as a click target; it is kept in view7f0a00de
    // solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClosePressed'");
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterpassPaymentFinishedActivity target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmationTitleTextView = null;
    target.mConfirmationDescriptionTextView = null;

    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
  }
}
