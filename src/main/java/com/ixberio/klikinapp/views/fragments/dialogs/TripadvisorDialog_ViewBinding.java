/*
 * Gives a TripadvisorDialog its points and Tripadvisor text views from source when the binding is
 * created. unbind nulls both and the stored dialog, and a second unbind throws
 * IllegalStateException.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the points and Tripadvisor texts of the dialog's view. There are no click listeners to
 * release.
 */
public class TripadvisorDialog_ViewBinding implements Unbinder {
  private TripadvisorDialog target;

  @UiThread
  public TripadvisorDialog_ViewBinding(TripadvisorDialog target, View source) {
    this.target = target;

    target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.points_text_view, "field 'mPointsTextView'", TextView.class);
    // Both views must be TextViews with these ids in source; otherwise construction throws, naming
    // the field.
    target.mTripadvisorTextView = Utils.findRequiredViewAsType(source, R.id.tripadvisor_text_view, "field 'mTripadvisorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripadvisorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no dialog, which is what the check above tests.
    this.target = null;

    target.mPointsTextView = null;
    target.mTripadvisorTextView = null;
  }
}
