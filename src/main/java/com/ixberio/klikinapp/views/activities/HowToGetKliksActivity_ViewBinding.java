/*
 * Looks up the six views of the kliks screen, stores them in the activity's fields and clears them
 * again on unbind. A lookup fails if an id is missing or a view has the wrong type, and the quoted
 * field name appears in the error. Unbind may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the spending line and the check-in and booking sections; there are no click listeners to
 * release.
 */
public class HowToGetKliksActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private HowToGetKliksActivity target;

  @UiThread
  public HowToGetKliksActivity_ViewBinding(HowToGetKliksActivity target) {
    // With no root given, the search starts from the window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowToGetKliksActivity_ViewBinding(HowToGetKliksActivity target, View source) {
    this.target = target;

    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mCheckinLayout = Utils.findRequiredView(source, R.id.checkin_layout, "field 'mCheckinLayout'");
    target.mCheckinTitleTextView = Utils.findRequiredViewAsType(source, R.id.checkin_title_text_view, "field 'mCheckinTitleTextView'", TextView.class);
    target.mCheckinTextView = Utils.findRequiredViewAsType(source, R.id.checkin_text_view, "field 'mCheckinTextView'", TextView.class);
    target.mBookingLayout = Utils.findRequiredView(source, R.id.booking_layout, "field 'mBookingLayout'");
    target.mBookingTextView = Utils.findRequiredViewAsType(source, R.id.booking_text_view, "field 'mBookingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToGetKliksActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;
    target.mCheckinLayout = null;
    target.mCheckinTitleTextView = null;
    target.mCheckinTextView = null;
    target.mBookingLayout = null;
    target.mBookingTextView = null;
  }
}
