/*
 * Looks up a commerce row's name and address TextViews in the row view and stores them in the
 * holder. unbind nulls both fields and the binding's own reference, so a second unbind throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommerceAdapter$CommerceHolder_ViewBinding implements Unbinder {
  private CommerceAdapter.CommerceHolder target;

  @UiThread
  public CommerceAdapter$CommerceHolder_ViewBinding(CommerceAdapter.CommerceHolder target,
      View source) {
    this.target = target;

    // Both ids must be TextViews in the row layout, or the constructor throws with the quoted
    // field name in its message.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.adapter_commerce_name_text_view, "field 'mNameTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.adapter_commerce_address_text_view, "field 'mAddressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceAdapter.CommerceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mAddressTextView = null;
  }
}
