/*
 * Binds a PromotionsListFragment's list and its no-items text view. Both are found in source when
 * the binding is built, and unbind clears them and the stored fragment, throwing if that was
 * already done.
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

public class PromotionsListFragment_ViewBinding implements Unbinder {
  private PromotionsListFragment target;

  @UiThread
  public PromotionsListFragment_ViewBinding(PromotionsListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Needs a TextView with this id in source. A missing view or one of another type throws here,
    // with mRecyclerView already set on the fragment.
    target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.generic_no_item_text_view, "field 'mNoItemsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoItemsTextView = null;
  }
}
