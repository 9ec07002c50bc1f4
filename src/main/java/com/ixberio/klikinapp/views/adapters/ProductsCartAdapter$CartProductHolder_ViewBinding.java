/*
 * Looks up a cart row's name, price, options, extras and comments TextViews and its NumberPicker
 * in the row view and assigns them to CartProductHolder's fields; unbind clears all six. Each
 * lookup throws an IllegalStateException naming the field if the row lacks the id or holds a view
 * of another type there.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

/**
 * Binds a cart row's texts and amount picker, and releases them again on unbind.
 */
public class ProductsCartAdapter$CartProductHolder_ViewBinding implements Unbinder {
  private ProductsCartAdapter.CartProductHolder target;

  @UiThread
  public ProductsCartAdapter$CartProductHolder_ViewBinding(ProductsCartAdapter.CartProductHolder target,
      View source) {
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_name, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_price, "field 'mPriceTextView'", TextView.class);
    target.mOptionsTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_options, "field 'mOptionsTextView'", TextView.class);
    target.mExtrasTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_extras, "field 'mExtrasTextView'", TextView.class);
    target.mCommentsTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_comments, "field 'mCommentsTextView'", TextView.class);
    // The counter is checked against the app's own NumberPicker class, so the row layout must
    // declare that view under this id, not the platform's picker.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.cart_item_counter, "field 'mPicker'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsCartAdapter.CartProductHolder target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mOptionsTextView = null;
    target.mExtrasTextView = null;
    target.mCommentsTextView = null;
    target.mPicker = null;
  }
}
