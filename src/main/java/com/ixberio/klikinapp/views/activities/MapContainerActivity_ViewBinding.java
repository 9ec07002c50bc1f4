/*
 * Binds the map screen's progress view, search view, search layout and filter button into the
 * activity's fields, and clears them on unbind. Each lookup needs its id to exist, and the search
 * view and the button must also be of the right type; the quoted field name labels the error.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MapContainerActivity_ViewBinding implements Unbinder {
  private MapContainerActivity target;

  @UiThread
  public MapContainerActivity_ViewBinding(MapContainerActivity target) {
    // Binds against the decor view, which holds these views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapContainerActivity_ViewBinding(MapContainerActivity target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilterButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapContainerActivity target = this.target;
    // A second unbind throws, because the target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mSearchView = null;
    target.mSearchLayout = null;
    target.mFilterButton = null;
  }
}
