/*
 * Binds the cart details activity's button, list and text views from its inflated layout and
 * forwards three button clicks to the activity's methods. The constructor sets each field by id
 * and keeps the three clickable views, and unbind clears the fields and detaches those listeners.
 * Binding needs the content view to be set already, and unbind can run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes a repeated unbind throw.
   */
  private CartDetailsActivity target;

  private View view2131361949;

  private View view2131361954;

  private View view2131361948;

  /**
   * Searches the window's decor view, so setContentView must already have been called.
   */
  @UiThread
  public CartDetailsActivity_ViewBinding(CartDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartDetailsActivity_ViewBinding(final CartDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The type button is both a field and a click target, so it is found once, cast for the field
    // and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.cart_details_change_type_button, "field 'mTypeButton' and method 'changeType'");
    target.mTypeButton = Utils.castView(view, R.id.cart_details_change_type_button, "field 'mTypeButton'", Button.class);
    view2131361949 = view;
    // The debounced click goes to changeType, which asks the presenter for the type selection
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.cart_details_products_list, "field 'mList'", RecyclerView.class);
    target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    // The add button and the finish button have no fields and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.cart_details_add_button, "method 'showProductsScreen'");
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_details_finish_button, "method 'goToPayments'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPayments();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeButton = null;
    target.mList = null;
    target.mSubtotalTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mDeliveryPriceTextView = null;

    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
  }
}
