/*
 * Wires an OrdersListAdapter.OrderHolder to its row layout. Each view field is looked up by id and
 * cast to its declared type, failing with the quoted field name when the layout lacks it, and the
 * three status colours are resolved from resources. The details and repeat buttons get debounced
 * click listeners that forward to the holder's handler methods. Both button views are kept so
 * unbind can detach those listeners. unbind nulls the holder's view fields and the kept views, and
 * a second call throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrdersListAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrdersListAdapter.OrderHolder target;

  /**
   * The details button, kept only so unbind can remove its click listener.
   */
  private View view2131362340;

  /**
   * The repeat button, kept only so unbind can remove its click listener.
   */
  private View view2131362348;

  @UiThread
  public OrdersListAdapter$OrderHolder_ViewBinding(final OrdersListAdapter.OrderHolder target,
      View source) {
    this.target = target;

    View view;
    target.commerceNameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_name_text_view, "field 'commerceNameTextView'", TextView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_text_view, "field 'referenceTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'dateTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.order_type_text_view, "field 'typeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'statusTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.order_price_text_view, "field 'priceTextView'", TextView.class);
    // The untyped view is needed for the listener and the cast one for the typed field; the
    // message names both the field and the handler, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.order_details_button, "field 'orderDetailsButton' and method 'onOrderDetailsButtonClicked'");
    target.orderDetailsButton = Utils.castView(view, R.id.order_details_button, "field 'orderDetailsButton'", Button.class);
    view2131362340 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderDetailsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_repeat_button, "field 'orderRepeatButton' and method 'onRepeatOrderButtonClicked'");
    target.orderRepeatButton = Utils.castView(view, R.id.order_repeat_button, "field 'orderRepeatButton'", Button.class);
    view2131362348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRepeatOrderButtonClicked();
      }
    });
    // The colours are resolved once, here, from the row view's own context and stored on the
    // holder as plain ints.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorConfirmed = ContextCompat.getColor(context, R.color.orderConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.orderCancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersListAdapter.OrderHolder target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commerceNameTextView = null;
    target.referenceTextView = null;
    target.dateTextView = null;
    target.typeTextView = null;
    target.statusTextView = null;
    target.priceTextView = null;
    target.orderDetailsButton = null;
    target.orderRepeatButton = null;

    // Removing the listeners drops their references to the holder. The colour ints are plain
    // values and are left untouched.
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
  }
}
