/*
 * Binds the tutorial layout's header, subtext, image and button into TutorialFragment's fields and
 * sends button clicks to closeTutorial. unbind clears those fields and the listener, and it may
 * run only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  /**
   * Held here so unbind can detach the listener after the fragment's mButton has been cleared.
   */
  private View mButtonView;

  @UiThread
  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderTextView'", TextView.class);
    target.mSubTextView = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'mSubTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    // One lookup serves both the field and the click handler; the message names both, so an error
    // for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'closeTutorial'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    mButtonView = view;
    // Debouncing keeps a quick double tap from calling closeTutorial, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTutorial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mSubTextView = null;
    target.mImageView = null;
    target.mButton = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
