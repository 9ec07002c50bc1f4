/*
 * The constructor looks up six views of OrderConfirmationActivity by id, writes them into its
 * fields and attaches a click listener to the close button. unbind reverses all of it exactly
 * once, leaving the activity's view fields null.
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

/**
 * Binds the order's texts of OrderConfirmationActivity and routes the close button to close.
 */
public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  /**
   * The only handle on the close button, which has no field in the activity; unbind needs it to
   * remove the listener.
   */
  private View view7f0a00de;

  @UiThread
  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    // The whole decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_commerce_text_view, "field 'mCommerceTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_reference_text_view, "field 'mReferenceTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_type_text_view, "field 'mTypeTextView'", TextView.class);
    // findRequiredView is used without a type, since mDeliveryLayout is a plain View.
    target.mDeliveryLayout = Utils.findRequiredView(source, R.id.confirmation_delivery_layout, "field 'mDeliveryLayout'");
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_delivery_price_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_total_text_view, "field 'mTotalTextView'", TextView.class);
    // The error text mentions only the method, because this view fills no field.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    view7f0a00de = view;
    // The listener is debounced, so a quick second tap does not call close again before the next
    // frame.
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
    OrderConfirmationActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommerceTextView = null;
    target.mReferenceTextView = null;
    target.mTypeTextView = null;
    target.mDeliveryLayout = null;
    target.mDeliveryPriceTextView = null;
    target.mTotalTextView = null;

    // Removing the listener stops the button from referring to the activity.
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
  }
}
