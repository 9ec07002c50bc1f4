/*
 * Wires ProductDetailsActivity's annotated fields and click handlers to views in the layout, and
 * takes them apart again. The constructor looks up the total price text, picker, recycler and the
 * two buttons. It stores the button views so that unbind can later remove their listeners and
 * clear every reference.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Kept only so unbind can remove the cancel button's listener; view2131362419 plays the same
   * role for the add button.
   */
  private View view2131362420;

  private View view2131362419;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searches the activity's whole window decor view, so binding must come after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field in the message, if the id is missing or the view
    // has the wrong type.
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_details_total_price, "field 'mTotalPriceTextView'", TextView.class);
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.quantity_picker, "field 'mPicker'", NumberPicker.class);
    target.mProductDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.products_details_recycler, "field 'mProductDetailsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_details_cancel_button, "method 'cancelProductOrder'");
    view2131362420 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelProductOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_add_button, "method 'onAddClick'");
    view2131362419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalPriceTextView = null;
    target.mPicker = null;
    target.mProductDetailsRecycler = null;

    // Listeners are removed so the button views no longer hold a reference back to the activity.
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
    view2131362419.setOnClickListener(null);
    view2131362419 = null;
  }
}
