/*
 * Connects a CommercesListFragment to its layout. The constructor finds the search view and the
 * list in source and writes them into the fragment. unbind writes null back, so the fragment no
 * longer points at those views.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommercesListFragment_ViewBinding implements Unbinder {
  private CommercesListFragment target;

  @UiThread
  public CommercesListFragment_ViewBinding(CommercesListFragment target, View source) {
    this.target = target;

    // Fails with an error naming mSearchView if source holds no view with this id.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercesListFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
