/*
 * Binds a ServiceConfirmationActivity to its layout. The constructor finds each required view,
 * casts it to the field's type and stores it straight into the activity's fields, then wires the
 * check booking button to the activity's checkBooking. unbind clears those same fields and the
 * button listener, so it must run exactly once after the constructor.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ServiceConfirmationActivity_ViewBinding implements Unbinder {
  private ServiceConfirmationActivity target;

  private View checkBookingButtonView;

  @UiThread
  public ServiceConfirmationActivity_ViewBinding(ServiceConfirmationActivity target) {
    // Uses the decor view as the search root, so every bound id must exist somewhere in the
    // window's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceConfirmationActivity_ViewBinding(final ServiceConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field for that error message.
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", TextInputLayout.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.book_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.book_time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mProfessionalTextView = Utils.findRequiredViewAsType(source, R.id.professional_text_view, "field 'mProfessionalTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'mPriceTextView'", TextView.class);
    target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.service_text_view, "field 'mServiceTextView'", TextView.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.comments_edit_text, "field 'mCommentsEditText'", EditText.class);
    // The button is kept only as a local reference, not in an activity field, because it is needed
    // later solely to remove its listener.
    view = Utils.findRequiredView(source, R.id.check_booking_button, "method 'checkBooking'");
    checkBookingButtonView = view;
    // The debouncing listener ignores clicks that come too quickly after an earlier one, so a
    // double tap sends a single checkBooking call.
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
    // Reads the field into a local before clearing it, so the activity's view fields can still be
    // nulled below after this.target is set to null.
    ServiceConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views; any later access to
    // them would throw a NullPointerException.
    target.mNameEditText = null;
    target.mNameLayout = null;
    target.mPhoneEditText = null;
    target.mPhoneLayout = null;
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mProfessionalTextView = null;
    target.mPriceTextView = null;
    target.mServiceTextView = null;
    target.mCommentsEditText = null;

    checkBookingButtonView.setOnClickListener(null);
    checkBookingButtonView = null;
  }
}
