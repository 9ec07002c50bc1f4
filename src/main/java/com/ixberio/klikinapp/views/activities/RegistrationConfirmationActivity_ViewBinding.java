/*
 * Binds RegistrationConfirmationActivity's five view fields and three click targets. Tapping the
 * birth date field opens the date picker, and both the later and complete buttons call
 * createProfile. Each click target is kept in its own field so that unbind can remove its
 * listener. unbind then clears the view fields and refuses a second call.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class RegistrationConfirmationActivity_ViewBinding implements Unbinder {
  private RegistrationConfirmationActivity target;

  /**
   * There is one field per clicked view, named as it stands, so each listener can be removed in
   * unbind.
   */
  private View view2131361896;

  private View view2131362226;

  private View view2131362036;

  @UiThread
  public RegistrationConfirmationActivity_ViewBinding(RegistrationConfirmationActivity target) {
    // Uses the decor view as the search root, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationConfirmationActivity_ViewBinding(final RegistrationConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'mLastNameEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    // The birth date field is both bound and clickable, so a single lookup serves both uses before
    // the cast.
    view = Utils.findRequiredView(source, R.id.birth_date_edit_text, "field 'mBirthDateEditText' and method 'showDatePickerDialog'");
    target.mBirthDateEditText = Utils.castView(view, R.id.birth_date_edit_text, "field 'mBirthDateEditText'", EditText.class);
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'mGenderSpinner'", Spinner.class);
    // The later and complete buttons are not activity fields; they are looked up only to attach
    // listeners, and both listeners call createProfile.
    view = Utils.findRequiredView(source, R.id.later_button, "method 'createProfile'");
    view2131362226 = view;
    // Each button gets its own debouncing listener, so a fast double tap on one button submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_button, "method 'createProfile'");
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationConfirmationActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mLastNameEditText = null;
    target.mPhoneEditText = null;
    target.mBirthDateEditText = null;
    target.mGenderSpinner = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131362036.setOnClickListener(null);
    view2131362036 = null;
  }
}
