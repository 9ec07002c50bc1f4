/*
 * Connects RegistrationActivity's annotated fields to its layout. Each field is found by id under
 * a source view, the register button gets a click listener that calls onRegisterButtonClicked, and
 * three error strings are read from resources. unbind undoes the view part: it clears the fields
 * and removes the listener so the views no longer reach the activity. It may be called only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  /**
   * Keeps the register button so that unbind can take its click listener off again.
   */
  private View view2131362480;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time, and the message quotes the
    // field name, instead of leaving a null field to fail later.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", EditText.class);
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.pass_layout, "field 'mPassLayout'", TextInputLayout.class);
    target.mRepeatPasswordEditText = Utils.findRequiredViewAsType(source, R.id.repeat_password_edit_text, "field 'mRepeatPasswordEditText'", EditText.class);
    target.mPassConfirmationLayout = Utils.findRequiredViewAsType(source, R.id.pass_confirmation_layout, "field 'mPassConfirmationLayout'", TextInputLayout.class);
    // The button is both a field and a click target, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onRegisterButtonClicked'");
    target.mRegisterButton = Utils.castView(view, R.id.register_button, "field 'mRegisterButton'", Button.class);
    view2131362480 = view;
    // The debouncing listener ignores taps that follow the first one too quickly, so a fast double
    // tap does not call createAccount twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClicked();
      }
    });
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'mTermsCheckBox'", CheckBox.class);
    target.mMediaCheckBox = Utils.findRequiredViewAsType(source, R.id.media_checkbox, "field 'mMediaCheckBox'", CheckBox.class);

    // The strings are read once, at bind time, from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWrongEmailFormat = res.getString(R.string.error_email_format);
    target.mEmptyField = res.getString(R.string.error_empty_field);
    target.mMatchError = res.getString(R.string.error_password_match);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind throws; clearing target right after the check is what makes the check work
    // on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mEmailLayout = null;
    target.mPasswordEditText = null;
    target.mPassLayout = null;
    target.mRepeatPasswordEditText = null;
    target.mPassConfirmationLayout = null;
    target.mRegisterButton = null;
    target.mTermsCheckBox = null;
    // Only view references are released; the three string fields keep their values.
    target.mMediaCheckBox = null;

    view2131362480.setOnClickListener(null);
    view2131362480 = null;
  }
}
