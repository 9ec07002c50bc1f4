/*
 * Fills a BookingHolder's fields from a booking card's view. Fourteen views are looked up by id,
 * and three colour ints and two drawables are resolved from the card's context. Every lookup is
 * required, so a missing id makes the constructor throw and the message names the field. unbind
 * then releases the views.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds a booking card's views, its status icons and colours; the holder sets the cancel
 * button's click itself.
 */
public class BookingsListAdapter$BookingHolder_ViewBinding implements Unbinder {
  private BookingsListAdapter.BookingHolder target;

  @UiThread
  public BookingsListAdapter$BookingHolder_ViewBinding(BookingsListAdapter.BookingHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also checks the class, so a view of another type throws with the
    // quoted field name in the message.
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.booking_commerce, "field 'mCommerceTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'mDateTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.booking_time, "field 'mTimeTextView'", TextView.class);
    target.mPeopleTextView = Utils.findRequiredViewAsType(source, R.id.booking_people, "field 'mPeopleTextView'", TextView.class);
    target.mTreatmentTextView = Utils.findRequiredViewAsType(source, R.id.booking_treatment, "field 'mTreatmentTextView'", TextView.class);
    target.mProfessionalTextView = Utils.findRequiredViewAsType(source, R.id.booking_professional, "field 'mProfessionalTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.booking_price, "field 'mPriceTextView'", TextView.class);
    target.mCommentsTextView = Utils.findRequiredViewAsType(source, R.id.booking_comments, "field 'mCommentsTextView'", TextView.class);
    target.mBookingDiscountTextView = Utils.findRequiredViewAsType(source, R.id.booking_discount, "field 'mBookingDiscountTextView'", TextView.class);
    target.mBookingConditionsTextView = Utils.findRequiredViewAsType(source, R.id.booking_discount_conditions, "field 'mBookingConditionsTextView'", TextView.class);
    // The pending layout is fetched as a plain View with no type check, unlike the text views and
    // buttons.
    target.mPendingLayout = Utils.findRequiredView(source, R.id.pending_bookings_layout, "field 'mPendingLayout'");
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.booking_status, "field 'mStatusTextView'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.booking_cancel_button, "field 'mCancelButton'", Button.class);
    target.mModifyButton = Utils.findRequiredViewAsType(source, R.id.booking_modify_button, "field 'mModifyButton'", Button.class);
    // Colours and icons are resolved through the card view's own context, once per holder when the
    // binding is created.
    Context context = source.getContext();
    target.colorConfirmed = ContextCompat.getColor(context, R.color.colorConfirmed);
    // The pending colour is read from colorAccentLight; no colour resource named for the pending
    // state is used.
    target.colorPending = ContextCompat.getColor(context, R.color.colorAccentLight);
    target.colorCancelled = ContextCompat.getColor(context, R.color.colorCancelled);
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingsListAdapter.BookingHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so after unbind the binding keeps no reference to
    // the holder.
    this.target = null;

    // Only the fourteen view fields are nulled; the colour ints and the two drawables are not
    // views and stay set on the holder.
    target.mCommerceTextView = null;
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mPeopleTextView = null;
    target.mTreatmentTextView = null;
    target.mProfessionalTextView = null;
    target.mPriceTextView = null;
    target.mCommentsTextView = null;
    target.mBookingDiscountTextView = null;
    target.mBookingConditionsTextView = null;
    target.mPendingLayout = null;
    target.mStatusTextView = null;
    target.mCancelButton = null;
    target.mModifyButton = null;
  }
}
