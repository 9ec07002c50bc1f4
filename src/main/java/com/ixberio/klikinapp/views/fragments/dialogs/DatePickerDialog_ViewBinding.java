/*
 * Gives a DatePickerDialog the DatePicker found in source. On unbind it clears that field and the
 * stored dialog, so a second unbind throws.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target, View source) {
    this.target = target;

    // Throws if dialog_date_date_picker is absent or is not a DatePicker.
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.dialog_date_date_picker, "field 'mDatePicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so any repeat call fails at the check above.
    this.target = null;

    target.mDatePicker = null;
  }
}
