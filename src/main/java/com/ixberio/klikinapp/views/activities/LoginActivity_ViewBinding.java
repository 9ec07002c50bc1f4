/*
 * Connects LoginActivity's annotated fields, click handlers and strings to the inflated layout.
 * The constructor finds each required view by id, casts it and assigns it to the activity's field.
 * The four clickable views are wrapped in listeners that call the matching activity methods, and
 * the two error strings are read from resources. unbind reverses this; the clickable views are
 * kept in fields so their listeners can be detached.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.ixberio.klikinapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a01c0;

  private View view7f0a01bb;

  private View view7f0a02b1;

  private View view7f0a02b0;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted description names the
    // field in that error.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", TextInputLayout.class);
    target.mFacebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'mFacebookButton'", LoginButton.class);
    // The lopd button is both a field and a click target, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lopd_button, "field 'mLopdButton' and method 'showLopd'");
    target.mLopdButton = Utils.castView(view, R.id.lopd_button, "field 'mLopdButton'", Button.class);
    view7f0a01c0 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled, so a double tap does not call showLopd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLopd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_button, "method 'showReminderScreen'");
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReminderScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'showRegistrationScreen'");
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRegistrationScreen();
      }
    });
    // The strings come from the source view's context, which is the activity when the one-argument
    // constructor is used.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWrongEmailFormat = res.getString(R.string.error_email_format);
    target.mEmptyField = res.getString(R.string.error_empty_field);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mEmailLayout = null;
    target.mPasswordLayout = null;
    target.mFacebookButton = null;
    target.mLopdButton = null;

    // Detaching the listeners stops the views from holding references to the activity once
    // bindings are cleared.
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
