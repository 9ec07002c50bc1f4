/*
 * Connects NewExternalBookingFragment's nine annotated fields to views in the inflated layout and
 * wires the date, time and booking button clicks to its methods. Each lookup throws with the given
 * description if the id is missing or the view has the wrong type, so the layout must hold every
 * id used here. The three clickable views are kept so that unbind can clear their listeners.
 * Because target is nulled, a second unbind throws IllegalStateException.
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

public class NewExternalBookingFragment_ViewBinding implements Unbinder {
  private NewExternalBookingFragment target;

  private View view2131361900;

  private View view2131361903;

  private View view2131362308;

  @UiThread
  public NewExternalBookingFragment_ViewBinding(final NewExternalBookingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    // One lookup serves as both the date field and the click source, so the listener is attached
    // to the same view the fragment holds.
    view = Utils.findRequiredView(source, R.id.book_date_edit_text, "field 'mDateEditText' and method 'onShowCalendarClicked'");
    target.mDateEditText = Utils.castView(view, R.id.book_date_edit_text, "field 'mDateEditText'", EditText.class);
    view2131361900 = view;
    // The debouncing listener ignores a click that arrives before its main-thread reset, so a
    // double tap opens the calendar only once.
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
    target.mGeneralConditionsText = Utils.findRequiredViewAsType(source, R.id.general_conditions_text, "field 'mGeneralConditionsText'", TextView.class);
    // The button is not stored in the fragment; this field exists only so unbind can remove its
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
    NewExternalBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reaches a view throws NullPointerException rather than
    // working on a destroyed view.
    target.mNameEditText = null;
    target.mDateEditText = null;
    target.mTimeEditText = null;
    target.mPhoneEditText = null;
    target.mCommentsEditText = null;
    target.mNameLayout = null;
    target.mPhoneLayout = null;
    target.mPaxPicker = null;
    target.mGeneralConditionsText = null;

    // Clearing the listeners breaks the link from the views back to the fragment through the
    // anonymous listener objects.
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131361903.setOnClickListener(null);
    view2131361903 = null;
    view2131362308.setOnClickListener(null);
    view2131362308 = null;
  }
}
