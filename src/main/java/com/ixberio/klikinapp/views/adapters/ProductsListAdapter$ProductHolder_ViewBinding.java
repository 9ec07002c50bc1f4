/*
 * Connects a product summary row holder to its name, price and options-and-extras views, and
 * detaches them again. The constructor finds each view by id and fails at once if one is missing
 * or has another type. unbind sets the fields to null and may run only once; a second call throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ProductsListAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductsListAdapter.ProductHolder target;

  @UiThread
  public ProductsListAdapter$ProductHolder_ViewBinding(ProductsListAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_text_view, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.product_price_text_view, "field 'priceTextView'", TextView.class);
    target.extrasLinearLayout = Utils.findRequiredViewAsType(source, R.id.options_and_extras_linear_layout, "field 'extrasLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsListAdapter.ProductHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.priceTextView = null;
    target.extrasLinearLayout = null;
  }
}
