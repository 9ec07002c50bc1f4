/*
 * Binds the kliks text, message text and calendar button fields of ExternalBookingSuccessActivity
 * and sends success-button taps to close(). unbind nulls those fields and removes the listener.
 * Running unbind twice throws, because target is cleared on the first call.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ExternalBookingSuccessActivity_ViewBinding implements Unbinder {
  private ExternalBookingSuccessActivity target;

  /**
   * Holds the success button, which has no field in the activity, so unbind can still remove its
   * listener.
   */
  private View closeButtonView;

  @UiThread
  public ExternalBookingSuccessActivity_ViewBinding(ExternalBookingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalBookingSuccessActivity_ViewBinding(final ExternalBookingSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    // The calendar view must be a Button, or the class check throws while binding.
    target.mCalendarButton = Utils.findRequiredViewAsType(source, R.id.add_to_calendar_button, "field 'mCalendarButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    closeButtonView = view;
    // Debounced, so repeated quick taps call close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalBookingSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;
    target.mMessageTextView = null;
    target.mCalendarButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
