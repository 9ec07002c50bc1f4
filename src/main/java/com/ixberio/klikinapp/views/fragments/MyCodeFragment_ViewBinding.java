/*
 * Finds the QR image and the code text in a MyCodeFragment's layout, stores them in the fragment's
 * fields and clears them again on unbind.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyCodeFragment_ViewBinding implements Unbinder {
  private MyCodeFragment target;

  @UiThread
  public MyCodeFragment_ViewBinding(MyCodeFragment target, View source) {
    this.target = target;

    // my_code_image must be an ImageView; otherwise binding fails with an error naming
    // mCodeImageView.
    target.mCodeImageView = Utils.findRequiredViewAsType(source, R.id.my_code_image, "field 'mCodeImageView'", ImageView.class);
    target.mCodeTextView = Utils.findRequiredViewAsType(source, R.id.my_code_text, "field 'mCodeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no fragment, so calling unbind again throws.
    this.target = null;

    target.mCodeImageView = null;
    target.mCodeTextView = null;
  }
}
