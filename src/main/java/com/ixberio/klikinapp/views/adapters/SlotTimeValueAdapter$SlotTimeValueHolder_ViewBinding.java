/*
 * Assigns SlotTimeValueHolder's time, discount and name TextViews and its RadioButton from the row
 * view, then nulls all four on unbind. Each lookup checks both presence and type and otherwise
 * throws an IllegalStateException naming the field, so the row layout must provide each id with a
 * matching view.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds a slot row's texts and radio button; the holder sets its own listeners.
 */
public class SlotTimeValueAdapter$SlotTimeValueHolder_ViewBinding implements Unbinder {
  private SlotTimeValueAdapter.SlotTimeValueHolder target;

  @UiThread
  public SlotTimeValueAdapter$SlotTimeValueHolder_ViewBinding(SlotTimeValueAdapter.SlotTimeValueHolder target,
      View source) {
    this.target = target;

    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mDiscountTextView = Utils.findRequiredViewAsType(source, R.id.discount_text_view, "field 'mDiscountTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
    // The view under this id has to be a RadioButton; a CheckBox or other compound button fails
    // the type check.
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotTimeValueAdapter.SlotTimeValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mDiscountTextView = null;
    target.mNameTextView = null;
    target.mRadioButton = null;
  }
}
