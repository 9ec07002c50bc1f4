/*
 * Wires a MyBookingsListFragment's list and no-items text view to its layout, using the ids the
 * fragment's @BindView fields declare, and clears them on unbind.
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
 * Binds the bookings list and its empty message; there are no click listeners to release.
 */
public class MyBookingsListFragment_ViewBinding implements Unbinder {
  private MyBookingsListFragment target;

  @UiThread
  public MyBookingsListFragment_ViewBinding(MyBookingsListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The fragment's showNoItemsMessage and hideNoItemsMessage use this field, so the layout needs
    // generic_no_item_text_view as a TextView.
    target.mNoItemsView = Utils.findRequiredViewAsType(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding spent; a second unbind throws at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoItemsView = null;
  }
}
