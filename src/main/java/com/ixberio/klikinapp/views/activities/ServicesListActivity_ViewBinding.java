/*
 * Finds the recycler view under the activity's window and assigns it to mRecyclerView, throwing if
 * generic_recycler_view is missing. unbind nulls target before the field, so a second unbind
 * throws instead of running twice.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the services list; there are no click listeners to release.
 */
public class ServicesListActivity_ViewBinding implements Unbinder {
  private ServicesListActivity target;

  @UiThread
  public ServicesListActivity_ViewBinding(ServicesListActivity target) {
    // With no explicit root, the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicesListActivity_ViewBinding(ServicesListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
