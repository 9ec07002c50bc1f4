/*
 * Binds the PaymentMethodDialog's five payment options by looking up all ten views in source at
 * construction; each option is a CardView paired with a RadioButton. unbind clears the same ten
 * fields and the stored dialog, and throws if the dialog was already released.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the card and radio button of each payment method. The dialog sets its own click listeners,
 * so there are none to release.
 */
public class PaymentMethodDialog_ViewBinding implements Unbinder {
  private PaymentMethodDialog target;

  @UiThread
  public PaymentMethodDialog_ViewBinding(PaymentMethodDialog target, View source) {
    this.target = target;

    // Every pair is required, so the inflated layout must hold all five cards and all five radio
    // buttons. A missing id or a view of another type throws with the field name, and the fields
    // bound before it stay assigned.
    target.masterpassCardView = Utils.findRequiredViewAsType(source, R.id.masterpassCardView, "field 'masterpassCardView'", CardView.class);
    target.masterpassRadioButton = Utils.findRequiredViewAsType(source, R.id.masterpassRadioButton, "field 'masterpassRadioButton'", RadioButton.class);
    target.cashCardView = Utils.findRequiredViewAsType(source, R.id.cashCardView, "field 'cashCardView'", CardView.class);
    target.cashRadioButton = Utils.findRequiredViewAsType(source, R.id.cashRadioButton, "field 'cashRadioButton'", RadioButton.class);
    target.ticketRestaurantCardView = Utils.findRequiredViewAsType(source, R.id.ticketRestaurantCardView, "field 'ticketRestaurantCardView'", CardView.class);
    target.ticketRestaurantRadioButton = Utils.findRequiredViewAsType(source, R.id.ticketRestaurantRadioButton, "field 'ticketRestaurantRadioButton'", RadioButton.class);
    target.creditCardCardView = Utils.findRequiredViewAsType(source, R.id.creditCardCardView, "field 'creditCardCardView'", CardView.class);
    target.creditCardRadioButton = Utils.findRequiredViewAsType(source, R.id.creditCardRadioButton, "field 'creditCardRadioButton'", RadioButton.class);
    target.dataphoneCardView = Utils.findRequiredViewAsType(source, R.id.dataphoneCardView, "field 'dataphoneCardView'", CardView.class);
    target.dataphoneRadioButton = Utils.findRequiredViewAsType(source, R.id.dataphoneRadioButton, "field 'dataphoneRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    PaymentMethodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the order they were bound, so after unbinding the dialog holds no view,
    // and any later use of these fields finds null.
    target.masterpassCardView = null;
    target.masterpassRadioButton = null;
    target.cashCardView = null;
    target.cashRadioButton = null;
    target.ticketRestaurantCardView = null;
    target.ticketRestaurantRadioButton = null;
    target.creditCardCardView = null;
    target.creditCardRadioButton = null;
    target.dataphoneCardView = null;
    target.dataphoneRadioButton = null;
  }
}
