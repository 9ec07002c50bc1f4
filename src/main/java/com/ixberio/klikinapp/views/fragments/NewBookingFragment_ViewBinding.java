/*
 * Connects NewBookingFragment's annotated fields to views in the inflated layout, wires three
 * click listeners to its methods, and undoes both in unbind. The constructor looks up each view by
 * id, and ButterKnife throws with the given description if a view is missing or has the wrong
 * type, so the layout must contain every id listed here. The three clickable views are kept in
 * fields so that unbind can remove their listeners. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.ixberio.klikinapp.views.fragments;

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
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class NewBookingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private NewBookingFragment target;

  private View view2131361900;

  private View view2131361903;

  private View view2131362308;

  @UiThread
  public NewBookingFragment_ViewBinding(final NewBookingFragment target, View source) {
    this.target = target;

    View view;
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    // The date view is looked up once and serves both as the field value and as the click source,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.book_date_edit_text, "field 'mDateEditText' and method 'onShowCalendarClicked'");
    target.mDateEditText = Utils.castView(view, R.id.book_date_edit_text, "field 'mDateEditText'", EditText.class);
    view2131361900 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, so a fast double tap leads to a single onShowCalendarClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_time_edit_text, "field 'mTimeEditText' and method 'onShowTimesClicked'");
    target.mTimeEditText = Utils.castView(view, R.id.book_time_edit_text, "field 'mTimeEditText'", EditText.class);
    view2131361903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimesClicked();
      }
    });
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.comments_edit_text, "field 'mCommentsEditText'", EditText.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", TextInputLayout.class);
    target.mPaxPicker = Utils.findRequiredViewAsType(source, R.id.pax_picker, "field 'mPaxPicker'", NumberPicker.class);
    target.mAdditionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.additional_info_text_view, "field 'mAdditionalInfoTextView'", TextView.class);
    target.mGeneralConditionsText = Utils.findRequiredViewAsType(source, R.id.general_conditions_text, "field 'mGeneralConditionsText'", TextView.class);
    // The button has no field in the fragment; it is kept here only so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.new_booking_button, "method 'reserve'");
    view2131362308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserve();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, any fragment method that still touches a view after unbind throws
    // NullPointerException instead of working on a detached view.
    target.mNameEditText = null;
    target.mDateEditText = null;
    target.mTimeEditText = null;
    target.mPhoneEditText = null;
    target.mCommentsEditText = null;
    target.mNameLayout = null;
    target.mPhoneLayout = null;
    target.mPaxPicker = null;
    target.mAdditionalInfoTextView = null;
    target.mGeneralConditionsText = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131361903.setOnClickListener(null);
    view2131361903 = null;
    view2131362308.setOnClickListener(null);
    view2131362308 = null;
  }
}
