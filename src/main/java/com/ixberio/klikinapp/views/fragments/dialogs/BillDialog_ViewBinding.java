/*
 * Fills BillDialog's price layout and its two text fields from the inflated input view, and clears
 * them again on unbind. Each lookup throws if the id is missing or holds another view type, and
 * unbind may run only once.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class BillDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private BillDialog target;

  @UiThread
  public BillDialog_ViewBinding(BillDialog target, View source) {
    this.target = target;

    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.dialog_price_layout, "field 'mPriceLayout'", TextInputLayout.class);
    target.mPriceEditText = Utils.findRequiredViewAsType(source, R.id.dialog_price_edit_text, "field 'mPriceEditText'", EditText.class);
    target.mReferenceEditText = Utils.findRequiredViewAsType(source, R.id.dialog_reference_edit_text, "field 'mReferenceEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // No listeners were attached, so clearing the three fields is all unbind has to undo.
    BillDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceLayout = null;
    target.mPriceEditText = null;
    target.mReferenceEditText = null;
  }
}
