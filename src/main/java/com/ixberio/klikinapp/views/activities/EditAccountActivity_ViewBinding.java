/*
 * Binds the edit-profile form under a root view into the activity's six fields and attaches
 * debouncing click listeners: the birth date field opens showDatePickerDialog and the save button
 * calls saveProfile. The two clicked views are kept in fields so unbind can detach their listeners
 * after nulling every bound field. The target is cleared first, so a second unbind throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the profile form; the birth date field opens the date picker and the save button saves.
 */
public class EditAccountActivity_ViewBinding implements Unbinder {
  private EditAccountActivity target;

  /**
   * The birth date field, kept so unbind can remove its listener.
   */
  private View view7f0a0061;

  /**
   * The save button, kept so unbind can remove its listener.
   */
  private View view7f0a0237;

  @UiThread
  public EditAccountActivity_ViewBinding(EditAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'mLastNameEditText'", EditText.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'mEmailTextView'", TextView.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    // The birth date field is both a bound field and a click target, so it is found once as a
    // plain View and then cast; the cast throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.birth_date_edit_text, "field 'mBirthDateEditText' and method 'showDatePickerDialog'");
    target.mBirthDateEditText = Utils.castView(view, R.id.birth_date_edit_text, "field 'mBirthDateEditText'", EditText.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    // The spinner gets no listener here; its items and selection come from setSpinner in the
    // presenter.
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'mGenderSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'saveProfile'");
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailTextView = null;
    target.mPhoneEditText = null;
    target.mBirthDateEditText = null;
    target.mGenderSpinner = null;

    // Each listener is removed from its own stored view before that reference is dropped.
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
  }
}
