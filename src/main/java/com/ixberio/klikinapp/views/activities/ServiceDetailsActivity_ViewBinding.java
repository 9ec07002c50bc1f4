/*
 * Binds a ServiceDetailsActivity to its layout. The constructor stores the text views in the
 * activity's fields and attaches debouncing click listeners that call the activity's row and
 * button handlers. The three message views are both fields and click targets; the header and
 * picker views are only click targets. Every view that gets a listener is kept here so unbind can
 * remove it. unbind clears the fields and listeners and may be called only once.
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

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  private ServiceDetailsActivity target;

  /**
   * One reference per view that has a listener; they exist only so unbind can detach those
   * listeners.
   */
  private View professionalMessageView;

  private View dayMessageView;

  private View timeMessageView;

  private View professionalHeaderView;

  private View professionalPickerView;

  private View dayHeaderView;

  private View dayPickerView;

  private View timeHeaderView;

  private View timePickerView;

  private View cancelButtonView;

  private View continueButtonView;

  @UiThread
  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    // Searches the whole window's decor view, so the layout must be set before this runs and must
    // contain every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text only
    // names the field in that error.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.service_details_name, "field 'mNameTextView'", TextView.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.service_details_duration, "field 'mDurationTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.service_details_description, "field 'mDescriptionTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.service_details_price, "field 'mPriceTextView'", TextView.class);
    // The message views are looked up once as plain views, then cast for the field, so a single
    // object serves both as the displayed text and as the click target.
    view = Utils.findRequiredView(source, R.id.services_details_professional_message, "field 'mProfessionalTextView' and method 'onShowProfessionalClicked'");
    target.mProfessionalTextView = Utils.castView(view, R.id.services_details_professional_message, "field 'mProfessionalTextView'", TextView.class);
    professionalMessageView = view;
    // Debouncing drops clicks that follow an earlier one too quickly, so a fast double tap opens
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_day_message, "field 'mDayTextView' and method 'onShowCalendarClicked'");
    target.mDayTextView = Utils.castView(view, R.id.service_details_day_message, "field 'mDayTextView'", TextView.class);
    dayMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_time_message, "field 'mTimeTextView' and method 'onShowTimeClicked'");
    target.mTimeTextView = Utils.castView(view, R.id.service_details_time_message, "field 'mTimeTextView'", TextView.class);
    timeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    // Header and picker views have no activity field; they are stored here only to carry a
    // listener, and tapping them has the same effect as tapping the message view.
    view = Utils.findRequiredView(source, R.id.services_details_professional_header, "method 'onShowProfessionalClicked'");
    professionalHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_professional_picker, "method 'onShowProfessionalClicked'");
    professionalPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_day_header, "method 'onShowCalendarClicked'");
    dayHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_day_picker, "method 'onShowCalendarClicked'");
    dayPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_time_header, "method 'onShowTimeClicked'");
    timeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_time_picker, "method 'onShowTimeClicked'");
    timePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    // Cancel calls onCancelClicked, which finishes the activity without returning a result.
    view = Utils.findRequiredView(source, R.id.service_details_cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // Continue calls createBooking, which asks the presenter to create the booking.
    view = Utils.findRequiredView(source, R.id.service_details_continue_button, "method 'createBooking'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBooking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before being cleared, so its fields can still be nulled
    // below.
    ServiceDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mDurationTextView = null;
    target.mDescriptionTextView = null;
    target.mPriceTextView = null;
    target.mProfessionalTextView = null;
    target.mDayTextView = null;
    target.mTimeTextView = null;

    // Removing each listener before dropping the reference keeps views that outlive the binding
    // from calling back into the activity.
    professionalMessageView.setOnClickListener(null);
    professionalMessageView = null;
    dayMessageView.setOnClickListener(null);
    dayMessageView = null;
    timeMessageView.setOnClickListener(null);
    timeMessageView = null;
    professionalHeaderView.setOnClickListener(null);
    professionalHeaderView = null;
    professionalPickerView.setOnClickListener(null);
    professionalPickerView = null;
    dayHeaderView.setOnClickListener(null);
    dayHeaderView = null;
    dayPickerView.setOnClickListener(null);
    dayPickerView = null;
    timeHeaderView.setOnClickListener(null);
    timeHeaderView = null;
    timePickerView.setOnClickListener(null);
    timePickerView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
