/*
 * Finds a message row's title and date TextViews in the source view and assigns them to the
 * holder's fields. unbind nulls both. Each lookup throws if its id is missing or the view is not a
 * TextView, and the message names the field.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds MessageHolder's title and date; the row's click is set by the holder itself.
 */
public class MessagesListAdapter$MessageHolder_ViewBinding implements Unbinder {
  private MessagesListAdapter.MessageHolder target;

  @UiThread
  public MessagesListAdapter$MessageHolder_ViewBinding(MessagesListAdapter.MessageHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.adapter_message_title, "field 'mTitleTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.adapter_message_date, "field 'mDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesListAdapter.MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind finds null and throws.
    this.target = null;

    target.mTitleTextView = null;
    target.mDateTextView = null;
  }
}
