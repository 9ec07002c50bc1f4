/*
 * Binds the four views an OrderCategoriesFragment uses, by the same ids as its @BindView fields.
 * unbind nulls them all, so the fragment stops referencing the destroyed layout.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the progress bar, the categories grid and the two delivery minimums.
 */
public class OrderCategoriesFragment_ViewBinding implements Unbinder {
  private OrderCategoriesFragment target;

  @UiThread
  public OrderCategoriesFragment_ViewBinding(OrderCategoriesFragment target, View source) {
    this.target = target;

    // Only a View is needed here, so the plain lookup is used and no type check is made.
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The minimum texts are TextViews; a view of another type under this id fails binding with an
    // error naming the field.
    target.mMinimumTextView = Utils.findRequiredViewAsType(source, R.id.order_categories_minimum_text_view, "field 'mMinimumTextView'", TextView.class);
    target.mFreeDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.order_categories_free_delivery_text_view, "field 'mFreeDeliveryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mMinimumTextView = null;
    target.mFreeDeliveryTextView = null;
  }
}
