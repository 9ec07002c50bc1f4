/*
 * Binds the kliks text view and the recycler view into RewardsListActivity and routes clicks on
 * how_to_get_kliks_button to showHowToGetKliks. The findRequired lookups throw if a view is
 * missing, and the message names the field or method. unbind clears target first, so a repeated
 * call throws, then drops both fields and detaches the click listener.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the kliks counter and the rewards list, and links the "how to get kliks" button.
 */
public class RewardsListActivity_ViewBinding implements Unbinder {
  private RewardsListActivity target;

  /**
   * Holds the button so that unbind can remove its listener.
   */
  private View view7f0a0131;

  @UiThread
  public RewardsListActivity_ViewBinding(RewardsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsListActivity_ViewBinding(final RewardsListActivity target, View source) {
    this.target = target;

    View view;
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.rewards_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.how_to_get_kliks_button, "method 'showHowToGetKliks'");
    view7f0a0131 = view;
    // DebouncingOnClickListener ignores a click that follows another before the next frame, so a
    // fast double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowToGetKliks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the listener's hold on the activity.
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
  }
}
