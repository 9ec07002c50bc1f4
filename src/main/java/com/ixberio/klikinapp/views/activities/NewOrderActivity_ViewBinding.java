/*
 * Wires NewOrderActivity to its layout. Two text views and the details button go into fields, and
 * a click handler on that same button calls onDetailsClick. unbind clears the fields and the
 * handler and can run only once.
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

/**
 * Binds the cart's counter and price and the details button, a field and a click target.
 */
public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  /**
   * Kept only so that unbind can find the view whose listener it must remove.
   */
  private View view7f0a0311;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mCounterTextView = Utils.findRequiredViewAsType(source, R.id.new_order_counter_text_view, "field 'mCounterTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.new_order_price_text_view, "field 'mPriceTextView'", TextView.class);
    // One lookup serves both the field and the listener, so its error text names both.
    view = Utils.findRequiredView(source, R.id.new_order_details_button, "field 'mDetailsButton' and method 'onDetailsClick'");
    target.mDetailsButton = Utils.castView(view, R.id.new_order_details_button, "field 'mDetailsButton'", Button.class);
    view7f0a0311 = view;
    // The debouncing listener drops a click that follows another before the next frame, so a
    // double tap starts the cart screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounterTextView = null;
    target.mPriceTextView = null;
    target.mDetailsButton = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
  }
}
