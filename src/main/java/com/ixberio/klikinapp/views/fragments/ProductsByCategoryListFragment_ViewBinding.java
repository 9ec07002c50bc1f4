/*
 * Connects a ProductsByCategoryListFragment to its progress bar and list. The constructor finds
 * both in source and writes them into the fragment, and unbind nulls them, drops the stored
 * fragment and refuses to run a second time.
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
 * Binds the progress bar and the products list.
 */
public class ProductsByCategoryListFragment_ViewBinding implements Unbinder {
  private ProductsByCategoryListFragment target;

  @UiThread
  public ProductsByCategoryListFragment_ViewBinding(ProductsByCategoryListFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // Throws if generic_recycler_view is missing from source or is not a RecyclerView; by then
    // mProgressBar is already assigned.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsByCategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
  }
}
