/*
 * Fills a CommentsDialog's TextInputLayout and EditText from the dialog's view when the binding is
 * built. unbind sets both back to null and forgets the dialog, and calling it again throws
 * IllegalStateException.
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
 * Binds the comments field and its layout; there are no click listeners to release.
 */
public class CommentsDialog_ViewBinding implements Unbinder {
  private CommentsDialog target;

  @UiThread
  public CommentsDialog_ViewBinding(CommentsDialog target, View source) {
    this.target = target;

    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.dialog_input_layout, "field 'mInputLayout'", TextInputLayout.class);
    // Both ids are required. If either is missing from source or has another type, construction
    // throws with that field's name in the message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.dialog_edit_text, "field 'mEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLayout = null;
    target.mEditText = null;
  }
}
