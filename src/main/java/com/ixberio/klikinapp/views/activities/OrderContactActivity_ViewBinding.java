/*
 * Looks up the contact form's twelve views, six input layouts and their six edit texts, under a
 * root view and stores them in the activity's fields, then routes clicks on the continue button to
 * onContinueClicked. unbind undoes all of it and may run only once per binding.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the contact form's fields with their input layouts, and the continue button's click.
 */
public class OrderContactActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderContactActivity target;

  /**
   * Kept so unbind can detach the continue button's listener.
   */
  private View view7f0a01f4;

  @UiThread
  public OrderContactActivity_ViewBinding(OrderContactActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderContactActivity_ViewBinding(final OrderContactActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.order_contact_name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.order_contact_name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.order_contact_email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.order_contact_email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_layout, "field 'mPhoneLayout'", TextInputLayout.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.order_contact_address_layout, "field 'mAddressLayout'", TextInputLayout.class);
    target.mAddressEditText = Utils.findRequiredViewAsType(source, R.id.order_contact_address_edit_text, "field 'mAddressEditText'", EditText.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.order_contact_city_layout, "field 'mCityLayout'", TextInputLayout.class);
    target.mCityEditText = Utils.findRequiredViewAsType(source, R.id.order_contact_city_edit_text, "field 'mCityEditText'", EditText.class);
    target.mZipLayout = Utils.findRequiredViewAsType(source, R.id.order_contact_zip_layout, "field 'mZipLayout'", TextInputLayout.class);
    target.mZipEditText = Utils.findRequiredViewAsType(source, R.id.order_contact_zip_edit_text, "field 'mZipEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_contact_continue_button, "method 'onContinueClicked'");
    view7f0a01f4 = view;
    // Debounced: further clicks are dropped until the first one's dispatch has been posted
    // through, so a double tap calls onContinueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContactActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameLayout = null;
    target.mNameEditText = null;
    target.mEmailLayout = null;
    target.mEmailEditText = null;
    target.mPhoneLayout = null;
    target.mPhoneEditText = null;
    target.mAddressLayout = null;
    target.mAddressEditText = null;
    target.mCityLayout = null;
    target.mCityEditText = null;
    target.mZipLayout = null;
    target.mZipEditText = null;

    // The anonymous listener holds the final target, so removing it stops the button from keeping
    // the activity reachable.
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
  }
}
