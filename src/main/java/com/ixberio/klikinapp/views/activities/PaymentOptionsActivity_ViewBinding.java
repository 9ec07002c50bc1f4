/*
 * Binds PaymentOptionsActivity's layout: the constructor finds each required view, casting it
 * where the field has a specific type, and stores it on the activity; only the pay button gets a
 * listener. unbind clears every field and that listener once, and refuses a second call.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

/**
 * Binds PaymentOptionsActivity's views and routes the pay button's clicks to pay().
 */
public class PaymentOptionsActivity_ViewBinding implements Unbinder {
  private PaymentOptionsActivity target;

  /**
   * Keeps the pay button as a plain View so unbind can remove its listener after mPayButton is
   * nulled.
   */
  private View view7f0a0230;

  @UiThread
  public PaymentOptionsActivity_ViewBinding(PaymentOptionsActivity target) {
    // Searches from the window's decor view, so setContentView must already have been called, as
    // initUi does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOptionsActivity_ViewBinding(final PaymentOptionsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws IllegalStateException naming the field if the view is missing or of
    // another type, so the layout and the fields must agree.
    target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.subtotal_text_view, "field 'mSubtotalTextView'", TextView.class);
    // Layout containers are stored as plain Views, so no type is checked; the activity only shows
    // or hides them.
    target.mShareOptionsLayout = Utils.findRequiredView(source, R.id.share_options_layout, "field 'mShareOptionsLayout'");
    target.mPeoplePicker = Utils.findRequiredViewAsType(source, R.id.people_picker, "field 'mPeoplePicker'", NumberPicker.class);
    target.mPartsPicker = Utils.findRequiredViewAsType(source, R.id.parts_picker, "field 'mPartsPicker'", NumberPicker.class);
    target.mTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    target.mTipEditText = Utils.findRequiredViewAsType(source, R.id.tip_edit_text, "field 'mTipEditText'", EditText.class);
    target.mTipCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.tip_currency_text_view, "field 'mTipCurrencyTextView'", TextView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mKliksLayout = Utils.findRequiredView(source, R.id.kliks_layout, "field 'mKliksLayout'");
    target.mTotalKliksTextView = Utils.findRequiredViewAsType(source, R.id.total_kliks_text_view, "field 'mTotalKliksTextView'", TextView.class);
    target.mKliksSeekBar = Utils.findRequiredViewAsType(source, R.id.kliks_seek_bar, "field 'mKliksSeekBar'", SeekBar.class);
    target.mSelectedKliksTextView = Utils.findRequiredViewAsType(source, R.id.selected_kliks_text_view, "field 'mSelectedKliksTextView'", TextView.class);
    target.mKliksValueTextView = Utils.findRequiredViewAsType(source, R.id.kliks_value_text_view, "field 'mKliksValueTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.total_text_view, "field 'mTotalTextView'", TextView.class);
    // Looked up once and used both as the field and as the click target, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'pay'");
    target.mPayButton = Utils.castView(view, R.id.pay_button, "field 'mPayButton'", Button.class);
    view7f0a0230 = view;
    // Debounced, so a tap arriving right after another has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionsActivity target = this.target;
    // Clearing target first makes a repeat call fail at the check instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtotalTextView = null;
    target.mShareOptionsLayout = null;
    target.mPeoplePicker = null;
    target.mPartsPicker = null;
    target.mTipLayout = null;
    target.mTipEditText = null;
    target.mTipCurrencyTextView = null;
    target.mTipTextView = null;
    target.mKliksLayout = null;
    target.mTotalKliksTextView = null;
    target.mKliksSeekBar = null;
    target.mSelectedKliksTextView = null;
    target.mKliksValueTextView = null;
    target.mTotalTextView = null;
    target.mPayButton = null;

    // Removing the listener drops the anonymous class, which refers to the activity.
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
  }
}
