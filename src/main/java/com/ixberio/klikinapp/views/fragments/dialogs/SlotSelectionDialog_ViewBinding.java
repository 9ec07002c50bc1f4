/*
 * Looks up the SlotSelectionDialog's RecyclerView in source at construction and nulls it again on
 * unbind. The binding keeps the dialog only until then, and a second unbind throws.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the list of times in the dialog's inflated view.
 */
public class SlotSelectionDialog_ViewBinding implements Unbinder {
  private SlotSelectionDialog target;

  @UiThread
  public SlotSelectionDialog_ViewBinding(SlotSelectionDialog target, View source) {
    this.target = target;

    // Throws if source has no generic_recycler_view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
