/*
 * Connects a NameInputDialog to its name and phone inputs. The constructor finds each
 * TextInputLayout and then its EditText in source, and unbind nulls all four and the stored
 * dialog. A second unbind is rejected with IllegalStateException.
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
 * Binds the name and phone fields with their layouts; there are no click listeners to release.
 */
public class NameInputDialog_ViewBinding implements Unbinder {
  private NameInputDialog target;

  @UiThread
  public NameInputDialog_ViewBinding(NameInputDialog target, View source) {
    this.target = target;

    // All four lookups are required, so a layout lacking either field fails here. A failed lookup
    // leaves the fields bound before it already set on the dialog.
    target.mNameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameInputLayout'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mPhoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneInputLayout'", TextInputLayout.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInputDialog target = this.target;
    // Once unbind has run, this check makes every later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameInputLayout = null;
    target.mNameEditText = null;
    target.mPhoneInputLayout = null;
    target.mPhoneEditText = null;
  }
}
