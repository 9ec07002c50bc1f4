/*
 * Fills a MessagesFragment's list and empty-text fields from the inflated layout and nulls them on
 * unbind.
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
 * Binds the messages list and its empty message; there are no click listeners to release.
 */
public class MessagesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // Both ids are required: a missing view fails binding with an error that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoItemsView = Utils.findRequiredViewAsType(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoItemsView = null;
  }
}
