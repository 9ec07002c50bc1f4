/*
 * Fills ItemViewHolder's title TextView and LinearLayout container from the row layout that every
 * kind of details row shares, and nulls both on unbind.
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

/**
 * Binds a details row's title and the container its choices are added to.
 */
public class ProductDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.ItemViewHolder target;

  @UiThread
  public ProductDetailsAdapter$ItemViewHolder_ViewBinding(ProductDetailsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.product_details_item_title, "field 'mTitleTextView'", TextView.class);
    // The lookup checks that this view really is a LinearLayout, because the holder adds its
    // description, radio buttons, checkboxes or comment field to it with addView.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.product_details_item_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mContainer = null;
  }
}
