/*
 * Fills a TableInputDialog's four fields from source. The table input and its layout use the
 * generic dialog ids, and the name input uses name_layout and name_edit_text. unbind nulls all
 * four and forgets the dialog, and it can run only once.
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

/**
 * Binds the table and name fields with their layouts; the table field is bound even when hidden.
 */
public class TableInputDialog_ViewBinding implements Unbinder {
  private TableInputDialog target;

  @UiThread
  public TableInputDialog_ViewBinding(TableInputDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type. Fields set before a
    // failing lookup stay assigned.
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.dialog_input_layout, "field 'mInputLayout'", TextInputLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text, "field 'mEditText'", EditText.class);
    target.mNameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameInputLayout'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.mEditText = null;
    target.mNameInputLayout = null;
    target.mNameEditText = null;
  }
}
