/*
 * The constructor looks up the fragment's three views inside source and stores them in its fields.
 * unbind later nulls those fields and forgets the fragment. It may run only once, because a second
 * call throws.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the progress bar, the subcategories grid and the products list.
 */
public class OrderCategoryDetailsFragment_ViewBinding implements Unbinder {
  private OrderCategoryDetailsFragment target;

  @UiThread
  public OrderCategoryDetailsFragment_ViewBinding(OrderCategoryDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the exception message names
    // the quoted field. The typed lookups also fail when the view is not a RecyclerView, which
    // leaves any fields assigned before it already set.
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mSubcategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_category_details_subcategories, "field 'mSubcategoriesRecyclerView'", RecyclerView.class);
    target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mProductsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCategoryDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is stopped by the null check above
    // instead of running again.
    this.target = null;

    target.mProgressBar = null;
    target.mSubcategoriesRecyclerView = null;
    target.mProductsRecyclerView = null;
  }
}
