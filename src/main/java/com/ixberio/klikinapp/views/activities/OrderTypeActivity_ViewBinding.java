/*
 * Wires OrderTypeActivity's layout to its fields: the constructor looks up each view, stores it on
 * the activity and gives the three buttons click listeners that call the activity's handlers.
 * unbind undoes this once, clearing the fields and the listeners.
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
 * Binds the discount text and the three type buttons, each a field and a click target.
 */
public class OrderTypeActivity_ViewBinding implements Unbinder {
  private OrderTypeActivity target;

  /**
   * Holds the on-site button as a plain View so unbind can detach its listener after the
   * activity's field is cleared; the next two fields do the same for the delivery and take-away
   * buttons.
   */
  private View view7f0a0301;

  private View view7f0a0302;

  private View view7f0a0303;

  @UiThread
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target) {
    // Uses the window's decor view as the search root, so this form works only once the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTypeActivity_ViewBinding(final OrderTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mDiscountTextView = Utils.findRequiredViewAsType(source, R.id.order_type_discount_text_view, "field 'mDiscountTextView'", TextView.class);
    // Throws IllegalStateException, quoting this description, if the layout has no such view;
    // castView then fails the same way if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.order_type_on_site_button, "field 'mOnSiteButton' and method 'onOnSiteClick'");
    target.mOnSiteButton = Utils.castView(view, R.id.order_type_on_site_button, "field 'mOnSiteButton'", Button.class);
    view7f0a0301 = view;
    // Debouncing drops a click that arrives right after another has been handled, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnSiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_type_delivery_button, "field 'mDeliveryButton' and method 'onDeliveryClick'");
    target.mDeliveryButton = Utils.castView(view, R.id.order_type_delivery_button, "field 'mDeliveryButton'", Button.class);
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_type_take_away_button, "field 'mTakeAwayButton' and method 'onTakeAwayClick'");
    target.mTakeAwayButton = Utils.castView(view, R.id.order_type_take_away_button, "field 'mTakeAwayButton'", Button.class);
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeAwayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeActivity target = this.target;
    // A second unbind stops at this check, since the first one nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountTextView = null;
    target.mOnSiteButton = null;
    target.mDeliveryButton = null;
    target.mTakeAwayButton = null;

    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
  }
}
