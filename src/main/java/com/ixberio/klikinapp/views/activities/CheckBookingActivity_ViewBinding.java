/*
 * Looks up the booking screen's seven text views under a root view and stores them in the
 * activity's fields. It wires the confirm button to checkBooking through a debouncing listener.
 * unbind reverses this: it clears the target, nulls those fields and detaches the listener. A
 * binding can therefore be cleared once, and a second call throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the booking's texts and links the confirm button to checkBooking.
 */
public class CheckBookingActivity_ViewBinding implements Unbinder {
  private CheckBookingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the confirm button.
   */
  private View view7f0a0082;

  @UiThread
  public CheckBookingActivity_ViewBinding(CheckBookingActivity target) {
    // Given only the activity, the root is its window's decor view, so the layout must already be
    // set; initUi calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBookingActivity_ViewBinding(final CheckBookingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.book_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.book_time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mPeopleTextView = Utils.findRequiredViewAsType(source, R.id.book_people_text_view, "field 'mPeopleTextView'", TextView.class);
    target.mDiscountTextView = Utils.findRequiredViewAsType(source, R.id.book_discount_text_view, "field 'mDiscountTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.book_name_text_view, "field 'mNameTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.book_phone_text_view, "field 'mPhoneTextView'", TextView.class);
    target.mCommentsTextView = Utils.findRequiredViewAsType(source, R.id.book_comments_text_view, "field 'mCommentsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_booking_button, "method 'checkBooking'");
    view7f0a0082 = view;
    // A debouncing listener ignores clicks that come right after one it handled, so a quick double
    // tap starts checkBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBooking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBookingActivity target = this.target;
    // A null target marks the binding as already cleared, so unbinding twice fails loudly instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mPeopleTextView = null;
    target.mDiscountTextView = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mCommentsTextView = null;

    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
  }
}
